/*
 * Declares an empty final class with no fields or methods.
 */
package app.device.mapping;

public final class Stub {
}
