/*
 * Stand-in for SwipeBack (com.hannesdorfmann.swipeback.Position), which no registry here serves:
 * the screen edge a swipe back starts from.
 */
package com.hannesdorfmann.swipeback;

public enum Position {
    LEFT
}
