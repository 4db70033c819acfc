package taxi.tap30.passenger.feature.home.ridepreview.main

import androidx.fragment.app.Fragment
import app.modules.passenger.feature.home.ride.RideLocationViewModel

// Handler that ignores the received value.
public val Fragment.ridePreviewActionHandler: (RideLocationViewModel.RideLocationAction) -> Unit
    get() = {  }
