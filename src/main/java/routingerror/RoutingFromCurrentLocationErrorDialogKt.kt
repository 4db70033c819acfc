/*
 * Shows a bottom card telling the user that routing works only from the current location, with an
 * icon, a message and a confirm button. RoutingFromCurrentLocationErrorDialog gets its view model
 * from Koin, registers the action and on-shown handlers, and places the card according to screen
 * orientation. RoutingFromCurrentLocationErrorContent draws the card and reports dismissal through
 * onConfirm. In this dialog, a back press, a tap outside the card and the confirm button all call
 * viewModel.backClicked(). Taps on the card itself are swallowed.
 */
package routingerror

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import platform2.BackHandler
import app.compositionlocal.LocalConfiguration
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.routing.error.HandleRoutingFromCurrentLocationErrorActions
import app.routing.error.HandleRoutingFromCurrentLocationErrorDialogOnShown
import app.screen.ScreenOrientation
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun RoutingFromCurrentLocationErrorDialog() {
    // checkNotNull throws IllegalStateException with this message when no owner is in composition.
    // The owner's store keeps the view model across recompositions.
    val viewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    // Resolving against the owner's viewModelStore and the current Koin scope returns the same
    // instance for as long as that store lives, so the handlers and click lambdas below share one
    // view model.
    val viewModel: RoutingFromCurrentLocationErrorViewModel =
        resolveViewModel(
            RoutingFromCurrentLocationErrorViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            koinScope,
            null,
        )

    // Both handlers receive a lambda that returns the view model rather than the instance itself.
    HandleRoutingFromCurrentLocationErrorActions(routingFromCurrentLocationErrorViewModel = { viewModel })
    HandleRoutingFromCurrentLocationErrorDialogOnShown(routingFromCurrentLocationErrorViewModel = { viewModel })

    val configuration = LocalConfiguration.current

    // The system back press goes to the same backClicked() as the confirm button, so both dismiss
    // the dialog the same way.
    BackHandler(onBack = { viewModel.backClicked() })

    // Portrait lets the content fill the whole screen with the card at the bottom. Landscape
    // confines it to the right half.
    when (configuration.orientation) {
        ScreenOrientation.Portrait -> {
            RoutingFromCurrentLocationErrorContent(
                onConfirm = { viewModel.backClicked() },
            )
        }

        ScreenOrientation.Landscape -> {
            // This click has no ripple and covers the whole row, so a tap on the empty left half
            // also dismisses the dialog.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            viewModel.backClicked()
                        },
            ) {
                // Both boxes have weight 1f, so each gets half the row width. On a 800dp wide
                // screen, this empty box takes 400dp and pushes the card into the other 400dp.
                Box(
                    modifier =
                        Modifier
                            .weight(1f),
                )
                Box(
                    modifier =
                        Modifier
                            .weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    RoutingFromCurrentLocationErrorContent(
                        onConfirm = { viewModel.backClicked() },
                    )
                }
            }
        }
    }
}

@Composable
fun RoutingFromCurrentLocationErrorContent(modifier: Modifier = Modifier, onConfirm: () -> Unit) {

    // The outer box covers all the space it is given, outside the p8 padding. It calls onConfirm
    // on any tap that the card does not consume, and it anchors the card to the bottom center.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .padding(CalbevanTheme.paddings.p8)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    onConfirm()
                },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Clip comes before background so the surface colour follows the r16 rounded shape. The
        // no-op clickable consumes taps on the card so they do not reach the outer box's
        // onConfirm.
        Column(
            modifier =
                Modifier
                    .clip(CalbevanTheme.shapes.r16)
                    .background(color = CalbevanTheme.colors.surface.primary)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Do nothing
                    }
                    .fillMaxWidth()
                    .padding(horizontal = CalbevanTheme.paddings.p16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(12.dp))
            // Color.Unspecified keeps the drawable's own colours instead of tinting it. A null
            // contentDescription marks the icon as decorative for accessibility.
            Icon(
                painter = painterResource(BellazaIcons.ic_bellaza_exclamation_fill_with_circle),
                tint = Color.Unspecified,
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(CalbevanTheme.paddings.p12)
                        .size(48.dp)
                        .clip(CalbevanTheme.shapes.pill)
                        .background(color = CalbevanTheme.colors.surface.primary),
            )
            Spacer(Modifier.size(4.dp))
            // The text is centered both by its alignment in the column and by TextAlign.Center, so
            // wrapped lines also stay centered.
            Text(
                text = stringResource(BellazaStrings.bellaza_routing_only_from_current_location),
                style = CalbevanTheme.typography.headline.small,
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = CalbevanTheme.paddings.p16),
                color = CalbevanTheme.colors.content.primary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.size(32.dp))
            // The button passes onConfirm straight through, so pressing it has the same effect as
            // tapping outside the card.
            CalbevanButton(
                type = ButtonType.Primary,
                size = SizeLevel.Large,
                buttonContent = ButtonIconStyle.PillIconStyle(title = stringResource(BellazaStrings.bellaza_confirm)),
                modifier = Modifier.fillMaxWidth(),
                state = ButtonState.EnabledState,
                onClick = onConfirm,
            )
            // Bottom spacing below the button inside the card.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
