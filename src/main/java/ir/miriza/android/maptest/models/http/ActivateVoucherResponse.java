/*
 * Extends GeneralModel and exposes one Voucher through a static nested holder, so callers read it
 * as data.voucher.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Voucher;

public class ActivateVoucherResponse extends GeneralModel {
    public ActivateVoucherResponseDelegate data;

    public static class ActivateVoucherResponseDelegate{
        public Voucher voucher;
    }
}
