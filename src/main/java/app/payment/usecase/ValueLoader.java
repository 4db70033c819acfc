/*
 * Loader whose continuation is typed for AppLogsConfig; its Object return is untyped.
 */
package app.payment.usecase;

import app.analytics8.AppLogsConfig;

public interface ValueLoader {
    Object execute(n30.f<? super AppLogsConfig> continuation);
}
