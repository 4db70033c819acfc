/*
 * Turns swipe states into a Boolean stream saying whether the animated bottom-sheet hint is
 * visible. Each swipe pair is combined with the repository's couldShowAnimatingGuide flag, and
 * transformLatest cancels any running timer when either input changes. Only an allowed pair whose
 * flag is false and whose direction is not Up starts the show-then-hide sequence.
 */
package app.bottomsheet.guide

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import ride.guide.BottomSheetGuideState
import ui.safeclick.SwipeDirection

class GetBottomSheetAnimatingGuideUseCase(
    private val bottomSheetGuideRepository: BottomSheetGuideState
) {

    /**
     * Waits 5000 ms, shows for two 500 ms delays (1000 ms), hides, then marks the guide seen;
     * cancellation before the end skips that mark.
     */
    private fun animationFlow(): Flow<Boolean> = flow {
        delay(hintInitialDelay)
        emit(true)
        delay(hintShowingDelay)
        delay(hintShowingDelay)
        emit(false)
        bottomSheetGuideRepository.setAnimatingBottomSheetGuideSeen()
    }

    private fun hiddenFlow(): Flow<Boolean> = flowOf(false)

    fun execute(swipeFlow: Flow<Pair<Boolean, SwipeDirection?>>): Flow<Boolean> {
        return combine(
            swipeFlow,
            bottomSheetGuideRepository.couldShowAnimatingGuide
        ) { swipeFlow, couldShow ->
            swipeFlow to couldShow
        }.transformLatest { (swipePair, couldShow) ->
            val mustShow = swipePair.first.not() &&
                swipePair.second != SwipeDirection.Up

            // A false couldShow wins over mustShow, giving a single false.
            val flow = if (couldShow.not())
                hiddenFlow()
            else if (mustShow)
                animationFlow()
            else
                hiddenFlow()

            emitAll(flow)
        }
    }

    companion object {
        const val hintShowingDelay = 500L
        const val hintInitialDelay = 5000L
        const val hintSlideLength = 500L
    }
}
