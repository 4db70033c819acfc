/*
 * Sink for a ClientActionLoggerConfig; the void return gives callers nothing back.
 */
package app.payment.usecase;

import app.config3.ClientActionLoggerConfig;

public interface StateConsumer {
    void execute(ClientActionLoggerConfig clientActionLoggerConfig);
}
