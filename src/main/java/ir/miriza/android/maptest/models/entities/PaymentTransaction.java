/*
 * Plain data holder for a payment transaction record, with the status strings VERIFIED, REJECTED,
 * CANCELED and ERROR declared as constants for comparing against status.
 */
package ir.miriza.android.maptest.models.entities;

public class PaymentTransaction {

    public static final String VERIFIED = "VERIFIED";
    public static final String REJECTED = "REJECTED";
    public static final String CANCELED = "CANCELED";
    public static final String ERROR = "ERROR";

    public long id;

    public String type;

    public String token;

    public String status;

    public String terminalId;

    public long amount;

    public String resNum;

    public long userId;

    public String createdAt;
}
