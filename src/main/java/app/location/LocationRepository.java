/*
 * Two suspend-style lookups as seen from Java. Each takes a request DTO and a Continuation for its
 * result type, returns Object (either the result or the coroutine suspension marker), and may
 * throw AuthException or HttpException2.
 */
package app.location;

import app.api.error.AuthException;
import app.api.error.HttpException2;

import kotlin.coroutines.Continuation;

import location.request.DenoisedLocation;
import location.request.DenoisedLocationRequestDto;
import location.request.InHouseLocation;
import location.request.InHouseLocationRequestDto;

public interface LocationRepository {

    Object getWelriLin(
        InHouseLocationRequestDto inHouseLocationRequest,
        Continuation<? super InHouseLocation> continuation
    ) throws AuthException, HttpException2;

    Object getDenoisedLocation(
        DenoisedLocationRequestDto denoisedLocationRequest,
        Continuation<? super DenoisedLocation> continuation
    ) throws AuthException, HttpException2;

}
