/*
 * Maps swipe state and the repository's text-guide permission to a GuideTextVisibility stream.
 * Each new pair from combine restarts transformLatest. If swiping stops within 1000 ms, the
 * pending delayed hide is cancelled and Visible is emitted instead.
 */
package finding.guide

import app.findingdriver.BottomSheetGuide
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import ui.safeclick.GuideTextVisibility
import ui.safeclick.SwipeDirection

class FindingGuideTextState(
    private val guideRepository : BottomSheetGuide
)  {

    private val delayedGoneFlow = flow {
        delay(1000)
        emit(GuideTextVisibility.Gone)
    }

    private val goneFlow = flow {
        emit(GuideTextVisibility.Gone)
    }

    private val visibleFlow = flow {
        emit(GuideTextVisibility.Visible)
    }

    // Hides the text guide after a delay while swiping, at once after a swipe up, and shows it otherwise.
    fun execute(swipingFlow: Flow<Pair<Boolean, SwipeDirection?>>) = swipingFlow.combine(guideRepository.couldShowTextGuide) {
        a, b -> a to b
    }.transformLatest { (swipe, doShowTextGuide) ->
        val f = if (doShowTextGuide.not())
            goneFlow
        else
            when (swipe.first) {
                // An ongoing swipe takes priority over direction and always gets the delayed hide,
                // even if the last direction was Up.
                true -> delayedGoneFlow
                else -> if (swipe.second == SwipeDirection.Up) goneFlow else visibleFlow
            }

        emitAll(f)
    }
}
