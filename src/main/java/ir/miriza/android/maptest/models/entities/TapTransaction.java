/*
 * Records one credit transaction: its type, creation time, amount and ride id. The string
 * constants list the type values, and the TransactionType marker, kept at runtime, tags the type
 * field.
 */
package ir.miriza.android.maptest.models.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class TapTransaction {

    public static final String DISCHARGE = "DISCHARGE";
    public static final String RIDE_CANCELLATION_GIFT = "RIDE_CANCELLATION_GIFT";
    public static final String VOUCHER_CHARGE = "VOUCHER_CHARGE";
    public static final String BACK_OFFICE_CHARGE = "BACK_OFFICE_CHARGE";
    public static final String INITIAL_CREDIT_CHARGE = "INITIAL_CREDIT_CHARGE";
    public static final String ONLINE_CHARGE = "ONLINE_CHARGE";

    @Retention(RetentionPolicy.RUNTIME)
    public @interface TransactionType { }



    @TransactionType
    public String type;

    public Date createdAt;

    public long amount;

    public long rideId;

}
