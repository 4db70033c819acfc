/*
 * Extends GeneralModel with an integer eta at the top level and an address and key inside data.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;

public class RevereseGeocodeResult extends GeneralModel {
    public int eta;
    public RevereseGeocodeResultDelegate data;

    public static class RevereseGeocodeResultDelegate {
        public String address;
        public String key;
    }
}
