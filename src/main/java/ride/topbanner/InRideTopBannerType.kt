package ride.topbanner

import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import app.incentive.model.IncentiveDisplayText
import ride.topbanner.components.CollapsedInRideTopBanner
import ride.topbanner.components.ReturnRideInRideTopBanner

/**
 * Sealed class representing different types of in-ride top banners.
 * Each subclass corresponds to a specific banner experience based on its specification.
 */
@Immutable
sealed class InRideTopBannerType {

    // The names the banner components and mappers use for the two kinds.
    typealias IncentiveBannerType = Incentive
    typealias CollapsedBannerType = Collapsed

    /**
     * Data class representing an incentive banner specification.
     *
     * This specification includes dynamic content used in banner components.
     *
     * @property displayText The text to display in the incentive banner.
     */
    data class Incentive(
        val displayText: IncentiveDisplayText
    ) : InRideTopBannerType() {
        @Composable
        override fun Banner(
            modifier: Modifier
        ) {
            // The incentive banner is rendered by ReturnRideInRideTopBanner, which receives this
            // instance for its display text.
            ReturnRideInRideTopBanner(this, modifier)
        }
    }

    /**
     * Data class representing the collapsed banner.
     *
     * @property title The text to display in the collapsed banner.
     * @property imageUrl The image URL to display in the collapsed banner.
     */
    data class Collapsed(
        val title: String,
        val imageUrl: String,
    ) : InRideTopBannerType() {
        @Composable
        override fun Banner(
            modifier: Modifier
        ) {
            // The collapsed banner passes itself so the component can read its title and imageUrl.
            CollapsedInRideTopBanner(this, modifier)
        }
    }

    /**
     * Renders the banner for the current type.
     *
     * @param modifier Modifier to be applied to the banner component.
     */
    @Composable
    abstract fun Banner(
        modifier: Modifier
    )

    /**
     * Renders the selected banner within a swipe-to-dismiss container.
     *
     * Swiping the banner triggers the provided `onDismiss` callback.
     *
     * @param onDismiss Callback invoked when the banner is dismissed by swiping.
     * @param modifier Modifier to be applied to the container.
     */
    @Composable
    fun Content(
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The modifier is applied to the inner banner, not to the swipe container. The empty
        // background means nothing is drawn behind the banner while it is being swiped.
        SwipeToDismiss(
            state = rememberDismissState { dismissValue ->
                // A completed swipe to either side dismisses the banner; every state change is accepted
                if (dismissValue == DismissValue.DismissedToEnd || dismissValue == DismissValue.DismissedToStart) onDismiss()
                true
            },
            background = { },
            dismissContent = { Banner(modifier = modifier) }
        )
    }
}
