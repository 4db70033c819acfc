/*
 * Holds a redeemable voucher's id, title, description, active flag and type; these lowercase type
 * constants do not match Voucher's uppercase ones as strings.
 */
package ir.miriza.android.maptest.models.entities;

public class VoucherInfo {

    public static final String TYPE_GIFT = "gift";
    public static final String TYPE_DISCOUNT = "discount";
    public static final String TYPE_FREE_RIDE = "freeride";

    public long redeemId;

    public String title;

    public String description;

    public boolean active;

    /**
     * It can be 'gift' or 'discount' or 'freeride'
     */
    public String voucherType;
}
