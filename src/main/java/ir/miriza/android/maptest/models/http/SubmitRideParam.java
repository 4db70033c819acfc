/*
 * Builds the body that RestDataSource.submitRide sends. Both constructors read the passenger id
 * from preferences and put one payment method, made by the SessionManager singleton, into
 * payments. The full constructor sets congestionControl to 1 and uses the estimated price as that
 * payment's amount. The origin-only one takes a caller status and leaves destination, stops, car
 * category and amount unset.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.PaymentMethod;
import ir.miriza.android.maptest.models.entities.TapLatLng;
import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class SubmitRideParam {

    public final TapLatLng origin;
    public final TapLatLng destination;
    ArrayList<PaymentMethod> payments;
    public final long passengerId;
    public final List<TapLatLng> middleDestinations;
    public String carCategoryType;
    public final int congestionControl;


    public SubmitRideParam(TapLatLng origin, TapLatLng destination, List<TapLatLng> middleDestinations, long estimatedPrice,String carCategoryType) {
        this.congestionControl = 1;
        this.origin = origin;
        this.destination = destination;
        // Falls back to -1 when no id is stored; the value is kept without a check.
        this.passengerId = PreferenceHelper.getLong("passenger_id", -1L);
        payments = new ArrayList<>();
        PaymentMethod paymentMethod = SessionManager.getInstance().createPaymentMethod();
        paymentMethod.amount = estimatedPrice;
        payments.add(paymentMethod);
        this.middleDestinations = middleDestinations;
        this.carCategoryType = carCategoryType;
    }

    public SubmitRideParam(TapLatLng origin , int status) {
        this.congestionControl = status;
        this.origin = origin;
        // Also copies status into the passed origin, so the caller's TapLatLng is changed too.
        this.origin.congestionControl = status;
        this.destination = null;
        this.passengerId = PreferenceHelper.getLong("passenger_id", -1L);
        payments = new ArrayList<>();
        PaymentMethod paymentMethod = SessionManager.getInstance().createPaymentMethod();
        payments.add(paymentMethod);
        this.middleDestinations = null;
    }
}
