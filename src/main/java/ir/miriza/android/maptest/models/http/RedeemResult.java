/*
 * Extends GeneralModel with one Voucher, read as data.voucher through an inner, non-static holder.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Voucher;

public class RedeemResult extends GeneralModel {
    public RedeemResultDelegate data;

    public class RedeemResultDelegate {
        public Voucher voucher;
    }
}
