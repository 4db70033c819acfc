package locationpermission

import androidx.lifecycle.ViewModel

/**
 * The view model of the location permission request.
 */
class LocationPermissionViewModel : ViewModel()
