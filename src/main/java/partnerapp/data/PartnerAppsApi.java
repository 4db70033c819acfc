/*
 * Retrofit endpoint for the partner-app layout, called in coroutine style through a Continuation.
 */
package partnerapp.data;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import taxi.tap30.passenger.feature.superapp.partnerapps.data.PartnerAppsLayoutDto;

public interface PartnerAppsApi {

    @GET("v3/superapp/layout/partner-app")
    Object getPartnerAppsLayout(Continuation<? super PartnerAppsLayoutDto> $completion);
}
