/*
 * Holds the signed-in screen's state and reacts to changes in the user's auth status. The
 * constructor seeds State from the current status, the next navigation step and the startup
 * experience flags. onCreate then refreshes the SSO token and mirrors each status into state. It
 * also deletes the account whenever the status becomes Disconnected, and starts reporting the
 * identified user to Analytics. Failures in the SSO, logout and disconnect paths are printed
 * rather than rethrown.
 */
package app.auth5

import app.account.logout.DeleteAccount
import app.analytics5.CrashReporter as Analytics
import app.dispatch.CoroutineDispatcherProvider
import app.location2.AuthNavigationDestination
import app.location2.GetAuthNavigationDestination
import app.navigation.routes4.UserRepository
import app.service.StartupExperienceRepository
import auth.status.UserDataStore
import app.basevm.BaseViewModel2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.Resource
import app.resource.Success
import sso.SsoTokenUpdater
import taxi.tap30.core.usecase.UserStatus

class LoggedInViewModel(
    getAuthNavigationDestination: GetAuthNavigationDestination,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val userDataStore: UserDataStore,
    private val deleteAccount: DeleteAccount,
    private val ssoTokenUpdater: SsoTokenUpdater,
    private val analytics: Analytics,
    private val userRepository: UserRepository,
    startupExperienceRepository: StartupExperienceRepository,
) : BaseViewModel2<LoggedInViewModel.State>(
    State(
        userStatus = Success(userDataStore.currentUserStatus),
        authNavigationDestination = getAuthNavigationDestination.nextStep,
        isNoSplashEnabled = startupExperienceRepository.startupExperience.noSplash,
        isSplashAnimationEnabled = startupExperienceRepository.startupExperience.let {
            /**
             * Animation needs noSplash as well, so noSplash=false with splashAnimation=true gives
             * false.
             */
            it.noSplash && it.splashAnimation
        }
    ),
    coroutineDispatcherProvider
) {
    private val authNavigationDestination = getAuthNavigationDestination

    data class State(
        val userStatus: Resource<UserStatus>,
        val authNavigationDestination: AuthNavigationDestination,
        val isNoSplashEnabled: Boolean = false,
        val isSplashAnimationEnabled: Boolean = false

    ) {
        /**
         * Computed on each read from isNoSplashEnabled alone, so setDestination never changes it.
         */
        val postLoginDestination: AuthNavigationDestination
            get() = if (isNoSplashEnabled) AuthNavigationDestination.Superapp else AuthNavigationDestination.Splash
    }


    fun setAnalyticsUserId() {
        launch {
            withContext(ioDispatcher()) {
                // The runCatching result is dropped, so an error in either stream ends the
                // reporting without any output.
                runCatching {
                    // combine waits until both streams have emitted, then re-emits on any later
                    // status or profile change. Only identified statuses pass, so other statuses
                    // never set the Analytics user.
                    combine(
                        userDataStore.userAuthStatusStream.filterIsInstance<UserStatus.IdentifiedStatus>(),
                        userRepository.profileFlow()
                    ) { userStatus, profile -> userStatus to profile }
                        .collect { (userStatus, profile) ->
                            val metaData: MutableMap<String, String> = mutableMapOf()
                            profile.phoneNumber?.let {
                                metaData["phone"] = it
                            }
                            // Unlike phone and email, fullName is always written, with first and
                            // last name joined by one space.
                            metaData["fullName"] = "${profile.firstName} ${profile.lastName}"
                            profile.email?.let {
                                metaData["email"] = it
                            }
                            // Runs on every combined emission, so each status or profile change
                            // sends the whole metadata map again.
                            analytics.setUser(userStatus.userId.toString(), metaData)
                        }
                }
            }
        }
    }

    fun updateSsoCookie() {
        launch {
            runCatching {
                ssoTokenUpdater.execute()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    // Logout uses the same deleteAccount call as the Disconnected handler in onCreate.
    fun logout() {
        launch {
            runCatching {
                deleteAccount.execute()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Each launch here starts its own coroutine, so the SSO refresh, both collectors and the
        // Analytics reporting run side by side.
        updateSsoCookie()
        launch {
            withContext(ioDispatcher()) {
                // Collects on the IO dispatcher for the ViewModel's lifetime, and wraps each
                // status, Disconnected included, in Success.
                userDataStore.userAuthStatusStream.collect { userStatus ->
                    applyState { copy(userStatus = Success(userStatus)) }
                }
            }
        }

        // Removes the local account whenever the user status turns disconnected
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    userDataStore.userAuthStatusStream
                        .filter { it == UserStatus.Disconnected }
                        .collect {
                            // Runs for every Disconnected emission, so repeated Disconnected
                            // values call deleteAccount again. An exception stops this collection
                            // and is printed below.
                            deleteAccount.execute()
                        }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

        setAnalyticsUserId()
    }


    fun setDestination(authNavigationDestination: AuthNavigationDestination) {
        // Copies State and replaces only the destination, keeping status and splash flags.
        applyState { withDestination(authNavigationDestination) }
    }

    private fun State.withDestination(authNavigationDestination: AuthNavigationDestination) =
        copy(authNavigationDestination = authNavigationDestination)
}
