/*
 * Merges a swipe-state flow with the repository's permission flow into a stream of guide
 * visibility values. Each combined update restarts the inner flow through transformLatest, so a
 * hide that is still waiting is cancelled when a newer update arrives.
 */
package app.bottomsheet.guide

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import ride.guide.BottomSheetGuideState
import ui.safeclick.SwipeDirection

class GetBottomSheetTextGuideUseCase(
    private val bottomSheetGuideRepository: BottomSheetGuideState
) {

    enum class GuideVisibility { Gone, Visible }

    fun execute(
        swipingFlow: Flow<Pair<Boolean, SwipeDirection?>>
    ): Flow<GuideVisibility> =
        combine(swipingFlow, bottomSheetGuideRepository.couldShowTextGuide) { swiping, couldShow ->
            swiping to couldShow
        }.transformLatest { (swiping, couldShow) ->
            val (isSwiping, dir) = swiping
            // Hidden when not allowed, hidden after a delay while swiping, hidden when swiped up, else shown
            when {
                !couldShow -> emitAll(goneFlow())
                isSwiping -> emitAll(delayedGoneFlow())
                // Direction is only checked once swiping has stopped, so a null direction falls
                // through to Visible.
                dir == SwipeDirection.Up -> emitAll(goneFlow())
                else -> emitAll(visibleFlow())
            }
        }

    /**
     * Emits Gone after 1,000 ms unless transformLatest cancels it because a newer pair arrived
     * first.
     */
    fun delayedGoneFlow(): Flow<GuideVisibility> = flow {
        delay(1_000)
        emit(GuideVisibility.Gone)
    }

    fun goneFlow(): Flow<GuideVisibility> = flow {
        emit(GuideVisibility.Gone)
    }

    fun visibleFlow(): Flow<GuideVisibility> = flow {
        emit(GuideVisibility.Visible)
    }
}
