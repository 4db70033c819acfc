/*
 * Direct-debit contract operations in suspend style: loading the activation settings, and starting
 * a contract for a bank code with a redirect URL.
 */
package app.contract;

import kotlin.coroutines.Continuation;

import app.log.DirectDebitActivationUiResult;
import app.log.DirectDebitException;

public interface ContractRepository {
    Object getSetting(Continuation<? super DirectDebitActivationUiResult> continuation);

    /**
     * The resulting String arrives through the continuation, and failures are declared as
     * DirectDebitException.
     */
    Object initiateContract(String bankCode, String redirectUrl, Continuation<? super String> continuation) throws DirectDebitException;
}
