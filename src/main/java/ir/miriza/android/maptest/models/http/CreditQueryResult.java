/*
 * Wraps a single Credit, read as data.credit; this class does not extend GeneralModel.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.Credit;

public class CreditQueryResult {
    public CreditDeleage data;

    public static class CreditDeleage {
        public Credit credit;
    }
}
