/*
 * A saved place with an id, name, address and coordinates. Its public mutable fields and
 * Serializable let it travel as an Intent or Bundle extra.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;

public class FavPlace implements Serializable {

    public long id;
    public String name;
    public String address;
    public double latitude;
    public double longitude;

    public FavPlace(long id, String name, String address, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
