package app.ui.scaffold

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

object TouchableBottomSheetDefaults {

    /**
     * Nested scrolling for a vertical sheet: upward drags move the sheet before the content
     * scrolls, downward drags only after the content has scrolled to its top. Flings settle the
     * sheet on an anchor, using the fling's velocity only when the state has velocity handling on.
     */
    @ExperimentalMaterialApi
    fun <T> getPreUpPostDownNestedScrollConnection(state: SwipeableState2<T>): NestedScrollConnection =
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                return if (delta < 0 && source == NestedScrollSource.UserInput) {
                    Offset(0f, state.performDrag(delta))
                } else {
                    Offset.Zero
                }
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                return if (source == NestedScrollSource.UserInput) {
                    Offset(0f, state.performDrag(available.y))
                } else {
                    Offset.Zero
                }
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                val toFling = available.y
                val minBound = state.anchors.keys.minOrNull() ?: Float.NEGATIVE_INFINITY
                return if (toFling < 0 && state.offset.value > minBound) {
                    state.performFling(velocity = flingVelocity(toFling))
                    available
                } else {
                    Velocity.Zero
                }
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                state.performFling(velocity = flingVelocity(available.y))
                return available
            }

            private fun flingVelocity(velocity: Float): Float =
                if (state.isVelocityHandlingEnabled) velocity else 0f
        }
}
