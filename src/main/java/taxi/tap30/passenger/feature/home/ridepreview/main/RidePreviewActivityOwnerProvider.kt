package taxi.tap30.passenger.feature.home.ridepreview.main

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

public fun Fragment.ridePreviewActivityOwner(): () -> ViewModelOwner {
    val fragment = this

    // The activity is both store and state owner. requireActivity throws if the fragment is
    // detached.
    return { ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity()) }
}
