/*
 * Shows a full-screen, stateless prompt for adding a route: a fixed top bar with back navigation
 * and a FAQ pill action, a cropped illustration, a title, a secondary message and one button for
 * adding an origin and destination. AddRouteScreen passes its three callbacks unchanged to
 * AddRouteContent. The layout holds no state, so every user action leaves through those callbacks
 * and the caller decides what happens next.
 */
package addroute

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.feature.pricelock.R

/**
 * All three parameters have the same type, () -> Unit, so the compiler cannot catch callers that
 * pass them in the wrong order.
 */
@Composable
fun AddRouteContent(
    onBackPressed: () -> Unit,
    onAddRouteClick: () -> Unit,
    onFaqClick: () -> Unit
) {
    // The background comes before statusBarsPadding, so the surface colour also fills the area
    // behind the status bar while the content starts below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar is pinned in its collapsed state. Its back button calls onBackPressed, and
            // its trailing pill calls onFaqClick.
            GalrotixNewTopAppBar(
                behavior = TopAppBarBehavior.Fixed(
                    showNavigationButton = true,
                    onNavigationButtonClick = onBackPressed,
                    trailingType = TopAppTrailingAction.PillTrailingAction(
                        actionTitle = stringResource(id = R.string.price_lock_faq_title),
                        onClick = onFaqClick
                    ),
                    state = GalrotixNewTopAppBarState.Collapsed
                )
            )
            // Inside the outer column, weight(1f) gives this column all the height left after the
            // top bar. Its children are centred horizontally, unlike the bar above.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The modifiers apply in order. The box is inset 16dp on each side, and the 220dp
                // height is measured inside the 6dp top padding. The clip rounds only that inner
                // area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 6.dp)
                        .height(220.dp)
                        .clip(RoundedCornerShape(16.dp)),
                ) {
                    // Crop scales the image to fill the box, keeps its aspect ratio and trims any
                    // overflow. The parent's clip then rounds the corners. A null description
                    // marks the image as decorative for accessibility.
                    Image(
                        painter = painterResource(id = R.drawable.img_price_lock_route_selection),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                Spacer(modifier = Modifier.size(48.dp))
                Text(
                    text = stringResource(id = R.string.price_lock_add_route_title),
                    color = GalrotixTheme.colors.content.primary,
                    textAlign = TextAlign.Center,
                    style = GalrotixTheme.typography.headline.small,
                )
                HaminSpacer(SpacerSize.Type4)
                Text(
                    text = stringResource(id = R.string.price_lock_add_route_empty),
                    color = GalrotixTheme.colors.content.secondary,
                    textAlign = TextAlign.Center,
                    style = GalrotixTheme.typography.body.medium,
                )
                // The spacer sizes are design-system tokens passed to the aliased spacer, while
                // the 48dp gap above is a raw Compose Spacer.
                HaminSpacer(SpacerSize.Type32)
                // The state is fixed at Enabled, so the button can always be tapped. Padding
                // applied after fillMaxWidth makes it 168dp narrower than the screen. For example,
                // a 360dp-wide screen gives a 192dp button. The icon is tinted with the screen's
                // surface colour.
                GalrotixButton(
                    type = ButtonType.Primary,
                    onClick = onAddRouteClick,
                    state = ButtonState.Enabled,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.price_lock_add_origin_destination),
                        iconContent = ButtonIcon.ButtonIconVector(GalrotixTheme.icons.outlined.plus),
                        iconTint = GalrotixTheme.colors.surface.primary
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 84.dp)
                )
            }
        }
    }
}

@Composable
fun AddRouteScreen(
    onBackPressed: () -> Unit,
    onAddRouteClick: () -> Unit,
    onFaqClick: () -> Unit
) {
    // The arguments are positional, so their order must match AddRouteContent's parameters.
    AddRouteContent(onBackPressed, onAddRouteClick, onFaqClick)
}
