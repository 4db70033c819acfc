/*
 * Wraps a TapLatLng coordinate with an eta, a driver list and a key. The constructors accept a raw
 * string, a LatLng or an existing TapLatLng, and setAddress writes onto that coordinate.
 */
package ir.miriza.android.maptest.models.entities;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class TapLocation {

    public TapLatLng coordination;

    public long eta;

    public ArrayList<Driver> drivers;

    public String key;

    public TapLocation(String rawLatLng) {
        coordination = new TapLatLng(rawLatLng);
    }

    public TapLocation(String address, TapLatLng tapLatLng) {
        // The given TapLatLng is stored by reference and its address is overwritten, so the
        // caller's object changes too.
        this.coordination = tapLatLng;
        this.coordination.address = address;
    }

    public TapLocation(TapLatLng tapLatLng) {
        this.coordination = tapLatLng;
    }

    public TapLocation(LatLng latLng) {
        coordination = new TapLatLng(latLng);
    }

    public boolean hasCoordinationSet() {
        return coordination != null;
    }

    public void setAddress(String address) {
        // Needs a non-null coordination, which hasCoordinationSet reports.
        coordination.address = address;
    }

    @Override
    public String toString() {
        return String.format("<TapLocation long=%f lat=%f>", coordination.longitude, coordination.latitude);
    }
}
