/*
 * Offers a static, parameterless init() whose body runs no statements.
 */
package app.security2;

public final class KeystoreInitializer {
    public static void init() {
    }
}
