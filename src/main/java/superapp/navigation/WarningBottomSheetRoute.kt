/*
 * Shows a fixed warning bottom sheet whose title, body, button label and yellow warning icon all
 * come from resources. Its single button pops the back stack, closing the sheet. The route keeps
 * no state; navController is its only dependency.
 */
package superapp.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import superapp.ui.component.WarningBottomSheet
import taxi.tap30.passenger.feature.superapp.R

class WarningBottomSheetRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // stringResource and painterResource are resolved during composition, so the texts follow
        // the current configuration, such as the locale.
        WarningBottomSheet(
            onButtonClick = {
                navController.popBackStack()
            },
            titleText = stringResource(R.string.asynchronous_services_not_available),
            bodyText = stringResource(R.string.your_current_must_end),
            buttonTitle = stringResource(R.string.i_got_it),
            iconResource = painterResource(R.drawable.warning_yellow)
        )
    }
}
