/*
 * Extends GeneralModel with a list of VoucherInfo entries, read as data.redeems through a static
 * nested holder.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.VoucherInfo;

import java.util.List;

public class GetAllVouchersResponse extends GeneralModel {
    public GetAllVouchersResponseDelegate data;

    public static class GetAllVouchersResponseDelegate {
        public List<VoucherInfo> redeems;
    }
}
