/*
 * Drives a screen where the user picks a score from 1 to 5 for a place and submits it as a review.
 * On construction it reads a JSON argument from the saved state, URL-decodes its title and id,
 * clamps its score and seeds State. Score changes and submits all write to one State, whose
 * submitResult tracks the request as a Loadable. A failed submit that was not cancelled also emits
 * a one-off error action. Back cancels any pending submit and reports whether a review was saved.
 */
package ratingandreview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation7.UrlSafeCodec
import app.poi.model.PoiReviewResponse
import app.poi.model.SubmittedPoiReview
import app.poi.usecase.CreatePoiReviewUseCase
import app.route.point.RatingAndReviewNto
import app.ui.viewmodel.executeLoadableResult
import dispatchers.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import m2.BaseViewModel
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded

class RatingAndReviewViewModel(
    private val createPoiReviewUseCase: CreatePoiReviewUseCase,
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<RatingAndReviewViewModel.State, RatingAndReviewViewModel.ViewAction>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    /**
     * requireNotNull throws if the key is absent, so the screen cannot be built without this
     * argument.
     */
    private val encodedPoi: String = requireNotNull(savedStateHandle[RATING_AND_REVIEW_NTO_KEY])
    /**
     * An out-of-range incoming score is clamped; for example, 7 becomes 5 and 0 becomes 1.
     */
    private val poi: RatingAndReviewNto = Json.decodeFromString<RatingAndReviewNto>(encodedPoi).run {
        copy(
            title = UrlSafeCodec.decodeSafeString(title),
            poiUid = UrlSafeCodec.decodeSafeString(poiUid),
            selectedScore = selectedScore.coerceIn(MIN_RATING_SCORE, MAX_RATING_SCORE),
        )
    }
    /**
     * Kept so that onBackClicked can cancel a submit that is still running.
     */
    private var submitJob: Job? = null

    init {
        applyState {
            copy(
                title = poi.title,
                selectedScore = poi.selectedScore,
            )
        }
    }

    fun onScoreSelected(score: Int) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Score changes are ignored while a submit is loading.
            if (currentState.submitResult is Loading) return@launch

            // Resetting submitResult to NotLoaded also drops an earlier Loaded or failed result,
            // so isSubmitted becomes false and another submit is allowed.
            applyState {
                copy(
                    selectedScore = score.coerceIn(MIN_RATING_SCORE, MAX_RATING_SCORE),
                    submitResult = NotLoaded,
                )
            }
        }
    }

    fun onSubmitClicked() {
        // The state is captured once, so the task sends the score that was selected at the moment
        // of the click.
        val state = currentState
        // Guards against duplicate submits while one is loading or after one has succeeded.
        if (state.submitResult is Loading || state.isSubmitted) return

        submitJob = executeLoadableResult(
            currentState = state.submitResult,
            task = {
                createPoiReviewUseCase.execute(
                    poi.poiUid,
                    SubmittedPoiReview(state.selectedScore.toFloat()),
                )
            },
            onAction = { result ->
                applyState { copy(submitResult = result) }

                result.onFailed { throwable, _ ->
                    // A cancelled submit is not shown as an error.
                    if (throwable !is CancellationException) {
                        applyAction(ViewAction.ShowSubmitError)
                    }
                }
            },
        )
    }

    fun onBackClicked() {
        // isSubmitted is read after the cancel, so it is true only if a result had already loaded.
        submitJob?.cancel()
        applyAction(ViewAction.NavigateBack(isRatingSubmitted = currentState.isSubmitted))
    }

    fun onConfirmationClicked() {
        // Does nothing until a submit has loaded.
        if (currentState.isSubmitted) {
            applyAction(ViewAction.NavigateBack(isRatingSubmitted = true))
        }
    }

    data class State(
        val title: String = "",
        val selectedScore: Int = 1,
        val submitResult: Loadable<PoiReviewResponse> = NotLoaded,
    ) {
        /**
         * Loading, failed and not-loaded results all count as not submitted.
         */
        val isSubmitted: Boolean
            get() = submitResult is Loaded
    }

    sealed class ViewAction {
        data class NavigateBack(val isRatingSubmitted: Boolean) : ViewAction()
        data object ShowSubmitError : ViewAction()
    }

    companion object {
        /**
         * The key under which the encoded argument is read from the SavedStateHandle.
         */
        private const val RATING_AND_REVIEW_NTO_KEY = "nto"
        private const val MIN_RATING_SCORE = 1
        private const val MAX_RATING_SCORE = 5
    }
}
