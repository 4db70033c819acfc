/*
 * Supplies the content for the installing-update bottom sheet: a modal sheet with an info icon
 * above a centered title and description read from string resources, and no action bar.
 */
package superapp.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import designsystem.icons.AppIcon
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.feature.superapp.R

internal object BottomSheetNavGraphLambdas {
    /**
     * Held as a lambda value so a navigation destination can take it as its content; the back
     * stack entry parameter is never read.
     */
    val composableLambda: @Composable (NavBackStackEntry) -> Unit = {
        GalrotixModalBottomSheet(
            image =
            with(GalrotixTheme) {
                // with(GalrotixTheme) brings the theme's icons into scope so the high-priority
                // light info spot icon can be chosen.
                GalrotixModalImage.Default(
                    AppIcon(
                        icons.spot.highPriority.light.info
                    )
                )
            },
            galrotixParagraphConfig =
            GalrotixParagraphConfig(
                layout = TextAlignment.CenterTextAlignment,
                title = stringResource(id = R.string.installing_update_title),
                description = stringResource(id = R.string.install_update_description)
            ),
            actionBar = null
        )
    }
}
