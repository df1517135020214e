/*
 * Declares an empty class with no fields or methods.
 */
package pl.belsazo.popcomics.network.dto;

public class DummyMock {
}
