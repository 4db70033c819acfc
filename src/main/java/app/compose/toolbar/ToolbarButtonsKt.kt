/*
 * Draws 40dp card-shaped toolbar icon buttons. The back, home and menu variants each fix an icon
 * and an elevation rule, then delegate to BaseToolbarButton. BaseToolbarButton renders the tinted
 * icon centred in a card, plus an optional animated badge dot. No state is kept between calls; the
 * dot appears only when the visible argument is true.
 */
package app.compose.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.component.Circle
import app.ui.theme.Spacing
import app.ui.theme.fab
import app.ui.theme.sollafenShapes
import taxi.tap30.passenger.core.compose.R

@Composable
fun ToolbarBackButton(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    elevated: Boolean = true,
    elevation: Dp = Spacing.default,
    onClick: () -> Unit
) {
    // The layout direction is read from the composition. In Rtl the button is drawn unchanged; in
    // any other direction the whole button, card included, is rotated 180 degrees.
    val direction = LocalLayoutDirection.current

    BaseToolbarButton(
        iconRes = R.drawable.ic_back,
        color = color,
        contentDescription = contentDescription,
        elevation = if (elevated) elevation else Spacing.zero,
        onClick = onClick,
        modifier = modifier
            .then(
                if (direction == LayoutDirection.Rtl) Modifier
                else Modifier.rotate(degrees = 180f)
            )
    )
}


@Composable
fun ToolbarHomeButton(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    elevated: Boolean = true,
    elevation: Dp = Spacing.default,
    onClick: () -> Unit
) {


    // No visible argument is passed here, so the home button keeps the default false and never
    // shows the badge dot.
    BaseToolbarButton(
        iconRes = R.drawable.ic_home_fav,
        color = color,
        contentDescription = contentDescription,
        elevation = if (elevated) elevation else Spacing.zero,
        onClick = onClick,
        modifier = modifier
    )
}


@Composable
fun ToolbarMenuButton(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    color: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    elevated: Boolean = true,
    onClick: () -> Unit
) {

    // This variant takes no elevation value, so elevated can only choose between Spacing.default
    // and Spacing.zero.
    val elevation = if (elevated) Spacing.default else Spacing.zero

    BaseToolbarButton(
        iconRes = R.drawable.ic_menu,
        color = color,
        visible = visible,
        contentDescription = contentDescription,
        elevation = elevation,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun BaseToolbarButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_menu,
    visible: Boolean = false,
    color: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    elevation: Dp = Spacing.default,
    onClick: () -> Unit
) {

    // The caller's modifier comes before the fixed 40dp size. The background is always the theme
    // background, whatever tint colour is passed.
    Card(
        modifier = modifier
            .size(40.dp),
        shape = sollafenShapes.medium,
        backgroundColor = MaterialTheme.colors.background,
        elevation = elevation,
    ) {

        // Only the content Box handles clicks, not the Card itself. TopStart is the fallback
        // placement for children; the icon overrides it with Center.
        Box(Modifier.clickable(onClick = onClick), contentAlignment = Alignment.TopStart) {
            val iconModifier = Modifier
                .size(24.dp)
                .align(Alignment.Center)
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = iconModifier,
                tint = color,
            )

            // Small badge dot in the top-start corner, scaled in and out
            AnimatedVisibility(visible, enter = scaleIn(tween(120)), exit = scaleOut(tween(120))) {
                // The second padding and the size give a 10dp dot inside a 14dp fab-shaped
                // background, so a 2dp ring of background colour surrounds it. The whole badge
                // sits 8dp in from the top-start corner.
                Circle(
                    color = MaterialTheme.colors.secondaryVariant,
                    modifier = Modifier
                        .padding(8.dp)
                        .background(MaterialTheme.colors.background, MaterialTheme.shapes.fab)
                        .padding(2.dp)
                        .size(10.dp)
                        .align(Alignment.TopStart)
                )
            }
        }
    }
}
