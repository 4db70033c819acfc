/*
 * A single-method contract for running an action, where the error type defaults to OTHER.
 */
package payment.directdebit

import app.network2.ErrorType

interface ActionExecutor {

    fun execute(errorType: ErrorType = ErrorType.OTHER)
}
