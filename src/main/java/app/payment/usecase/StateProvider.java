/*
 * Synchronous source of a ClientActionLoggerConfig, taking no arguments and no continuation.
 */
package app.payment.usecase;

import app.config3.ClientActionLoggerConfig;

public interface StateProvider {
    ClientActionLoggerConfig execute();
}
