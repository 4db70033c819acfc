package route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.icons2.edit
import app.theme2.GalrotixTheme
import app.theme2.ShapesStability
import taxi.tap30.passenger.compose.designsystem.R

/**
 * Action shown at the end of a route row: delete the return trip, edit, or more options. Kotlin
 * form of RouteActionStyle.java, whose objects Kotlin callers cannot use as values.
 */
@Stable
sealed interface RouteActionStyle {

    val contentDescription: String
        @Composable get

    val icon: ImageVector
        @Composable get

    data object DisableReturnAction : RouteActionStyle {
        override val contentDescription: String
            @Composable get() = stringResource(R.string.delete)

        override val icon: ImageVector
            @Composable get() = GalrotixTheme.icons.filled.deleteAlt
    }

    data object EditAction : RouteActionStyle {
        override val contentDescription: String
            @Composable get() = stringResource(R.string.edit)

        override val icon: ImageVector
            @Composable get() = ShapesStability.edit
    }

    data object OptionsAction : RouteActionStyle {
        override val contentDescription: String
            @Composable get() = stringResource(R.string.more)

        override val icon: ImageVector
            @Composable get() = GalrotixTheme.icons.filled.more
    }
}
