/*
 * Extends GeneralModel with a data member holding a single price.
 */
package ir.miriza.android.maptest.models.entities;

public class TripPrice extends GeneralModel {

    public TripPriceDelegate data;

    public class TripPriceDelegate {

        public long price;
    }

}
