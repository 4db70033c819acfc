package app.ui.scaffold

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * State of the [TouchableBottomSheetState] composable
 *
 * @param initialValue The initial value the sheet should start at
 * @param animationSpec The default animation that will be used to animate to a new state
 */
@ExperimentalMaterialApi
@Stable
class TouchableBottomSheetState(
        initialValue: BottomSheetValue,
        animationSpec: AnimationSpec<Float> = SpringSpec<Float>(),
        confirmStateChange: (BottomSheetValue) -> Boolean = { true }
) : SwipeableState2<BottomSheetValue>(
        initialValue = initialValue,
        animationSpec = animationSpec,
        confirmStateChange = confirmStateChange
) {
    /**
     * The nestedScrollConnection handle the touch and link it with sheet enter/exit state
     */
    internal val nestedScrollConnection: NestedScrollConnection =
            TouchableBottomSheetDefaults.getPreUpPostDownNestedScrollConnection(this)

    /**
     * determines if this sheet has expanded Anchor in its Anchors.
     */
    internal val hasExpandedState: Boolean
        get() = anchors.containsValue(BottomSheetValue.Expanded)

    /**
     * Whether the sheet is expanded
     */
    val isExpanded: Boolean get() = currentValue == BottomSheetValue.Expanded

    /**
     * Whether the sheet is collapsed
     */
    val isCollapsed: Boolean get() = currentValue == BottomSheetValue.Collapsed

    /**
     * Collapse sheet into collapsed (Show Sheet) anchor.
     */
    suspend fun collapse() = animateTo(BottomSheetValue.Collapsed)

    /**
     * Expand sheet in a way that if it has an ExpandedAnchor it will open that anchor and if it doesn't expanded anchor
     * then it will be collapsed into collapsed anchor.
     */
    suspend fun expand() = animateTo(
            if (hasExpandedState) BottomSheetValue.Expanded
            else BottomSheetValue.Collapsed
    )

    // The Saver stores only currentValue, so any other sheet state is not saved. On restore, a new
    // state starts at that saved value and takes animationSpec and confirmStateChange from the
    // arguments given here, not from the saved instance. Callers should pass the same ones used
    // when the state was first created, or a restored sheet will animate differently or accept and
    // veto changes differently than before.
    companion object {

        /**
         * The default [Saver] implementation for [TouchableBottomSheetState].
         */
        fun Saver(
                animationSpec: AnimationSpec<Float>,
                confirmStateChange: (BottomSheetValue) -> Boolean
        ): Saver<TouchableBottomSheetState, *> = Saver(
                save = { it.currentValue },
                restore = {
                    TouchableBottomSheetState(
                            initialValue = it,
                            animationSpec = animationSpec,
                            confirmStateChange = confirmStateChange
                    )
                }
        )
    }
}
