/*
 * Has no fields or methods, so only its type carries meaning.
 */
package pl.belsazo.popcomics;

class EventPlayDisconnected {
}
