/*
 * Has no fields, so an instance signals only through its type.
 */
package pl.belsazo.popcomics;

class EventFirebaseNoAuth {

}
