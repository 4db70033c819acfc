/*
 * Shows the loyalty star guide screen. The entry composable reads loyalty state from a view model
 * scoped to the hosting activity. Once that state holds a successful home result, it builds the
 * current tier label and the point total, and maps the season arguments to UI models. It passes
 * these to the screen along with a dismiss action that pops the back stack.
 */
package feature.loyalty.starguide

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.designsystem.extension.getActivity
import app.theme2.LocalNavigation
import compose.extension.localized
import compose.extension.state
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import loyalty.getName
import loyalty.viewmodel.LoyaltyViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.feature.loyalty.R

@Composable
internal fun LoyaltyStarGuideComposable(
    args: LoyaltySeasonsNto,
) {
    val navigation = LocalNavigation.current
    // The view model is scoped to the hosting activity
    val loyaltyViewModel: LoyaltyViewModel =
        koinViewModel(
            scope = currentKoinScope(),
            viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
        )
    val historyState by loyaltyViewModel.state()
    // Returns early and renders nothing while the data is not a LoyaltyHomeSuccess, for example
    // while it is loading or after a failure; a later state change recomposes this function and
    // tries again.
    val loyaltyHomeSuccess = historyState.loyalty.data as? LoyaltyHomeSuccess ?: return
    val currentTierName = loyaltyHomeSuccess.extractCurrentTier()
    val currentPoint = loyaltyHomeSuccess.status.point
    LoyaltyStarGuideScreen(
        currentTier = currentTierName,
        totalStars = currentPoint,
        stars = args.toUiModel(),
        onDismissClick = { navigation.popBackStack() },
        modifier = Modifier,
    )
}

@Composable
private fun LoyaltyHomeSuccess.extractCurrentTier(): String {
    val currentTierType = this.status.activeTierType
    // The tier whose type matches the active tier supplies the coefficient. If no tier matches, or
    // its coefficient is null, the label becomes an empty string.
    val currentTierRideScoreCoefficient =
        this.tiers.find { it.type == currentTierType }?.rideScoreCoefficient?.localized()
            ?: return ""
    // Fills the tier_with_coefficient string with the active tier's name resource and the
    // localized coefficient.
    return stringResource(
        R.string.tier_with_coefficient,
        stringResource(currentTierType.getName()),
        currentTierRideScoreCoefficient,
    )
}

@Composable
private fun LoyaltySeasonsNto.toUiModel(): ImmutableList<StarGuideUiModel> {
    // Keyed on seasons, so the persistent list is rebuilt only when the season list changes, not
    // on every recomposition.
    return remember(this.seasons) {
        persistentListOf(
            *this.seasons.map {
                StarGuideUiModel(
                    title = it.title,
                    pointAmount = it.point.amount,
                    pointExpirationDate = it.point.expirationDate,
                )
            }.toTypedArray(),
        )
    }
}
