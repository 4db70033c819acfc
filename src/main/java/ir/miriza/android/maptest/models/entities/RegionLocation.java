/*
 * Holds one latitude and longitude pair as doubles.
 */
package ir.miriza.android.maptest.models.entities;

public class RegionLocation {

    public double lat;
    public double lon;
}
