/*
 * Adds the options sheet to the nav graph under the Options destination's navigation name and
 * passes its callbacks through.
 */
package bnploptions

import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavGraphBuilder
import bnpl.BnplInfoSection
import bnpl.navigation.BnplDestination
import com.google.accompanist.navigation.material.bottomSheet

/**
 * The pay-later options sheet (history, FAQ, terms, deactivation) as a bottom-sheet destination.
 */
@OptIn(ExperimentalMaterialApi::class)
fun NavGraphBuilder.redesignedBnplOptionsRoute(
    onNavigation: (BnplInfoSection) -> Unit,
    onBackPressed: () -> Unit,
) {
    bottomSheet(BnplDestination.HomeDestination.Options.navigationName()) {
        // Row clicks go straight to onNavigation with the chosen section, and dismissing calls
        // onBackPressed.
        RedesignedBnplOptionsBottomSheet(
            onDismissClick = onBackPressed,
            onItemClicked = onNavigation,
        )
    }
}
