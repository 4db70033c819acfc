/*
 * Suspending calls for buy-now-pay-later: fetch contract settings, and submit an action with
 * string type and data against a contract id.
 */
package passenger.repository;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult;
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings;

public interface BnplRepository {
    Object getContractSettings(Continuation<? super ContractSettings> continuation);

    Object submitAction(String contractId, String actionType, String data, Continuation<? super BnplActionResult> continuation);
}
