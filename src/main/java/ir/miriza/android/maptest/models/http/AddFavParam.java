/*
 * Flattens a TapLocation into latitude, longitude and address, plus a name supplied by the caller.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.TapLocation;

public class AddFavParam {
    public double latitude;
    public double longitude;
    public String name;
    public String address;
    /**
     * All three geographic values come from location.coordination, so location and its
     * coordination must be non-null.
     */
    public AddFavParam(TapLocation location,String name){
        this.latitude = location.coordination.latitude;
        this.longitude = location.coordination.longitude;
        this.name = name;
        this.address = location.coordination.address;
    }
}
