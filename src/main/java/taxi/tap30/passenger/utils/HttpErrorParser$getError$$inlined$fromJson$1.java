/*
 * TypeToken subclass that captures the generic type ApiResponse<? extends ErrorDto>, so Gson can
 * deserialize into it at runtime.
 */
package taxi.tap30.passenger.utils;

import com.google.gson.reflect.TypeToken;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.ErrorDto;

public final class HttpErrorParser$getError$$inlined$fromJson$1 extends TypeToken<ApiResponse<? extends ErrorDto>> {
}
