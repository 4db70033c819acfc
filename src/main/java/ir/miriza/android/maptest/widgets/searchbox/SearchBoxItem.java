/*
 * Carries one search-box entry: a tapped location plus title, subtitle, place, neighbourhood and
 * area strings, all public and mutable.
 */
package ir.miriza.android.maptest.widgets.searchbox;

import ir.miriza.android.maptest.models.entities.TapLatLng;

import java.io.Serializable;

/**
 * Java serialization throws NotSerializableException unless the TapLatLng object held in
 * mTapLatLng is itself serializable.
 */
public class SearchBoxItem implements Serializable {

    public TapLatLng mTapLatLng;
    public String title;
    public String subtitle;
    public String googlePlaceId;
    public String neighbourhoodCode;
    public String areaName;

    public SearchBoxItem(TapLatLng tapLatLng, String title, String subtitle, String googlePlaceId,
                         String neighbourhoodCode, String areaName) {
        this.mTapLatLng = tapLatLng;
        this.title = title;
        this.subtitle = subtitle;
        this.googlePlaceId = googlePlaceId;
        this.neighbourhoodCode = neighbourhoodCode;
        this.areaName = areaName;
    }
}
