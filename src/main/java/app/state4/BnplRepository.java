/*
 * Suspending BNPL calls: one loads contract settings, and the other submits a named action for a
 * contract user under a unique identifier and returns its result.
 */
package app.state4;

import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult;
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings;

import kotlin.coroutines.Continuation;

public interface BnplRepository {
    Object getContractSettings(final Continuation<? super ContractSettings> continuation);
    Object submitAction(
        final String uniqueIdentifier,
        final String contractUserId,
        final String bnplAction,
        final Continuation<? super BnplActionResult> continuation
    );
}
