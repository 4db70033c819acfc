/*
 * Holds the state of a bottom sheet that lists the sub-reasons of one rating reason. On creation
 * it copies the reason's text, question and sub-reasons into State, and every item starts as
 * Selectable. Each click flips one item and works out again whether submit is enabled. When the
 * user submits, selectedSubReasonKeys reads the chosen keys back. If the reason has no SubReasons
 * details, State keeps its empty defaults.
 */
package app.nps.subreason

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.dispatch.CoroutineDispatcherProvider
import app.nps.subreason.model.SubReasonItem
import dissatisfaction.SubReasonStatus
import dissatisfaction.SubReasonUiModel
import app.architecture.StatefulFlowViewModel
import app.view.util.isNotNull
import ratingreason.RatingReasonItem
import taxi.tap30.passenger.domain.entity.nps.RatingReasonDetails

class SubReasonViewModel(
    val reason: RatingReasonItem.TextItem,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<SubReasonViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    init {
        loadSubReasons()
    }

    /**
     * This is computed from currentState on each read, so it reflects the selections made up to
     * the moment submit is tapped, in list order.
     */
    val selectedSubReasonKeys: List<String>
        get() = currentState.subReasons
            .filter { it.status == SubReasonStatus.Selected }
            .map { it.key }

    fun onSubReasonClicked(key: String) {
        applyState {
            applySubReasonSelection(
                subReasonKey = key,
            )
        }
    }

    /**
     * Builds a new list in which only the item with the matching key changes: Selectable becomes
     * Selected and back again, and Disabled stays Disabled. An unknown key gives an equal list. If
     * the current list is not an ImmutableList of SubReasonUiModel, an empty list is returned.
     */
    fun toggleSubReason(subReasonKey: String): ImmutableList<SubReasonItem> {
        val subReasons = currentState.subReasons as? ImmutableList<SubReasonUiModel> ?: return persistentListOf()
        return persistentListOf(
            *subReasons.map { subReason ->

                if (subReason.key == subReasonKey) {
                    subReason.copy(
                        status = when (subReason.status) {
                            SubReasonStatus.Selectable -> SubReasonStatus.Selected
                            SubReasonStatus.Selected -> SubReasonStatus.Selectable
                            SubReasonStatus.Disabled -> SubReasonStatus.Disabled
                        }
                    )
                } else {
                    subReason
                }
            }.toTypedArray()
        )
    }

    fun loadSubReasons() {
        // Reasons whose details are not SubReasons leave the state untouched.
        val details = reason.details as? RatingReasonDetails.SubReasons ?: return

        applyState {
            buildSubReasonsState(
                details = details,
            )
        }
    }

    private fun State.buildSubReasonsState(
        details: RatingReasonDetails.SubReasons,
    ): State {
        return copy(
            bottomSheetTitle = reason.text,
            questionText = details.question,
            subReasons = persistentListOf(
                *details.subReasons.map { subReason ->
                    SubReasonUiModel(
                        key = subReason.key,
                        text = subReason.text,
                        status = SubReasonStatus.Selectable,
                    )
                }.toTypedArray()
            ),
        )
    }

    private fun State.applySubReasonSelection(
        subReasonKey: String,
    ): State {
        // Submit is enabled while at least one item is Selected. For example, selecting one item
        // turns submit on, and deselecting that same item turns it off again.
        val updatedSubReasons = toggleSubReason(subReasonKey)

        return copy(
            subReasons = updatedSubReasons,
            isSubmitButtonEnabled = updatedSubReasons.firstOrNull {
                it.status == SubReasonStatus.Selected
            }.isNotNull(),
        )
    }

    data class State(
        val bottomSheetTitle: String = "",
        val questionText: String = "",
        val subReasons: ImmutableList<SubReasonItem> = persistentListOf(),
        val isSubmitButtonEnabled: Boolean = false,
    )
}
