/*
 * Wraps the Material 3 medium top app bar with theme colors and an icon navigation button, and
 * shrinks the title as the bar collapses. The title style is interpolated from scrollBehavior's
 * collapsedFraction each time the bar recomposes. The same scrollBehavior must also be linked to
 * the scrolling content, or the bar never moves. The helper below supplies an exit-until-collapsed
 * behavior for this.
 */
package components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.GalrotixTheme as AppTheme2
import designsystem.components.GalrotixIconButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GalrotixCollapsingTopAppBar(
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = AppTheme2.icons.filled.arrowBack,
) {
    // collapsedFraction runs from 0 when expanded to 1 when collapsed, and reading it here
    // recomposes the bar as it changes.
    val collapsedFraction = scrollBehavior.state.collapsedFraction
    // For example, at fraction 0.5 the title style lies halfway between headline.medium and
    // label.medium.
    val titleStyle = lerp(
        start = AppTheme2.typography.headline.medium,
        stop = AppTheme2.typography.label.medium,
        fraction = collapsedFraction,
    )

    // The container color and the scrolled container color are the same, so the background does
    // not change when content scrolls under the bar.
    MediumTopAppBar(
        title = {
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis, // Add ellipses when text overflows
                style = titleStyle,
            )
        },
        navigationIcon = {
            GalrotixIconButton(
                icon = icon,
                onClick = onNavigationClick,
            )
        },
        scrollBehavior = scrollBehavior,
        modifier = modifier,
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = AppTheme2.colors.surface.primary,
            scrolledContainerColor = AppTheme2.colors.surface.primary,
            navigationIconContentColor = AppTheme2.colors.content.primary,
            titleContentColor = AppTheme2.colors.content.primary,
        ),
    )
}

/**
 * With this behavior the bar collapses as content scrolls up and expands again only once the
 * content is back at its top.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberGalrotixExitUntilCollapsedScrollBehavior(): TopAppBarScrollBehavior {
    return TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
}
