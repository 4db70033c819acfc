/*
 * Retrofit contract for getting an access token, with a nested factory that creates instances.
 */
package app.passenger.session;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import taxi.tap30.passenger.net.refreshtoken.RefreshTokenApiResponse;
import taxi.sollafen.refreshtoken.GetAccessTokenDto;
import taxi.sollafen.refreshtoken.GetAccessTokenResponseDto;

public interface RefreshTokenApi {

    public interface RefreshTokenApiFactory {
        RefreshTokenApi create();
    }

    @POST
    Object getAccessToken(@Url String url, @Body GetAccessTokenDto getAccessTokenDto, Continuation<? super Response<RefreshTokenApiResponse<GetAccessTokenResponseDto>>> continuation);
}
