/*
 * Suspending payment settings reads: the payment setting for a ride, and one page of credit
 * history filtered by a search phrase with a given page size.
 */
package app.state4;

import java.util.List;

import taxi.tap30.passenger.domain.entity.CreditHistory;
import taxi.tap30.passenger.domain.entity.PaymentSetting;

import kotlin.coroutines.Continuation;

public interface PaymentSettingsRepository {
    Object getPaymentSetting(String rideId, Continuation<? super PaymentSetting> continuation);

    Object paginateCreditHistory(
        final int listSize,
        final int page,
        final String phrase,
        final Continuation<? super List<CreditHistory>> continuation
    );
}
