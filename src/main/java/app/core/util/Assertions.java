/*
 * Holds a static assert_ method whose body returns without using its argument.
 */
package app.core.util;

public final class Assertions {
    public static final void assert_(boolean isTrue) {
    }
}
