/*
 * One SecureRandom is created when the class initializes; both the static field and getInstance on
 * INSTANCE return that same object.
 */
package app.security;

import java.security.SecureRandom;

/**
 * A thread-safe singleton holder for [SecureRandom].
 */
public final class SecureRandomHolder {
    public static final SecureRandomHolder INSTANCE = new SecureRandomHolder();
    public static final SecureRandom secureRandom = new SecureRandom();

    public final SecureRandom getInstance() {
        return secureRandom;
    }
}
