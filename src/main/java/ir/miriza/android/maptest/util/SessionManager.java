package ir.miriza.android.maptest.util;

import ir.miriza.android.maptest.models.entities.PaymentMethod;
import ir.miriza.android.maptest.models.entities.Trip;

public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private PaymentMethod paymentMethod;
    private Trip currentTrip;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The ride's payment method; the preferred one until another is chosen. */
    public PaymentMethod getPaymentMethod() {
        if (paymentMethod == null) paymentMethod = createPaymentMethod();
        return paymentMethod;
    }

    /** A new payment method of the passenger's preferred kind. */
    public PaymentMethod createPaymentMethod() {
        return PaymentMethod.getPreferredMethod(0);
    }

    /** The passenger's trip in progress; null when there is none. */
    public Trip getCurrentTrip() {
        return currentTrip;
    }

    public boolean hasCurrentTrip() {
        return currentTrip != null;
    }
}
