package taxi.tap30.passenger.feature.home.ridepreview.main

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

public fun Fragment.ridePreviewFragmentScope(): () -> ViewModelOwner {
    val fragment = this

    // The fragment is both store and state owner, so the view model lives only as long as this
    // fragment.
    return { ViewModelOwner.from(fragment, fragment) }
}
