package app.payment.usecase;

import app.analytics8.AppLogsConfig;
import kotlin.Unit;
import h30.u;

/**
 * The AppLogsConfig input is a plain argument, but the u of Unit result is typed only through the
 * continuation. The Object return itself is untyped.
 */
public interface StateMapper {
    Object execute(AppLogsConfig appLogsConfig, n30.f<? super u<Unit>> continuation);
}
