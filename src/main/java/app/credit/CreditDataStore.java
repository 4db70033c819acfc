package app.credit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import taxi.tap30.passenger.domain.entity.PaymentSetting;
import taxi.tap30.passenger.domain.entity.PaymentStatus;

/**
 * Holds the user's payment setting and the status of the latest payment.
 */
public interface CreditDataStore {
    /**
     * The latest payment setting; null until one was fetched and after logout.
     */
    StateFlow<PaymentSetting> getPaymentSettingFlow();

    void setPaymentInfo(PaymentSetting paymentSetting);

    /**
     * The status of the latest payment; readers set it back to null once they handled it.
     */
    Flow<PaymentStatus> paymentStatus();

    void setPaymentStatus(PaymentStatus paymentStatus);

    /**
     * Forgets everything stored for the user.
     */
    void userLoggedOut();
}
