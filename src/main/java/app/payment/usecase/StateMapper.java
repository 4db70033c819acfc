package app.payment.usecase;

import app.analytics8.AppLogsConfig;
import h30.l0_2;
import h30.u;

/**
 * The AppLogsConfig input is a plain argument, but the u of l0_2 result is typed only through the
 * continuation. The Object return itself is untyped.
 */
public interface StateMapper {
    Object execute_gIAlu_s(AppLogsConfig appLogsConfig, n30.f<? super u<l0_2>> continuation);
}
