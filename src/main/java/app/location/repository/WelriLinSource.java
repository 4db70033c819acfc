/*
 * Declares a location source with an observable location and a setter that pushes updates. A
 * suspending call turns an InHouseLocationRequest into a GpsLocation wrapped in Result.
 */
package app.location.repository;

import a50.y0_2;

import l30.Result;

import locationmodel.GpsLocation;
import locationmodel.InHouseLocationRequest;

import r30.Continuation;

public interface WelriLinSource {
    y0_2<GpsLocation> getLocationFlow();

    void updateLocation(GpsLocation location);

    Object getWelriLin_gIAlu_s(InHouseLocationRequest request, Continuation<? super Result<GpsLocation>> continuation);
}
