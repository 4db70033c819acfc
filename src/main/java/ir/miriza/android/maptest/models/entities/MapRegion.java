/*
 * Named map region with two ids, a congestion value, a centre point, and a list of region points
 * as LatLng values.
 */
package ir.miriza.android.maptest.models.entities;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class MapRegion {
    public String regionId;
    public int congestionControl;
    public String id;
    public String name;
    public LatLng centerPoint;
    public ArrayList<LatLng> regionPointsArray;
}
