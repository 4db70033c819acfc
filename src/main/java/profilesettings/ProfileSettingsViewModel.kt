package profilesettings

import androidx.lifecycle.ViewModel

/**
 * The view model of the profile settings screen.
 */
class ProfileSettingsViewModel : ViewModel()
