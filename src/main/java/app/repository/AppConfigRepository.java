/*
 * Contract for a store of app configuration and static resources. Each is observable as a
 * StateFlow, and suspend-style calls that take a Continuation fetch or update it and report the
 * outcome as a kotlin Result.
 */
package app.repository;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.resource.StaticResource;

import app.installation.AppVariant;

import app.config3.AppConfig;

import kotlinx.coroutines.flow.StateFlow;

public interface AppConfigRepository {
    StateFlow<AppConfig> getAppConfigFlow();

    StateFlow<StaticResource> getStaticResourceFlow();

    /**
     * Returns Object because it is a suspend-style call. The Result holding the config, or a
     * failure, arrives through the continuation.
     */
    Object fetchAppConfig_IoAF18A(Continuation<? super Result<AppConfig>> continuation);

    Object updateAppConfig_gIAlu_s(AppConfig config2, Continuation<? super Result<Unit>> continuation);

    Object fetchStaticResources_IoAF18A(Continuation<? super Result<StaticResource>> continuation);

    Object updateStaticResource_gIAlu_s(StaticResource resource, Continuation<? super Result<Unit>> continuation);

    Object getUserId(Continuation<? super String> continuation);

    boolean isApplicationInstalled(AppVariant appVariant);

    boolean isExternalApplication();
}
