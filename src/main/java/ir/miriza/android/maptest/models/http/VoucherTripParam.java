/*
 * Body sent by RestDataSource.redeemVoucherTrip next to the voucher code, carrying origin,
 * destination and price; being Serializable it can also travel through Java serialization.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.TapLatLng;

import java.io.Serializable;

public class VoucherTripParam implements Serializable {


    public TapLatLng origin;

    public TapLatLng destination;

    public long price;

    public VoucherTripParam(TapLatLng origin, TapLatLng destination, long price) {
        this.origin = origin;
        this.destination = destination;
        this.price = price;
    }
}
