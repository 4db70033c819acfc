/*
 * Holds an address string, its key and its map coordinate; TapAddressDeserializer builds it from
 * JSON through the constructor.
 */
package ir.miriza.android.maptest.models.entities;

import com.google.android.gms.maps.model.LatLng;

public class TapAddress {

    public String address;
    public String key;

    public LatLng location;

    public TapAddress(String address, String key, LatLng location) {
        this.address = address;
        this.key = key;
        this.location = location;
    }
}
