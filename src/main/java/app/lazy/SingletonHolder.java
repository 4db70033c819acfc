/*
 * Exposes one eagerly created instance through INSTANCE and has no other members.
 */
package app.lazy;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
