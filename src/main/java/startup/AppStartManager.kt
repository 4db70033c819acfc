package startup

import app.config4.GoogleAdIdUseCase
import app.config4.UserIdUseCase
import app.state4.AppConfigRepository
import app.state4.DeviceInfoStore
import app.state4.RideRepository
import app.state4.ServiceCategoriesRepository
import data.SessionRepository
import launcher.AppShortcutManager
import profile.ProfileDataManager
import ridestatus.ActiveRideManager

/**
 * Runs the app's start: counts the launch, syncs the user and profile, loads the config, the
 * service categories and the active ride.
 */
class AppStartManager(
    private val launchCounter: LaunchCounter,
    private val appStartTimer: AppStartTimer,
    private val sessionRepository: SessionRepository,
    private val profileInfoSyncer: ProfileInfoSyncer,
    private val userInfoSyncer: UserInfoSyncer,
    private val profileDataManager: ProfileDataManager,
    private val appDataCleaner: AppDataCleaner,
    private val activeRideManager: ActiveRideManager,
    private val appShortcutManager: AppShortcutManager,
    private val userIdUseCase: UserIdUseCase,
    private val googleAdIdUseCase: GoogleAdIdUseCase,
    private val deviceInfoStore: DeviceInfoStore,
    private val appConfigRepository: AppConfigRepository,
    private val serviceCategoriesRepository: ServiceCategoriesRepository,
    private val rideRepository: RideRepository,
)
