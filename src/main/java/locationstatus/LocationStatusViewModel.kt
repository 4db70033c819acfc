package locationstatus

import androidx.lifecycle.ViewModel

/**
 * The view model of the location status, read from [LocationStatusProvider].
 */
class LocationStatusViewModel(
    private val locationStatusProvider: LocationStatusProvider,
) : ViewModel()
