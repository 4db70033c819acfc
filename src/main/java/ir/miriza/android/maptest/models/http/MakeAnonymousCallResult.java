/*
 * Extends GeneralModel with a Voucher in data.voucher; that field is package-private, so only code
 * in this package can read it.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.Voucher;

public class MakeAnonymousCallResult extends GeneralModel {
    public GetAnonymousCallResultDelegate data;

    public class GetAnonymousCallResultDelegate {
        Voucher voucher;
    }
}
