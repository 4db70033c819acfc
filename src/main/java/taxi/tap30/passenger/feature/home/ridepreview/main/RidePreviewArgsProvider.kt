package taxi.tap30.passenger.feature.home.ridepreview.main

import android.os.Bundle
import androidx.fragment.app.Fragment

public fun Fragment.ridePreviewArgs(): () -> Bundle {
    val fragment = this

    // Read at call time. Throws IllegalStateException if the fragment has no arguments.
    return { fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments") }
}
