package partnerapp.data;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import taxi.tap30.passenger.feature.superapp.peldato.data.PeldaToLayoutDto;

public interface PeldaToApi {

    /**
     * Relative path, resolved against the Retrofit instance's base URL.
     */
    @GET("v3/superapp/layout/partner-app")
    Object getPeldaToLayout(Continuation<? super PeldaToLayoutDto> $completion);
}
