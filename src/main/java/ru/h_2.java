/*
 * Shortcuts: b returns the no-op provider, and a builds a named logger from any provider.
 */
package ru;

public final class h_2 {
    public static i b() {
        return b_2.a();
    }

    public static f a(i provider, String name) {
        return provider.loggerBuilder(name).build();
    }
}
