/*
 * Retrofit interface that sends walking settings in a PUT request body to v3/userSettingsHavij and
 * suspends until a settings object comes back.
 */
package app.settings;

import coroutines.Continuation;

import passenger.feature.walking.data.models.WalkingSettingsWrapperDto;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public abstract interface UserSettingsApi
{
  @PUT("v3/userSettingsHavij")
  public abstract Object updateUserSettings(@Body WalkingSettingsWrapperDto paramWalkingSettingsWrapperDto, Continuation<? super WalkingSettingsWrapperDto> paramContinuation);
}
