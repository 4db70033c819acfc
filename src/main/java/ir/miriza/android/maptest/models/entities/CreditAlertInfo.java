/*
 * Serializable record of a ride id, three credit amounts and a message, all set in the
 * constructor. The amounts are int while the ride id is long. creditDifference is passed in and
 * not computed here, so nothing ties it to the other two amounts.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;

public class CreditAlertInfo implements Serializable {


    public long rideId;
    public int passengerCredit;
    public int passengerShare;
    public int creditDifference;
    public String message;

    public CreditAlertInfo(long rideId, int passengerCredit, int passengerShare, int creditDifference, String message) {
        this.rideId = rideId;
        this.passengerCredit = passengerCredit;
        this.passengerShare = passengerShare;
        this.creditDifference = creditDifference;
        this.message = message;
    }
}
