/*
 * Builds a one-element list of payment methods from the session singleton.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.PaymentMethod;
import ir.miriza.android.maptest.util.SessionManager;

import java.util.ArrayList;

public class ChangePaymentMethodParam {

    public final ArrayList<PaymentMethod> payments = new ArrayList<>();

    /**
     * Reads the session's payment method once, at construction, whatever value it holds at that
     * moment.
     */
    public ChangePaymentMethodParam() {
        payments.add(SessionManager.getInstance().getPaymentMethod());
    }
}
