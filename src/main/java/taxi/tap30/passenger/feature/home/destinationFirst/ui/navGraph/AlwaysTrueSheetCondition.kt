/*
 * Supplies the modal bottom sheet's confirm-state-change predicate, approving every requested
 * transition.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

/**
 * Bottom-sheet state change condition that accepts every change.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object AlwaysTrueSheetCondition : (ModalBottomSheetValue) -> Boolean {
    /**
     * The value is ignored, so Hidden, Expanded and HalfExpanded all pass.
     */
    override fun invoke(value: ModalBottomSheetValue): Boolean = true
}
