/*
 * Declares a final class with no declared fields or methods.
 */
package app.security2;

public final class KeystoreConstants {
}
