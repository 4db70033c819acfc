/*
 * Shows a full-screen prompt whose title, description, button label and icon switch on a single
 * permission flag from the view model, and arranges them side by side in landscape or stacked in
 * portrait. PermissionScreen reads the state, sets the system bar colors, passes the state to
 * HandlePermissionActions and picks the texts and icon. PermissionDetailContent only lays these
 * out and forwards the button tap. The view model arrives as a lambda and is called again at each
 * use, including inside the click handler.
 */
package app.permission.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.compositionlocal.LocalConfiguration
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.screen.ScreenOrientation
import app.shapes.CalbevanTheme
import app.ui.viewmodel.state
import dev.icerock.moko.resources.ImageResource as DrawableResource
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import platform.PlatformColors
import component2.HandlePermissionActions
import component2.PermissionBackgroundContent
import component2.PermissionDetailContentInfo

@Composable
public fun PermissionScreen(permissionViewModel: () -> PermissionViewModel, modifier: Modifier = Modifier) {

    // The state is read once per composition, so every branch below works from the same snapshot.
    val state by permissionViewModel().state()

    // For example, when this is true the title is bellaza_access_to_your_gps, the button is
    // bellaza_turn_gps_on and the icon is ic_bellaza_no_gps; when false, the location and
    // access-permission variants are used.
    val permissionGranted: Boolean = state.isPermissionGranted

    // A transparent status bar lets the background draw beneath it, which is why the detail
    // content below needs safe-drawing padding.
    PlatformColors(
        statusBarColor = Color.Transparent,
        navigationBarColor = CalbevanTheme.colors.surface.primary
    )

    HandlePermissionActions(
        state = state,
        permissionViewModel = permissionViewModel,
    )

    // Remembered so the same source survives recomposition; with indication set to null, the
    // swallowed taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = CalbevanTheme.colors.surface.background)
            // swallows clicks so they do not reach content underneath
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first inside the Box, so it sits under the detail content.
        PermissionBackgroundContent(
            modifier = Modifier.fillMaxSize(),
        )
        // The strings are resolved here, so PermissionDetailContent receives plain text and never
        // sees the permission flag; the button tap calls back into the view model.
        PermissionDetailContent(
            title = stringResource(
                if (permissionGranted) {
                    BellazaStrings.bellaza_access_to_your_gps
                } else {
                    BellazaStrings.bellaza_access_to_your_location
                }
            ),
            description = stringResource(
                if (permissionGranted) {
                    BellazaStrings.bellaza_access_to_your_gps_description
                } else {
                    BellazaStrings.bellaza_access_to_your_location_description
                }
            ),
            buttonText = stringResource(
                if (permissionGranted) {
                    BellazaStrings.bellaza_turn_gps_on
                } else {
                    BellazaStrings.bellaza_access_permission
                }
            ),
            icon = if (permissionGranted) {
                BellazaIcons.ic_bellaza_no_gps
            } else {
                BellazaIcons.ic_bellaza_car_location
            },
            modifier = Modifier.safeDrawingPadding(),
            onAccessPermissionClicked = {
                permissionViewModel().onAccessPermissionClicked()
            },
        )
    }
}

/**
 * Lays out a decorative icon, plus a title, description and action button drawn by
 * PermissionDetailContentInfo, choosing the arrangement from the current configuration's
 * orientation.
 */
@Composable
fun PermissionDetailContent(
    title: String,
    description: String,
    buttonText: String,
    icon: DrawableResource,
    modifier: Modifier = Modifier,
    onAccessPermissionClicked: () -> Unit,
) {
    // Despite its name, this holds the whole configuration; only its orientation field is used.
    val screenOrientation = LocalConfiguration.current
    when (screenOrientation.orientation) {
        ScreenOrientation.Landscape -> {
            // Both children get weight 1f, so the icon and the text each take half the width.
            Row(
                modifier = modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Fit keeps the aspect ratio within the half-width box, and the Center
                    // alignment overrides the box's TopStart default.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        contentScale = ContentScale.Fit,
                    )
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // Bottom arrangement pins the title, text and button to the lower edge of the
                    // right half.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        PermissionDetailContentInfo(
                            title = title,
                            content = description,
                            buttonTitle = buttonText,
                            onAccessPermissionClicked = onAccessPermissionClicked,
                        )
                    }
                }
            }
        }

        ScreenOrientation.Portrait -> {
            // This Column does not fill the screen itself; it takes its size from the modifier the
            // caller passes in.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Weight 1f makes the icon box take all the height left after the unweighted info
                // column below is measured.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // FillWidth scales the icon to the full width and keeps its aspect ratio, so
                    // its height follows the width.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                // When reached from PermissionScreen, the outer safeDrawingPadding has already
                // consumed these insets, so this padding adds no further space there.
                Column(
                    modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    PermissionDetailContentInfo(
                        title = title,
                        content = description,
                        buttonTitle = buttonText,
                        onAccessPermissionClicked = onAccessPermissionClicked,
                    )
                }
            }
        }
    }
}
