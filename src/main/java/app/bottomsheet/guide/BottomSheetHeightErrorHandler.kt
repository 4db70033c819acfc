/*
 * Flow error handler for Int values: it prints the stack trace and emits no replacement value.
 */
package app.bottomsheet.guide

import kotlinx.coroutines.flow.FlowCollector

class BottomSheetHeightErrorHandler : suspend (FlowCollector<Int>, Throwable) -> Unit {

	override suspend fun invoke(collector: FlowCollector<Int>, cause: Throwable) {
		cause.printStackTrace()
	}

}
