/*
 * Exposes one shared instance through INSTANCE, created when the class loads.
 */
package app.core.util;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
