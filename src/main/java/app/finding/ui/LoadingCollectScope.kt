/*
 * Drives a Result flow to its end and drops every emitted value, so failed Results are never
 * thrown. An upstream exception is printed, and collection then stops.
 */
package app.finding.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

suspend fun Flow<Result<Unit>>.loadingCollectScope() {
    catch { LoadingErrorHandler(it) }.collect(IgnoringCollector())
}
