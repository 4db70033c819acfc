/*
 * A Compose banner that collects the use case's promotion flow for the given ride screen. It draws
 * the card only once a promotion has been emitted. The button either opens the redirect's url or
 * navigates to the BNPL home screen.
 */
package app.activation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ride.navigation.LocalSollafenNavigator
import app.ride.payment.RideScreen
import app.theme2.GalrotixTheme
import app.ui.component.BnplPromotionCard
import app.view.util.openUrl
import bnpl.usecase.GetBnplPromotionUseCase
import compose.extension.toComposeColorOrNull
import designsystem.button.ButtonState
import taxi.tap30.passenger.domain.entity.bnpl.BnplPromotion
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * The [PromotionBanner] the ride screens inject (written from its callers): the BNPL promotion card of the screen's
 * area while [GetBnplPromotionUseCase] has one, nothing otherwise. Its button opens a redirect's url, or the BNPL home.
 */
class BnplPromotionBanner(private val getBnplPromotionUseCase: GetBnplPromotionUseCase) : PromotionBanner {
    @Composable
    override fun Content(screen: RideScreen, modifier: Modifier) {
        // remember(screen) keeps one flow across recompositions and calls execute again only when
        // screen changes. Without it, each recomposition would start a new collection. The initial
        // value is null.
        val promotion by remember(screen) { getBnplPromotionUseCase.execute(screen) }.collectAsState(null)
        // While no promotion has been emitted, the composable returns early and draws nothing.
        val shown = promotion ?: return
        val context = LocalContext.current
        val navigator = LocalSollafenNavigator.current
        // A colour string that toComposeColorOrNull cannot parse falls back to the theme's primary
        // surface, for the container and the shimmer alike. The shimmer uses the border colour. An
        // ApiCall action ignores its contents and navigates to BNPLHome(false).
        BnplPromotionCard(
            icon = shown.icon,
            text = shown.title,
            buttonLabel = shown.button.text,
            containerColor = shown.backgroundColour.toComposeColorOrNull() ?: GalrotixTheme.colors.surface.primary,
            shimmerColor = shown.borderColour.toComposeColorOrNull() ?: GalrotixTheme.colors.surface.primary,
            buttonState = ButtonState.Enabled,
            onClick = {
                when (val action = shown.button.action) {
                    is BnplPromotion.Action.Redirect -> openUrl(context, action.url)
                    is BnplPromotion.Action.ApiCall -> navigator.navigateToScreen(SollafenScreen.Menu.BNPLHome(false))
                }
            },
            isVisible = true,
            modifier = modifier,
        )
    }
}
