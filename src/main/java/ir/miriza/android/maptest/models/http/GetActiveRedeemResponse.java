/*
 * Extends GeneralModel with one redeem record, read as data.redeem, which pairs a numeric id with
 * its Voucher.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Voucher;

public class GetActiveRedeemResponse extends GeneralModel {
    public GetActiveRedeemResponseDelegate data;

    public static class GetActiveRedeemResponseDelegate {
        public Redeem redeem;
    }

    public static class Redeem {
        public long id;
        public Voucher voucher;
    }
}
