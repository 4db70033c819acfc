/*
 * Wraps a PaymentTransaction, read as data.paymentTransaction; this class does not extend
 * GeneralModel.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.PaymentTransaction;

public class CreditAddResult  {
    public CreditAddResultResponseDelegate data;

    public class CreditAddResultResponseDelegate {
        public PaymentTransaction paymentTransaction;

    }
}
