/*
 * In init, starts collecting socket messages and maps each one into State; the screen reads State
 * and calls the four tracking methods with the section it shows. Each report runs in its own
 * coroutine on the io dispatcher.
 */
package superapp.vpm.ui

import androidx.lifecycle.viewModelScope
import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.superapp.vpm.VpmSocketEventHandler
import kotlinx.coroutines.launch
import superapp.vpm.ui2.VpmItemUiModel
import superapp.vpm.ui2.VpmUiModel
import superapp.vpm.ui2.toUiModel

/**
 * Holds the latest value proposition section received from the socket and reports its views and
 * clicks. The item position in the events is one-based.
 */
class VpmViewModel(
    private val vpmSocketEventHandler: VpmSocketEventHandler,
    private val analytics: CrashReporter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<VpmViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * A single nullable section: null both before the first message and after a null one.
     */
    data class State(
        val lanleLor: VpmUiModel? = null,
    )

    init {
        /**
         * Collection starts at construction and lasts until viewModelScope is cancelled.
         */
        observeVpm()
    }

    private fun observeVpm() {
        // Each message replaces the whole section; nothing from the previous one is kept.
        viewModelScope.launch(ioDispatcher()) {
            // A null message clears the section.
            vpmSocketEventHandler.observeVpm().collect { dto ->
                applyState { copy(lanleLor = dto?.toUiModel()) }
            }
        }
    }

    fun sectionViewed(vpm: VpmUiModel) {
        // Item ids are joined with commas, so items "a" and "b" send "a,b", and an empty row sends
        // an empty string.
        track(
            AnalyticsEvent.SuperappValuePropositionSectionViewEvent(
                sectionId = vpm.id,
                provider = vpm.provider,
                itemIds = vpm.items.joinToString(separator = ",") { it.id },
            )
        )
    }

    fun itemViewed(vpm: VpmUiModel, item: VpmItemUiModel, index: Int) {
        // The zero-based index from the row becomes one-based: 0 is sent as 1.
        track(AnalyticsEvent.SuperappValuePropositionItemViewEvent(item.id, vpm.provider, index + 1))
    }

    fun itemClicked(vpm: VpmUiModel, item: VpmItemUiModel, index: Int) {
        track(AnalyticsEvent.SuperappValuePropositionItemClickEvent(item.id, vpm.provider, index + 1))
    }

    fun ctaClicked(vpm: VpmUiModel) {
        track(AnalyticsEvent.SuperappValuePropositionCtaClickEvent(vpm.id, vpm.provider))
    }

    /**
     * The method returns at once; the event is sent later on the io dispatcher.
     */
    private fun track(event: AnalyticsEvent) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                analytics.trackEvent(event)
            } catch (throwable: Throwable) {
                // A failed report is dropped after its stack trace is printed, so the screen is
                // not affected.
                throwable.printStackTrace()
            }
        }
    }
}
