/*
 * Retrofit calls that read and replace user settings at v3/userSettings. The PUT sends the whole
 * wrapper DTO and decodes the response into the same type.
 */
package wallet.api;

import coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import taxi.tap30.api.UserSettingsWrapperDto;

public interface UserSettingsApi {
    @GET("v3/userSettings")
    Object getUserSettings(Continuation<? super UserSettingsWrapperDto> continuation);

    @PUT("v3/userSettings")
    Object updateUserSettings(@Body UserSettingsWrapperDto userSettingsWrapperDto, Continuation<? super UserSettingsWrapperDto> continuation);
}
