/*
 * Extends GeneralModel with price and location details in data, plus a MapRegion kept beside them.
 * The two factories build partial results from other location sources. Any fields they do not
 * copy, price among them, stay at zero or null. toString gives a short form for logs.
 */
package ir.miriza.android.maptest.models.http;

import android.annotation.SuppressLint;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.MapRegion;
import ir.miriza.android.maptest.models.entities.TapLatLng;
import ir.miriza.android.maptest.models.entities.Voucher;

import java.util.List;

public class DestinationInfoResult extends GeneralModel {
    public DestinationInfoDelegate data;

    /**
     * Among the code here, only fromTapLatLng sets this; in every other case it stays null.
     */
    public MapRegion mMapRegion = null;

    @Override
    @SuppressLint("DefaultLocale")
    public String toString(){
        // Needs data and data.address to be non-null. The address is cut to 10 characters, so a
        // 15-character address shows only its first 10.
        return String.format("<DestInfo price=%d nbhdCode=%s addr=\"%s\">", data.price, data.neighbourhoodCode,
                data.address.length() > 10 ? data.address.substring(0, 10) : data.address);
    }

    /**
     * Copies only the neighbourhood code and the address; price, eta, text and the other fields
     * keep their defaults.
     */
    public static DestinationInfoResult fromTapLatLng(TapLatLng loc, MapRegion r){
        DestinationInfoResult res = new DestinationInfoResult();
        res.data = new DestinationInfoDelegate();
        res.data.neighbourhoodCode = loc.neighbourhoodCode;
        res.data.address = loc.address;
        res.mMapRegion = r;
        return res;
    }

    /**
     * Copies five location fields from the origin result's data, which must be non-null.
     * mMapRegion stays null and price stays 0.
     */
    public static DestinationInfoResult fromOriginInfoResult(OriginInfoResult origResult){
        DestinationInfoResult res = new DestinationInfoResult();
        res.data = new DestinationInfoDelegate();
        res.data.neighbourhoodCode = origResult.data.neighbourhoodCode;
        res.data.congestionControl = origResult.data.congestionControl;
        res.data.address = origResult.data.address;
        res.data.text = origResult.data.text;
        res.data.eta = origResult.data.eta;
        return res;
    }

    public static class DestinationInfoDelegate {
        public long price;
        public long passengerShare;
        public String neighbourhoodCode;
        public String address;
        public long eta;
        public String text;
        public List<TapLatLng> middleDestinations;
        public String passengerPriceMessage;
        public String passengerPriceSubMessage;
        public int congestionControl;
        public Voucher voucher;
    }
}
