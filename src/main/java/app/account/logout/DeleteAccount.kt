/*
 * Logs the user out and wipes all local account state. execute first calls the SSO logout source
 * and captures any failure instead of letting it escape. It then either rethrows that failure or
 * goes on to clearLocalData. clearLocalData removes the account token and web data, and tells each
 * data store that the user has logged out. It also marks the user unavailable, cancels ride
 * polling and empties the ride caches. Shared preferences are deleted last.
 */
package app.account.logout

import app.auth6.AuthTokenStore
import app.credit.CreditDataStore
import app.state4.DeviceInfoStore
import app.ride.state2.RideRequestStore
import app.ride.cache.RideCache
import app.ride.cache.TripRouteCache
import ride.mapping2.Dispatcher2
import app.ride.schedule.RideScheduler
import app.profile2.ProfileRepository
import app.sso.SessionCleaner
import app.state3.SsoLogoutSource
import auth.status.UserDataStore
import datastore.HintsStore
import datastore.PrebookStore
import notifications.NotificationsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import ride.notification.AppNotifier
import taxi.tap30.core.usecase.UserStatus

class DeleteAccount(
    private val accountManager: AuthTokenStore,
    private val deviceInfoRepository: DeviceInfoStore,
    private val userDataStore: UserDataStore,
    private val creditDataStore: CreditDataStore,
    private val prebookDataStore: PrebookStore,
    private val rideRequestDataStore: RideRequestStore,
    private val hintsDataStore: HintsStore,
    private val profileDataStore: ProfileRepository,
    private val notificationHandler: AppNotifier,
    private val pollingJobScheduler: RideScheduler,
    private val isInRideDataStore: RideCache,
    private val tripRouteDataStore: TripRouteCache,
    private val deleteSharedPreferencesUseCase: DeleteEverythingAction,
    private val clearWebViewDataUseCase: ClearWebViewData,
    private val ssoLogout: SsoLogoutSource
) : KoinComponent {

    /**
     * All three of these fields are resolved lazily from Koin, so each one is first looked up when
     * clearLocalData runs and not at construction.
     */
    private val userSessionStore: NotificationsRepository by KoinJavaComponent.inject<NotificationsRepository>(NotificationsRepository::class.java)
    private val rideStore by inject<Dispatcher2>()
    private val sessionCleaner by inject<SessionCleaner>()
    /**
     * The steps run one after another with no error handling, so an exception from any store stops
     * every step after it.
     */
    private fun clearLocalData(){
        accountManager.deleteAccount()
        clearWebViewDataUseCase.execute()
        profileDataStore.userLoggedOut()
        creditDataStore.userLoggedOut()
        rideRequestDataStore.userLoggedOut()
        hintsDataStore.userLoggedOut()
        prebookDataStore.userLoggedOut()
        userSessionStore.userLoggedOut()
        userDataStore.updateUserStatus(UserStatus.Unavailable)
        deviceInfoRepository.setFCMUpdateNeeded(true)
        pollingJobScheduler.cancel()
        notificationHandler.userLoggedOut()
        isInRideDataStore.clear()
        sessionCleaner.execute()
        tripRouteDataStore.clear()
        // Passing null drops the ride currently held by the dispatcher.
        rideStore.setRide(null)
        deleteSharedPreferencesUseCase.execute()
    }

    // A failed SSO logout only aborts the deletion when isForce is false.
    suspend fun execute(isForce: Boolean = true) {
        // getOrThrow turns a failed Result into an exception, and runCatching captures it, so
        // failures that are thrown and failures that are returned both end up in result.
        val result = runCatching { ssoLogout.ssoLogout().getOrThrow() }
        // With the default isForce of true, a failed SSO logout is ignored and local data is still
        // cleared.
        if (result.isFailure && !isForce) {
            // exceptionOrNull is non-null for any failed Result, so the fallback message only
            // guards the type.
            throw result.exceptionOrNull() ?: Exception("Unknown error")
        }
        clearLocalData()
    }

}
