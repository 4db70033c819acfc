/*
 * Turns swipe state and the repository's permission flow into a Boolean stream that drives a
 * bottom sheet hint animation. Each new pair from combine restarts transformLatest, which cancels
 * any animation still waiting in its delays. When the hint is allowed, the timed flow emits true
 * after 5000 ms, then false 1000 ms later, and then marks the guide as seen in the repository.
 * Otherwise a single false is emitted.
 */
package finding.guide

import app.findingdriver.BottomSheetGuide
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import ui.safeclick.SwipeDirection

class FindingGuideAnimation(
    private val guideRepository : BottomSheetGuide) {

    private val animationFlow : Flow<Boolean> = flow {

        delay(hintInitialDelay)

        emit(true)

        delay(hintShowingDelay)

        // The showing delay and the slide length add up, so true lasts 500 + 500 = 1000 ms before
        // false.
        delay(hintSlideLength)

        emit(false)

        // This runs only if a newer value does not cancel the flow first, so an interrupted
        // animation is not recorded as seen.
        guideRepository.setAnimatingBottomSheetGuideSeen()
    }



    private val hiddenFlow = flowOf(false)

    // Plays the hint animation only while the guide may be shown and the user is neither swiping nor has swiped up.
    fun execute(swipeFlow : Flow<Pair<Boolean, SwipeDirection?>>) = swipeFlow.combine(guideRepository.couldShowAnimatingGuide){
        a, b -> a to b
    }.transformLatest { swipe ->
        val state = swipe.second
        // When the repository disallows the guide, the swipe state is ignored.
        if (!state) return@transformLatest emitAll(hiddenFlow)
        val swipeState = swipe.first.first

        val isSwiping = swipeState

        val direction = swipe.first.second

        val hasSwipedUp = direction == SwipeDirection.Up

        val doShowHint = !isSwiping && hasSwipedUp.not()

        val f = if (doShowHint) animationFlow else hiddenFlow

        emitAll(f)
    }
    companion object {
        const val hintInitialDelay = 5_000L
        const val hintShowingDelay = 500L
        const val hintSlideLength = 500L
    }
}
