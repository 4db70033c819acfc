package app.superappsearch.usecase

import android.util.Log
import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import app.deliverto.LocationSearchRepository
import app.places.model.SelectRequest
import app.architecture.AppScope
import kotlinx.coroutines.launch

class SuperAppSearchSelectItemUseCase(
    private val repository: LocationSearchRepository,
    private val analytics: CrashReporter,
    private val appScope: AppScope,
) {
    fun execute(
        request: SelectRequest,
        selectedType: String,
        selectedId: String,
        itemPosition: Int?,
        numberOfItemsInSection: Int?,
        provider: String?,
    ) {
        // The select call runs in appScope, so it is not tied to the caller's lifetime and execute
        // returns without waiting. Its Result is not checked.
        appScope.launch {
            repository.select(request)
        }
        Log.d(
            "devuser",
            "super_search_result_click selectedType=$selectedType, selectedId=$selectedId, " +
                    "queryId=${request.queryId}, query=${request.query}, documentId=${request.documentId}, " +
                    "documentPosition=${request.documentPosition}, vendorPosition=${itemPosition ?: ""}, " +
                    "itemPosition=${numberOfItemsInSection ?: ""}, provider=${provider ?: ""}"
        )
        // The click is tracked right away, whether or not the select call has finished or
        // succeeded. Null positions and provider are passed through as null.
        analytics.trackEvent(
            AnalyticsEvent.SuperappSearchResultClickEvent(
                selectedType = selectedType,
                selectedId = selectedId,
                vendorPosition = itemPosition,
                itemPosition = numberOfItemsInSection,
                provider = provider,
            )
        )
    }
}
