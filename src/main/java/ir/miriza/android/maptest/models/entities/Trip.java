/*
 * Models a ride whose status is a string that getTripStatusAsInt maps case-insensitively to the
 * int constants, which getTripStatusAsString turns into localized text through the app context.
 * updateTrip merges a newer copy into this instance while keeping its id, and getPath decodes the
 * route string into map points. Payment helpers read the payments array, and parseTripStatus and
 * getRandomTripStatus map numeric codes onto the same constants.
 */
package ir.miriza.android.maptest.models.entities;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import ir.miriza.android.maptest.config.Tap30App;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import taxi.tap30.passenger.R;

public class Trip implements Serializable {

    /**
     * Marker for status strings, kept only in source; it does not restrict what setStatus accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TripStatus {

    }

    public static final int FINDING_DRIVER = 0;

    public static final int DRIVER_ASSIGNED = 1;

    public static final int DRIVER_ARRIVED = 2;

    public static final int ON_BOARD = 3;

    public static final int FINISHED = 4;

    public static final int DRIVER_NOT_FOUND = 5;

    public static final int CANCELED = 6;

    /**
     * UNKNOWN_STATE is what getTripStatusAsInt returns for any unlisted or null status; no method
     * here returns TRIP_NULL.
     */
    public static final int UNKNOWN_STATE = 7;

    public static final int TRIP_NULL = 8;

    public String status;

    public TapLatLng origin;

    public TapLatLng destination;

    public CreditAlertInfo creditInsufficient;

    public int creditInsufficientNotice;

    public String driverId;

    public Driver driver;

    public int eta;

    public long originId;

    public long destinationId;

    public long passengerId;

    public String rate;

    public String path;
    public String code;

    public Date createdAt;

    public Date updatedAt;

    public CarCategory carCategory;

    public long price;

    /**
     * getPaymentMethod reads only the first entry, while getVoucherMethod scans all of them.
     */
    public PaymentMethod[] payments;

    public long passengerShare;

    public String passengerPriceMessage;

    public String passengerPriceSubMessage;

    public List<TapLatLng> middleDestinations;

    public Integer waitingTime;

    public Integer waitingTimePrice;

    public String cancelStatus;

    public String passengerCancellationMessage;

    /**
     * Set only by the constructor; updateTrip leaves it unchanged.
     */
    public final long id;

    public String getDriverName() {

        if (driver != null)
            return driver.getFullName();
        else
            return "No Driver";
    }

    public String getPaymentMethod(){
        if (payments != null && payments.length > 0)
            return payments[0].method;

        return "";
    }

    public PaymentMethod getVoucherMethod() {

        if (payments == null)
            return null;
        // Null entries are skipped and the first voucher entry wins; with no voucher entry, or no
        // array, the result is null.
        for (PaymentMethod paymentMethod: payments) {
            if (paymentMethod != null && paymentMethod.isVoucher())
                return paymentMethod;
        }

        return null;
    }

    public Trip(long id, @TripStatus String status) {
        this.id = id;
        // Status goes through setStatus, the same path updateTrip uses.
        setStatus(status);
    }

    public void setStatus(@TripStatus String status) {
        this.status = status;
        getTripStatusAsInt();
    }

    public ArrayList<LatLng> getPath() {

        // A null or empty path gives null, not an empty list.
        if (TextUtils.isEmpty(path))
            return null;

        ArrayList<LatLng> latLngArrayList = new ArrayList<>();

        // The path is lat,lng pairs joined by bars, so "35.7,51.4|35.8,51.5" yields LatLng(35.7,
        // 51.4) then LatLng(35.8, 51.5). A segment with no comma throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] pointsArray = path.split("\\|");

        String latLng;
        LatLng point;
        if (pointsArray != null) {
            for (String points : pointsArray) {
                latLng = points.split("\\,")[0];
                String longLat = points.split("\\,")[1];
                double lat = Double.valueOf(latLng);
                double lng = Double.valueOf(longLat);
                point = new LatLng(lat, lng);
                latLngArrayList.add(point);
            }
        }

        return latLngArrayList;

    }

    public int getTripStatusAsInt() {

        // Matching ignores case, so on_board gives ON_BOARD (3); a null status matches nothing and
        // gives UNKNOWN_STATE.
        if ("FINDING_DRIVER".equalsIgnoreCase(status)) {
            return FINDING_DRIVER;
        } else if ("DRIVER_ASSIGNED".equalsIgnoreCase(status)) {
            return DRIVER_ASSIGNED;
        } else if ("ON_BOARD".equalsIgnoreCase(status)) {
            return ON_BOARD;
        } else if ("DRIVER_ARRIVED".equalsIgnoreCase(status)) {
            return DRIVER_ARRIVED;
        } else if ("FINISHED".equalsIgnoreCase(status)) {
            return FINISHED;
        } else if ("DRIVER_NOT_FOUND".equalsIgnoreCase(status)) {
            return DRIVER_NOT_FOUND;
        } else if ("CANCELED".equalsIgnoreCase(status)) {
            return CANCELED;
        } else {
            return UNKNOWN_STATE;
        }
    }

    public String getTripStatusAsString() {

        // UNKNOWN_STATE has no case below, so for it this initial literal is returned unchanged.
        String statusString = "ZFINDING_DRIVERZ";

        switch (getTripStatusAsInt()) {

            case FINDING_DRIVER:
                // Each label is resolved from string resources at call time, so it follows the
                // app's current locale.
                statusString = Tap30App.getContext().getString(R.string.finding_driver);
                break;
            case DRIVER_ASSIGNED:
                statusString = Tap30App.getContext().getString(R.string.driver_assigned);
                break;
            case DRIVER_ARRIVED:
                statusString = Tap30App.getContext().getString(R.string.driver_arrived);
                break;
            case ON_BOARD:
                statusString = Tap30App.getContext().getString(R.string.onboard);
                break;
            case FINISHED:
                statusString = Tap30App.getContext().getString(R.string.finished);
                break;
            case DRIVER_NOT_FOUND:
                statusString = Tap30App.getContext().getString(R.string.no_driver_found);
                break;
            case CANCELED:
                statusString = Tap30App.getContext().getString(R.string.cancelled);
                break;
        }

        return statusString;
    }

    /**
     * Codes not listed (0, and any other) leave 0, which equals FINDING_DRIVER.
     */
    public int parseTripStatus(int responseStatus) {

        int tripStatus = 0;

        // Codes 1 to 6 map to the constants with the same value, so 3 gives ON_BOARD (3), while 9
        // falls through and returns 0.
        switch (responseStatus) {
            case 1:
                tripStatus = DRIVER_ASSIGNED;
                break;
            case 2:
                tripStatus = DRIVER_ARRIVED;
                break;
            case 3:
                tripStatus = ON_BOARD;
                break;
            case 4:
                tripStatus = FINISHED;
                break;
            case 5:
                tripStatus = DRIVER_NOT_FOUND;
                break;
            case 6:
                tripStatus = CANCELED;
                break;
        }

        return tripStatus;
    }

    public int getRandomTripStatus() {
        // An unseeded generator picks one of the codes 0 to 6 on each call.
        return parseTripStatus(new Random().nextInt(7));
    }

    public void updateTrip(Trip trip) {
        // Copies the newer trip's fields by reference, so driver, payments and middleDestinations
        // are shared with the source. id, driverId, originId, destinationId, passengerId, rate,
        // path, waitingTimePrice, creditInsufficient and creditInsufficientNotice are not copied
        // and keep their old values. A null trip throws NullPointerException.
        price = trip.price;
        eta = trip.eta;
        driver = trip.driver;
        setStatus(trip.status);
        origin = trip.origin;
        destination = trip.destination;
        createdAt = trip.createdAt;
        updatedAt = trip.updatedAt;
        payments = trip.payments;
        passengerShare = trip.passengerShare;
        passengerPriceMessage = trip.passengerPriceMessage;
        passengerPriceSubMessage = trip.passengerPriceSubMessage;
        code = trip.code;
        middleDestinations = trip.middleDestinations;
        waitingTime = trip.waitingTime;
        cancelStatus = trip.cancelStatus;
        passengerCancellationMessage = trip.passengerCancellationMessage;
        carCategory = trip.carCategory;
    }

    @Override
    public String toString() {
        return "tripId:" + id + " status:" + status;
    }
}
