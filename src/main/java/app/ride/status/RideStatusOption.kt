package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.architecture.StringResource
import designsystem.button.ButtonIcon
import taxi.tap30.passenger.core.compose.R

/**
 * Kotlin form of RideStatusOption.java (decompiled Compose code that Kotlin callers cannot use).
 * Options are stateless singletons; their getters read only resources and must run during
 * composition.
 */
@Immutable
interface RideStatusOption {

    val buttonText: StringResource
        @Composable get

    val iconContent: ButtonIcon?
        @Composable get

    object ShareRide2 : RideStatusOption {
        override val buttonText: StringResource
            @Composable get() = StringResource.ResStringResource(R.string.share_ride)

        override val iconContent: ButtonIcon?
            @Composable get() = null
    }

    object SafetyGuide : RideStatusOption {
        override val buttonText: StringResource
            @Composable get() = StringResource.ResStringResource(R.string.guide)

        override val iconContent: ButtonIcon?
            @Composable get() = null
    }
}
