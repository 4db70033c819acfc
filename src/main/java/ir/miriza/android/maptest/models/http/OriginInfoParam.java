/*
 * Holds an origin point and a car category. Because the class is Serializable, TapLatLng must also
 * be serializable for Java serialization to succeed.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.TapLatLng;

import java.io.Serializable;

public class OriginInfoParam implements Serializable {
    public String carCategoryType;
    public final TapLatLng origin;

    public OriginInfoParam(TapLatLng origin,String carCategoryType) {
        this.origin = origin;
        this.carCategoryType = carCategoryType;
    }
}
