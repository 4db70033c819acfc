/*
 * Registers the penalty-details destination as a bottom sheet and shows the redesigned sheet for
 * the penalty returned by the caller.
 */
package penaltydetails

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import bnpl.navigation.BnplDestination
import taxi.tap30.passenger.domain.entity.Penalty

fun NavGraphBuilder.redesignedPenaltyDetailsRoute(
    getPenalty: () -> Penalty?,
    onDismissClick: () -> Unit,
) {
    bottomSheet(BnplDestination.HomeDestination.PenaltyDetails.navigationName()) {
        // When getPenalty returns null, the sheet content renders nothing.
        val penalty = getPenalty() ?: return@bottomSheet

        RedesignedPenaltyDetailsBottomSheet(penalty, onDismissClick)
    }
}
