/*
 * Declares a store for the latest app config and static-resource cache entries. The two getters
 * return their values directly, while the user-id lookup and both updates deliver their outcome,
 * wrapped in a Result, through the Continuation passed in.
 */
package app.cache;

import geolocation.cache.AppConfigCacheDto;

import app.cache.mapper.StaticResourceCacheDto;

import coroutines.Continuation;

import kotlin.Result;
import kotlin.Unit;

public interface AppConfigStore {
    AppConfigCacheDto getLatestAppConfig();

    StaticResourceCacheDto getLatestStaticResource();

    Object getUserId_IoAF18A(Continuation<? super Result<String>> continuation);

    Object updateLatestAppConfig_gIAlu_s(AppConfigCacheDto appConfigCacheDto, Continuation<? super Result<Unit>> continuation);

    Object updateLatestStaticResource_gIAlu_s(StaticResourceCacheDto staticResourceCacheDto, Continuation<? super Result<Unit>> continuation);
}
