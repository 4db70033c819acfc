/*
 * Extends GeneralModel with a list of suggestions, each a SearchBoxItem subclass, so it can be
 * used wherever a SearchBoxItem is expected.
 */
package ir.miriza.android.maptest.models.http;

import android.text.TextUtils;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.TapLatLng;
import ir.miriza.android.maptest.widgets.searchbox.SearchBoxItem;

import java.util.ArrayList;

public class QueryAddressResult extends GeneralModel {
    public SearchAddresssResultDelegate data;

    public static class SearchAddresssResultDelegate {
        public ArrayList<SearchAddressResultItem> suggestions;
    }

    public static class SearchAddressResultItem extends SearchBoxItem {
        public String address;
        public String googlePlaceId;
        public TapLatLng location;
        public String neighbourhoodCode;
        public String text;

        public SearchAddressResultItem(String address, String googlePlaceId, TapLatLng location, String nbhdCode,
                                       String text, String areaName) {
            // Passes all six values to the SearchBoxItem constructor, then also stores five of
            // them in this class's own fields.
            super(location,text,address,googlePlaceId,nbhdCode,areaName);
            this.address = address;
            this.googlePlaceId = googlePlaceId;
            this.location = location;
            this.neighbourhoodCode = nbhdCode;
            this.text = text;
            // areaName is inherited from the superclass. An empty or null areaName falls back to
            // address, so areaName "" with address "Azadi St" gives "Azadi St".
            this.areaName = !TextUtils.isEmpty(areaName) ? areaName : address;
        }
    }
}
