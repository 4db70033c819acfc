/*
 * Draws the discount list from the view model's state and turns one-shot state events into side
 * effects. A navAddDiscount event navigates to the add-discount route. A showMessage event shows a
 * warning-styled toast with the resolved string resource. The back click forwards the current
 * shouldUpdateRidePreview flag to the caller.
 */
package discount.ui.discountlist2

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.discount.DiscountRoute
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import compose.extension.state
import ui.snackbar.localToast as LocalToast

@Composable
internal fun DiscountListComposable(
    viewModel: DiscountListViewModel,
    onBackClick: (shouldUpdateRidePreview: Boolean) -> Unit
) {
    val uiState = viewModel.state<DiscountListViewModel.State>().value
    val navController = LocalNavigation.current
    val snackbarController = LocalToast.current
    val ctx = LocalContext.current
    // Theme colors and the context are captured in the composable body so the toast callback below
    // can use them.
    val backgroundColor = GalrotixTheme.colors.surface.warning
    val onBackgroundColor = GalrotixTheme.colors.content.onWarning
    Box {
        DiscountList(
            uiState.rewards,
            onAddDiscountClick = viewModel::onAddDiscountClick,
            onDiscountButtonClick = viewModel::onDiscountButtonClick,
            onBackClick = { onBackClick(uiState.shouldUpdateRidePreview) }
        )
    }
    uiState.navAddDiscount.observe {
        navController.navigate(DiscountRoute.AddDiscountScreen.route)
    }
    // The message is a string resource id that is resolved through the captured context.
    uiState.showMessage.observe { message ->
        snackbarController.value.custom(
            message = ctx.getString(message),
            backgroundColor = backgroundColor,
            contentColor = onBackgroundColor,
            icon = Icons.Filled.Warning
        )
    }
}
