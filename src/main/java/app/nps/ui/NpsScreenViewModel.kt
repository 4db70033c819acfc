/*
 * ViewModel for the NPS rating screen of one ride. It loads the rating questions, keyed by rating
 * value, into a flow and combines them with the chosen rating to build the question shown in
 * ScreenState. After each rebuild it replays the earlier selections onto the new question. Taps on
 * reasons and badges toggle selections under the question's maximum, and some reasons first open
 * an extra-price or sub-reason screen whose answers are kept in side maps. Submit gathers the
 * rating, selections, comment and those answers, calls the submit use case and stores the result
 * in state, ignoring further submits while one is in progress.
 */
package app.nps.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import dissatisfaction.DissatisfactionCoRiderReasonModel
import dissatisfaction.DissatisfactionReasonUiModel
import dissatisfaction.SubReasonStatus
import app.nps.navigation.NpsRoute
import widgets.RiderRole
import app.rating.nps.ActiveRatingConsumer
import app.rating.nps.RatingQuestionMapper
import app.architecture.StatefulFlowViewModel
import app.architecture.UiEffect
import app.view.util.isNotNull
import analytics4.AnalyticsEventLogger
import badge.BadgeStatus
import badge.BadgeUiModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import nps.model.NpsQuestionUiModel
import rating.nps.RatingEffect
import rating.nps.RatingParameters
import rating.nps.toNpsQuestionUiModel
import ratingreason.RatingQuestion
import ratingreason.RatingReasonItem
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.nps.RatingReasonDetails
import taxi.tap30.passenger.domain.entity.nps.SelectedReason

class NpsScreenViewModel internal constructor(
    rideId: String,
    private val getRatingQuestionsUseCase: RatingQuestionMapper,
    private val submitRatingAndTipUseCase: SubmitRatingAndTipUseCase,
    private val errorParser: ErrorMessageParser,
    private val userEventLogger: AnalyticsEventLogger,
    private val consumeActiveRatingUseCase: ActiveRatingConsumer,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<NpsScreenViewModel.ScreenState>(NpsScreenViewModel.ScreenState(), coroutineDispatcherProvider) {

    private val rideId = RideId(rideId)

    /**
     * Rating questions keyed by rating value; null until the fetch finishes, and it stays null if
     * the fetch fails, so the question remains None.
     */
    private val ratingQuestionsFlow = MutableStateFlow<Map<Int, RatingQuestion>?>(null)
    /**
     * Currently chosen rating; null means no rating yet, and onBackPressed resets it to null.
     */
    private val ratingValueFlow = MutableStateFlow<Int?>(null)

    val ratingFlow: StateFlow<Int?> = ratingValueFlow

    /**
     * Extra-price answers keyed by reason key; on submit only those whose key is still a selected
     * driver reason are sent.
     */
    private val ratingAnswers = mutableMapOf<String, RateReasonQuestionAnswer>()
    /**
     * Sub-reason choices keyed by reason key, attached to each selected reason by
     * toSelectedReasons when submitting.
     */
    private val subReasonAnswers = mutableMapOf<String, List<String>>()

    /**
     * Both observers collect StateFlows, which deliver their latest value, so they see the loaded
     * questions even if the fetch coroutine finishes before they start collecting.
     */
    init {
        updateCoRiderState()
        fetchRatingQuestions()
        observeRatingQuestions()
    }

    private fun updateCoRiderState() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Collects for the life of the scope; hasCoRider is set to true once any Text
                // question has co-rider answers and is never set back to false here.
                ratingQuestionsFlow.collect { ratingQuestions ->
                    ratingQuestions?.forEach { entry ->
                        val question = entry.value as? RatingQuestion.Text ?: return@forEach
                        when (question.coRiderAnswers.isNotEmpty()) {
                            true -> applyState { copy(hasCoRider = true) }
                            else -> Unit
                        }
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun applyReasonSelection(
        reasonKey: String,
        question: NpsQuestionUiModel.DissatisfactionReasons,
        isCoRider: Boolean
    ) {
        applyState {
            applySelectionState(this, reasonKey, isCoRider, question)
        }
    }

    private fun applySelectionState(
        state: ScreenState,
        reasonKey: String,
        isCoRider: Boolean,
        question: NpsQuestionUiModel.DissatisfactionReasons
    ): ScreenState {
        // buildQuestion toggles reasonKey in the driver or co-rider list and hands both lists to
        // buildReasonsQuestion, which recomputes every item's status.
        val newQuestion = buildQuestion(reasonKey, isCoRider) { selectedKeys, selectedCoRiderKeys, maxReasons ->
            buildReasonsQuestion(question, selectedKeys, selectedCoRiderKeys, maxReasons)
        }

        return state.copy(
            question = newQuestion,
            isSubmitButtonEnabled = hasEnoughReasons(newQuestion)
        )
    }

    fun dismissClicked(viaMobileBack: Boolean) {
        // The event is logged first, and then the ride's active rating is consumed.
        userEventLogger.execute(
            eventKey = "nps_dismissed",
            data = mapOf("by_mobile_back" to viaMobileBack)
        )

        consumeActiveRatingUseCase.execute(rideId)
    }

    private fun buildReasonsQuestion(
        question: NpsQuestionUiModel.DissatisfactionReasons,
        selectedKeys: List<String>,
        selectedCoRiderKeys: List<String>,
        maxReasons: Int
    ): NpsQuestionUiModel {
        // An item is Selected if its key is in its own list; otherwise it is Selectable only while
        // driver plus co-rider selections are below the limit. Example: max 3 with 2 driver and 1
        // co-rider selections makes every unselected item Disabled.
        fun statusFor(selected: List<String>, key: String): SubReasonStatus {
            return when {
                key in selected -> SubReasonStatus.Selected
                selectedKeys.size + selectedCoRiderKeys.size < maxReasons -> SubReasonStatus.Selectable
                else -> SubReasonStatus.Disabled
            }
        }

        val reasons = question.reasons.map { item ->
            val key = item.reason.key
            DissatisfactionReasonUiModel(item.reason, statusFor(selectedKeys, key))
        }

        // Co-rider reasons are checked against the co-rider list but share the same combined limit
        // as driver reasons.
        val telnoTraReasons = question.telnoTraReasons.map { item ->
            val key = item.reason.key
            DissatisfactionCoRiderReasonModel(item.reason, statusFor(selectedCoRiderKeys, key))
        }

        return question.copy(
            reasons = persistentListOf(*reasons.toTypedArray()),
            telnoTraReasons = persistentListOf(*telnoTraReasons.toTypedArray())
        )
    }

    /**
     * Returns true only when the click became a navigation, so the caller must not toggle. False
     * means the caller toggles the selection, which also happens for unknown keys and reasons
     * without details.
     */
    private fun handleReasonSelected(
        question: NpsQuestionUiModel.DissatisfactionReasons,
        reasonKey: String,
        delayed: Boolean
    ): Boolean {
        val reason = question.reasons.find { it.key == reasonKey }
        val details = reason?.reason?.details ?: return false

        return when {
            // Replayed selections neither navigate nor drop stored answers
            delayed -> false

            // Clicking a Selected or Disabled reason drops its stored answers; the caller's toggle
            // then deselects a Selected reason.
            reason.status != SubReasonStatus.Selectable -> {
                ratingAnswers.remove(reasonKey)
                subReasonAnswers.remove(reasonKey)
                false
            }

            // A Selectable extra-price reason is not selected yet; selection happens in
            // onExtraPriceSubmit after the price is entered.
            details is RatingReasonDetails.ExtraPrice -> {
                sendEffect(UiEffect.ApplyOnNavController {
                    navigateToExtraPrice(reasonKey, details, this)
                })
                true
            }

            details is RatingReasonDetails.SubReasons -> {
                sendEffect(UiEffect.ApplyOnNavController {
                    navigateToSubReasons(reason, this)
                })
                true
            }

            else -> false
        }
    }

    private fun navigateToExtraPrice(reasonKey: String, details: RatingReasonDetails, nav: NavHostController) {
        // The cast holds because handleReasonSelected only calls this in the ExtraPrice branch.
        val parameterKey = (details as RatingReasonDetails.ExtraPrice).key
        NpsRoute.ExtraPriceRoute.navigate(
            navHostController = nav,
            reasonKey = reasonKey,
            parameterKey = parameterKey
        )
    }

    private fun navigateToSubReasons(reason: DissatisfactionReasonUiModel, nav: NavHostController) {
        NpsRoute.SubReasonRoute.navigate(nav, reason.reason)
    }

    /**
     * Called by the UI and by syncSelections with delayed = true, which skips navigation and
     * answer clearing.
     */
    fun onDissatisfactionReasonClicked(
        reasonKey: String,
        reasonType: RiderRole,
        delayed: Boolean = false
    ) {
        // Clicks are ignored unless the current question is a dissatisfaction-reasons question.
        val question = currentState.question as? NpsQuestionUiModel.DissatisfactionReasons ?: return

        if (handleReasonSelected(question, reasonKey, delayed)) return
        applyReasonSelection(reasonKey, question, reasonType == RiderRole.CoRider)
    }

    /**
     * Setting the rating triggers the combine in observeRatingQuestions, which rebuilds the
     * question for this value.
     */
    fun onRatingChanged(rating: Int) {
        ratingValueFlow.value = rating
    }

    fun onBackPressed() {
        ratingValueFlow.value = null
    }

    fun onSubmitClick() {
        submit(null)
    }

    fun onEmbeddedSubmitAndTipClick(tipAmount: Int?) {
        submit(tipAmount)
    }

    fun onBadgeClicked(itemKey: String) {
        // Badge clicks are ignored unless the current question is a Badge question.
        val badge = currentState.question as? NpsQuestionUiModel.Badge ?: return

        applyState {
            applyBadgeState(itemKey, badge, this)
        }
    }

    private fun applyBadgeState(
        itemKey: String,
        badge: NpsQuestionUiModel.Badge,
        state: ScreenState
    ): ScreenState {
        // Badges always use the driver list, because isCoRider is false.
        val newQuestion = buildQuestion(itemKey, false) { selectedKeys, selectedCoRiderKeys, maxReasons ->
            buildBadgesQuestion(badge, selectedKeys, selectedCoRiderKeys, maxReasons)
        }

        return state.copy(
            question = newQuestion,
            isSubmitButtonEnabled = hasEnoughReasons(newQuestion)
        )
    }

    private fun buildBadgesQuestion(
        badge: NpsQuestionUiModel.Badge,
        selectedKeys: List<String>,
        selectedCoRiderKeys: List<String>,
        maxReasons: Int
    ): NpsQuestionUiModel {
        val badges = badge.badges.map { item ->
            val key = item.badge.key
            val status = when {
                key in selectedKeys -> BadgeStatus.Selected
                // Unlike reasons, the badge limit counts only the driver list.
                selectedKeys.size < maxReasons -> BadgeStatus.Selectable
                else -> BadgeStatus.Disabled
            }
            BadgeUiModel(item.badge, status)
        }

        return badge.copy(badges = persistentListOf(*badges.toTypedArray()))
    }

    fun onCommentChanged(comment: String) {
        applyState {
            applyComment(comment, this)
        }
    }

    private fun applyComment(comment: String, state: ScreenState): ScreenState =
        state.copy(comment = comment)

    fun onExtraPriceSubmit(reasonKey: String, parameterKey: String, price: String) {
        val question = currentState.question as? NpsQuestionUiModel.DissatisfactionReasons ?: return
        // The answer is stored before the selection is applied; the reason was Selectable when
        // navigation started, so the toggle adds it.
        ratingAnswers[reasonKey] = RateReasonQuestionAnswer(parameterKey, price)
        applyReasonSelection(reasonKey, question, false)
    }

    fun onSubReasonsSubmit(reasonKey: String, selectedSubReasons: List<String>) {
        val question = currentState.question as? NpsQuestionUiModel.DissatisfactionReasons ?: return
        // Sub-reason choices are stored, and then the parent reason is toggled as a driver reason.
        subReasonAnswers[reasonKey] = selectedSubReasons
        applyReasonSelection(reasonKey, question, false)
    }

    private fun buildQuestion(
        reasonKey: String,
        isCoRider: Boolean,
        build: (selectedKeys: List<String>, selectedCoRiderKeys: List<String>, maxReasons: Int) -> NpsQuestionUiModel
    ): NpsQuestionUiModel {
        // Returns None when there is no rating yet, questions have not loaded, or no question is
        // defined for this rating value.
        val rating = ratingValueFlow.value ?: return NpsQuestionUiModel.None
        val question = currentState.question
        val ratingQuestions = ratingQuestionsFlow.value ?: return NpsQuestionUiModel.None
        val ratingQuestion = ratingQuestions[rating] ?: return NpsQuestionUiModel.None

        val maxReasons = ratingQuestion.maximumRequiredReasons
        // Only keys present in the current question may be added; removing an already selected key
        // does not depend on this.
        val exists = question.allItems().any { it.key == reasonKey }

        val selectedKeys = question.selectedReasons().map { it.key }.toMutableList()
        val selectedCoRiderKeys = question.selectedCoRiderReasons().map { it.key }.toMutableList()

        val target = if (isCoRider) selectedCoRiderKeys else selectedKeys
        // otherCount is the number of selections in the list not being toggled.
        val otherCount = selectedKeys.size + selectedCoRiderKeys.size - target.size
        // Example: max 1, driver has "a" and co-rider has none; clicking "b" as driver gives 1 + 0
        // < 1, which is false, but the single-choice clause allows replacing "a" with "b".
        val withinLimit = target.size + otherCount < maxReasons || (maxReasons == 1 && otherCount == 0)
        toggleReasonSelection(target, reasonKey, maxReasons, exists && withinLimit)

        return build(selectedKeys, selectedCoRiderKeys, maxReasons)
    }

    private fun toggleReasonSelection(
        targetList: MutableList<String>,
        reasonKey: String,
        maxReasons: Int,
        isValid: Boolean
    ) {
        // A present key is removed; with max 1 the list is replaced; otherwise the key is added
        // only if the list is below max and the combined check passed.
        when {
            targetList.contains(reasonKey) -> targetList.remove(reasonKey)

            maxReasons == 1 && isValid -> {
                targetList.clear()
                targetList.add(reasonKey)
            }

            targetList.size < maxReasons && isValid -> targetList.add(reasonKey)
        }
    }

    private fun hasEnoughReasons(question: NpsQuestionUiModel): Boolean {
        // The submit button is enabled once combined driver and co-rider selections reach the
        // question's minimum.
        return question.selectedReasons().size + question.selectedCoRiderReasons().size >= question.minimumSelectionCount
    }

    data class ScreenState(
        val isRating: Boolean = false,
        val hasCoRider: Boolean = false,
        val rating: Int? = null,
        val question: NpsQuestionUiModel = NpsQuestionUiModel.None,
        val isCommentVisible: Boolean = false,
        val comment: String? = null,
        val submissionResult: RatingEffect? = null,
        val isSubmitButtonEnabled: Boolean = false,
        val isSubmissionInProgress: Boolean = false
    )

    private fun observeRatingQuestions() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // The block runs again whenever the questions or the rating change, building the
                // new question from the current rating's entry.
                combine(
                    ratingQuestionsFlow,
                    ratingValueFlow
                ) { ratingQuestions, rating ->
                    val rateQuestion = rating?.let { ratingQuestions?.get(it) }
                    // The old selections are read before applyState replaces the question, so they
                    // can be replayed afterwards.
                    val selectedReasons = currentState.question.selectedReasons()
                    val selectedCoRiderReasons = currentState.question.selectedCoRiderReasons()

                    rateQuestion.toNpsQuestionUiModel()
                        .let { question ->
                            applyState {
                                copy(
                                    isRating = rating.isNotNull(),
                                    rating = rating,
                                    question = question,
                                    isCommentVisible = rateQuestion?.hasComments ?: false,
                                    isSubmitButtonEnabled = hasEnoughReasons(question)
                                )
                            }
                        }

                    // Re-apply the previous selections to the new question
                    syncSelections(rateQuestion, selectedReasons, selectedCoRiderReasons)
                }.collect()
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Each old key is replayed as a click on the fresh question, which starts with nothing
     * selected. Keys missing from it fail the exists check and are dropped, and keys beyond the
     * new maximum are not added.
     */
    private fun syncSelections(
        question: RatingQuestion?,
        reasons: List<RatingReasonItem>,
        telnoTraReasons: List<RatingReasonItem>
    ) {
        reasons.forEach { item ->
            when (question) {
                is RatingQuestion.Badge -> onBadgeClicked(item.key)
                is RatingQuestion.Text -> onDissatisfactionReasonClicked(
                    item.key,
                    RiderRole.Driver,
                    true
                )

                else -> Unit
            }
        }
        // Co-rider keys are replayed with the CoRider role; for a Badge question both lists go
        // through onBadgeClicked.
        telnoTraReasons.forEach { item ->
            when (question) {
                is RatingQuestion.Badge -> onBadgeClicked(item.key)
                is RatingQuestion.Text -> onDissatisfactionReasonClicked(
                    item.key,
                    RiderRole.CoRider,
                    true
                )

                else -> Unit
            }
        }
    }

    private fun fetchRatingQuestions() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                ratingQuestionsFlow.value = getRatingQuestionsUseCase.execute(rideId)
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun applySubmitting(state: ScreenState): ScreenState =
        state.copy(isSubmissionInProgress = true)

    fun isSubmitting(): Boolean {
        return currentState.isSubmissionInProgress
    }

    private fun submit(tipAmount: Int?) {
        // The in-progress flag is set synchronously before launching, so a second tap during
        // submission returns here.
        if (isSubmitting()) return

        applyState { applySubmitting(this) }

        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Without a rating the coroutine returns without setting a submission result.
                val rating = ratingValueFlow.value ?: return@launch
                val selectedReasons = currentState.question.selectedReasons()
                val selectedCoRiderReasons = currentState.question.selectedCoRiderReasons()
                // The comment is sent only while the comment field is visible; otherwise an empty
                // string is sent.
                val textQuestionComment =
                    currentState.comment.takeIf { currentState.isCommentVisible }.orEmpty()

                val ratingParameters = RatingParameters(
                    rating = rating,
                    driverReasons = selectedReasons.toSelectedReasons(),
                    telnoTraReasons = selectedCoRiderReasons.toSelectedReasons(),
                    comment = textQuestionComment,
                    params = ratingAnswers.filterKeys { key -> selectedReasons.any { it.key == key } }.values.toList()
                )

                val submissionResult = submitRatingAndTipUseCase.execute(
                    tipAmount = tipAmount,
                    rideId = rideId,
                    params = ratingParameters
                )

                applyState { copy(submissionResult = submissionResult) }
            }.onFailure { error ->
                error.printStackTrace()
                // Any failure is turned into a RatingCompleted effect that carries the parsed
                // error message.
                applyState {
                    copy(
                        submissionResult = RatingEffect.RatingCompleted(errorParser.parse(error))
                    )
                }
            }
        }
    }

    /**
     * Pairs each reason key with its stored sub-reason choices, or an empty list if none were
     * stored.
     */
    private fun List<RatingReasonItem>.toSelectedReasons() =
        map { SelectedReason(it.key, subReasonAnswers[it.key].orEmpty()) }
}
