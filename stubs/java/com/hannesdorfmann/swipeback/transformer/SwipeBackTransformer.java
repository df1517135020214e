/*
 * Stand-in for SwipeBack (com.hannesdorfmann.swipeback.transformer.SwipeBackTransformer): told
 * about the swipe-back view and how a swipe goes, to decorate it and to act when it completes.
 */
package com.hannesdorfmann.swipeback.transformer;

import android.app.Activity;
import android.view.View;

import com.hannesdorfmann.swipeback.SwipeBack;

public interface SwipeBackTransformer {

    /** The content was dragged or settled to touchedEdgeDistance pixels from the edge. */
    void onSwiping(SwipeBack swipeBack, float touchedEdgeDistance, int openState);

    void onSwipeBackViewCreated(SwipeBack swipeBack, Activity activity, View swipeBackView);

    /** The swipe went through: the content has slid off. */
    void onSwipeBackCompleted(SwipeBack swipeBack, Activity activity);

    /** The swipe was given up: the content is back in place. */
    void onSwipeBackReseted(SwipeBack swipeBack, Activity activity);
}
