/*
 * Loader whose continuation parameter is typed for u of AppLogsConfig.
 */
package app.payment.usecase;

import app.analytics8.AppLogsConfig;
import h30.u;

public interface ResultLoader {
    Object execute_IoAF18A(n30.f<? super u<AppLogsConfig>> continuation);
}
