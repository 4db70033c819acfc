package app.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.bellaza.icons.BellazaIcons
import app.bellaza.R
import dev.icerock.moko.resources.ImageResource as DrawableResource
import dev.icerock.moko.resources.StringResource

/**
 * Kotlin form of IncidentType.java (decompiled Compose code): the icon and title getters are
 * composable, so Kotlin callers read them as properties during composition.
 */
enum class IncidentType {
    SpeedBump,
    SpeedLimitCamera,
    Police;

    val icon: DrawableResource
        @Composable
        @ReadOnlyComposable
        get() = when (this) {
            SpeedBump -> BellazaIcons.ic_bellaza_speed_bump
            SpeedLimitCamera -> BellazaIcons.ic_bellaza_speed_camera
            Police -> BellazaIcons.ic_bellaza_police
        }

    val title: StringResource
        @Composable
        @ReadOnlyComposable
        get() = when (this) {
            SpeedBump -> StringResource(R.string.bellaza_speed_bump)
            SpeedLimitCamera -> StringResource(R.string.bellaza_speed_limit_camera)
            Police -> StringResource(R.string.bellaza_police)
        }
}
