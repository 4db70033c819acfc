/*
 * Retrofit endpoint that fetches the action-log configuration. As a suspend call, it completes
 * through the continuation with the parsed response DTO.
 */
package actionlog2;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import taxi.tap30.passenger.analytics.actionlogger.data.model.AppLogsConfigResponseDto;

public interface ActionLogConfigApi {
    @GET("v3/actionlog/get-configs")
    Object getEnableLogs(Continuation<? super AppLogsConfigResponseDto> continuation);
}
