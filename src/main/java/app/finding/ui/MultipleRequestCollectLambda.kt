/*
 * Collects the flow only for its side effects and logs upstream errors instead of rethrowing them.
 */
package app.finding.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class MultipleRequestCollectLambda(
    private val flow: Flow<Unit>
) {
    suspend operator fun invoke() {
        flow
            .catch { cause -> CollectErrorLogger()(this, cause) }
            .collect(NoOpCollector())
    }
}
