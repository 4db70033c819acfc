/*
 * Describes a voucher: its type, to compare with DISCOUNT_TYPE or GIFT_TYPE, its code, discount
 * percent, credit amount and message, plus fields for neighbourhood ids, a start and end time,
 * ride-count bounds, a price threshold and a usage count. toString includes only type, code and
 * message.
 */
package ir.miriza.android.maptest.models.entities;

import java.util.Date;

public class Voucher {

    public long id;

    public static final String DISCOUNT_TYPE = "DISCOUNT";
    public static final String GIFT_TYPE = "GIFT";

    public String type;

    public String code;

    public int discountPercent;

    public long creditAmount;

    public String message;

    public String[] originNeighbourhoodIds;

    public String[] destinationNeighbourhoodIds;

    public Date startDateTime;

    public Date endDateTime;

    public int ridesCountGreaterThan;

    public int ridesCountLessThan;

    public long priceGreaterThan;

    public int usageCount;


    @Override
    public String toString() {
        return "Voucher{" +
                "type='" + type + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
