/*
 * The view model runs the splash screen. On creation it starts several independent background jobs
 * and a Google Play services check, and a SUCCESS result from that check starts the init and
 * app-config request whose outcome picks the first destination. Screen state lives in
 * SplashViewState.splashState, a Resource that moves from Idle through Loading to Success or
 * Failure, while one-shot navigation goes out through destinationLiveData. Init errors are sorted
 * in handleInitError, and retries come from the retry button or from terms-status changes.
 * retryCount is shared across these paths to back off repeated server errors.
 */
package app.splash

import androidx.annotation.VisibleForTesting
import app.android.ext.consumeAsError
import app.auth6.AuthTokenStore
import app.error.ErrorMessageParser
import app.extensions.execute
import app.navigation.routes4.UserRepository
import app.push.PushTokenSaver
import app.push.SplashInitUseCase
import app.push.UpdateCoreServicesUseCase
import app.push.UpdateDeviceInfoScheduler
import app.push.AppOpenEventTracker
import app.service.StartupExperienceRepository
import app.splash3.TacRepository
import app.startup.RequestOutcome
import app.startup.StartupTracer
import app.state3.Retryable
import app.architecture.StatefulViewModel
import app.dispatch.CoroutineDispatcherProvider
import app.utils.SingleLiveEvent
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import com.google.android.gms.common.ConnectionResult
import ride.mapping2.GetRideUseCase
import taxi.tap30.api.NetworkError
import taxi.tap30.passenger.data.extensions.error
import taxi.tap30.passenger.domain.entity.Ride
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.superapp.user.SuperAppUserUseCase
import actionlogger.FetchAppLogsConfigUseCase
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * isOutroEnabled is read from the startup experience once, at construction, and is not refreshed
 * afterwards.
 */
class SplashViewModel(
    private val accountManager: AuthTokenStore,
    private val userRepository: UserRepository,
    private val checkGooglePlay: GooglePlayServicesChecker,
    private val tacRepository: TacRepository,
    private val getInitAndAppConfigUseCase: SplashInitUseCase,
    private val destinationBuilder: DestinationResolver,
    private val appOpenEventLoggerUseCase: AppOpenEventTracker,
    private val errorParser: ErrorMessageParser,
    private val getRideUseCase: GetRideUseCase,
    private val fetchCoreServicesInitUseCase: Retryable,
    private val updateCoreServicesUseCase: UpdateCoreServicesUseCase,
    private val updateFCMTokenUseCase: PushTokenSaver,
    private val updateDeviceInfoUseCase: UpdateDeviceInfoScheduler,
    private val superAppUserUseCase: SuperAppUserUseCase,
    private val fetchAppLogsConfigUseCase: FetchAppLogsConfigUseCase,
    startupExperienceRepository: StartupExperienceRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModel<SplashViewModel.SplashViewState>(
        SplashViewState(isOutroEnabled = startupExperienceRepository.getStartupExperience().splashAnimation),
        coroutineDispatcherProvider
    ) {

    /**
     * Counts consecutive retried server errors. The success path and every handled non-server
     * branch reset it to 0, and getRetryDelay turns it into a wait.
     */
    private var retryCount: Int = 0

    /**
     * Navigation goes out as a one-shot event, so each destination is delivered once rather than
     * replayed to new observers.
     */
    val destinationLiveData = SingleLiveEvent<Destination>()

    /**
     * The launch-based helpers return at once, so their jobs run concurrently. updateFcmToken,
     * updateCoreServices and updateDeviceInfo call their use cases directly, without launch.
     */
    init {
        SplashMetrics.onSplashShown()
        updateSuperAppUser()
        loadCoreServicesInit()
        updateLogsConfig()
        checkGooglePlayServices()
        observeTacChanges()
        updateFcmToken()
        updateCoreServices()
        updateDeviceInfo()
    }

    private fun updateSuperAppUser() {
        launch {
            execute {
                withContext(ioDispatcher()) { superAppUserUseCase.updateSuperAppUser() }
            }
        }
    }

    /**
     * The Failure state is applied whether or not loadSavedUser succeeds. Only a successful load
     * enables the backoff or the counter reset.
     */
    fun sendInitialError(throwable: Throwable, isFromRetry: Boolean) {
        launch {
            withContext(ioDispatcher()) {
                // When the saved user loads, server errors on retry are backed off first. If it
                // throws, the failure state is applied right away.
                runCatching { userRepository.loadSavedUser() }
                    .onSuccess {
                        // Server errors on retry are backed off before the error screen is shown
                        if (isFromRetry && isServerError(throwable)) {
                            // The first retried 5xx sets the count to 1 and waits 10 s, the second
                            // waits 15 s, and later ones wait 20 s. The wait runs before the error
                            // screen is shown, so that screen appears late.
                            retryCount += 1
                            delay(getRetryDelay(retryCount))
                        } else {
                            // A non-server error or a first attempt clears the counter, so the
                            // next retried server error starts again at 10 s.
                            retryCount = 0
                        }
                    }

                // The message comes from the error() extension and may be null.
                applyState {
                    copy(
                        splashState = Failure(
                            throwable,
                            throwable.error()?.message
                        )
                    )
                }
                SplashMetrics.onErrorScreenShown()
            }
        }
    }

    /**
     * Every terms-status emission triggers a full retry. Emissions that arrive while a request is
     * running are dropped by the Loading guard in loadSuperAppInit.
     */
    private fun observeTacChanges() {
        launch {
            tacRepository.tacStatusChanges().collect {
                retry()
            }
        }
    }

    fun updateCoreServices() {
        updateCoreServicesUseCase.execute()
    }

    fun updateDeviceInfo() {
        updateDeviceInfoUseCase.execute()
    }

    private fun updateLogsConfig() {
        launch {
            withContext(ioDispatcher()) { fetchAppLogsConfigUseCase.execute() }
        }
    }

    private fun loadCoreServicesInit() {
        launch {
            // Any failure is swallowed and the result is ignored, so this job never affects the
            // splash state.
            withContext(ioDispatcher()) { runCatching { fetchCoreServicesInitUseCase.execute() } }
        }
    }

    /**
     * If the check throws, the error is only printed and no init request starts, so the splash
     * state stays Idle until something else calls retry.
     */
    @VisibleForTesting
    fun checkGooglePlayServices() {
        launch {
            runCatching {
                withContext(ioDispatcher()) { checkGooglePlay.coroutine(Unit) }
            }.onSuccess { gmsResult ->
                SplashMetrics.onGmsResult(gmsResult)
                handleGooglePlayResult(gmsResult)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * The shown code always returns false, so handleGooglePlayResult takes its else branch.
     */
    @VisibleForTesting
    fun isDownloaderAvailable(): Boolean {
        return false
    }

    /**
     * Any code other than ConnectionResult.SUCCESS routes to the Play services update destination.
     * When no downloader is available, the code also records NeedsDownload in the state.
     */
    fun handleGooglePlayResult(gmsResult: Int) {
        if (gmsResult == ConnectionResult.SUCCESS) {
            loadSuperAppInit()
        } else {
            launch {
                if (isDownloaderAvailable()) {
                    routeToDestination(Destination.UpdateGooglePlayService(ServiceStatus.NEED_DOWNLOAD))
                } else {
                    routeToDestination(Destination.UpdateGooglePlayService(ServiceStatus.NEED_DOWNLOAD))
                    applyState { copy(splashState = Success(SplashState.NeedsDownload)) }
                }
            }
        }
    }


    /**
     * A null ride is passed through to the resolver unchanged.
     */
    fun toDestination(ride: Ride?) = destinationBuilder.getDestination(ride)

    /**
     * The app routes to Login only after deletion succeeds. A failure is printed and leaves the
     * state unchanged.
     */
    private fun deleteUserAccount() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    accountManager.deleteAccount()
                }
            }.onSuccess {
                routeToDestination(Destination.Login)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * A count of 1 gives 10000 ms and 2 gives 15000 ms. Any other value, including 0 or a negative
     * number, gives 20000 ms.
     */
    fun getRetryDelay(retryCount: Int) = when (retryCount) {
        1 -> 10.seconds.inWholeMilliseconds
        2 -> 15.seconds.inWholeMilliseconds
        else -> 20.seconds.inWholeMilliseconds
    }

    /**
     * Each attempt is limited to API_TIMEOUT. A timeout throws inside runCatching, becomes an
     * ordinary failure and reaches sendInitialError as a non-HTTP error, so no backoff applies.
     */
    fun loadSuperAppInit(isFromRetry: Boolean = false) {
        launch {
            // An init request is already running
            if (currentState.splashState is Loading) return@launch

            applyState { copy(splashState = Loading) }
            val callResult = runCatching {
                withTimeout(API_TIMEOUT.milliseconds) {
                    withContext(ioDispatcher()) {
                        getInitAndAppConfigUseCase.execute()
                    }
                }
            }
            if (callResult.isSuccess) {
                retryCount = 0
                applyState { copy(splashState = Success(SplashState.Completed)) }
                // The ride is read from the current value at this moment, and app-open logging
                // records only whether one exists.
                val currentRide = getRideUseCase.ride.value
                emitDestination(toDestination(currentRide))
                appOpenEventLoggerUseCase.execute(currentRide != null)
            }
            // exceptionOrNull is null on success, so only one of the two outcomes is handled.
            callResult.exceptionOrNull()?.let { handleInitError(it, isFromRetry) }
        }
    }

    fun onRetryClick() {
        SplashMetrics.onRetryTap()
        retry()
    }

    fun updateFcmToken() {
        updateFCMTokenUseCase.execute()
    }

    /**
     * Only Retrofit HTTP errors with codes 500 to 599 count. Connection failures and timeouts
     * return false.
     */
    fun isServerError(throwable: Throwable): Boolean {
        return if (throwable is retrofit2.HttpException) {
            throwable.code() in 500..599
        } else {
            false
        }
    }

    fun retry() {
        loadSuperAppInit(isFromRetry = true)
    }

    /**
     * LiveData's value setter must be called on the main thread. Both callers invoke this outside
     * the IO context.
     */
    fun emitDestination(destination: Destination) {
        SplashMetrics.onSplashExit()
        destinationLiveData.value = destination
    }

    /**
     * This also reports the route to StartupTracer. The success path in loadSuperAppInit calls
     * emitDestination directly and skips this report.
     */
    fun routeToDestination(destination: Destination) {
        StartupTracer.onRouteDecided(destination.toRouteDestination())
        emitDestination(destination)
    }

    /**
     * The blocked, unknown-error and terms cases reset the counter and are stored as Success, so
     * the UI sees a finished outcome. Only sendInitialError produces Failure. A SecurityException
     * deletes the account and routes to Login.
     */
    fun handleInitError(throwable: Throwable, isFromRetry: Boolean) {
        throwable.printStackTrace()
        if (throwable is retrofit2.HttpException) {
            throwable.consumeAsError { _, networkError ->
                when (networkError) {
                    is NetworkError.UserBlockType -> {
                        StartupTracer.refineInitResult(RequestOutcome.UserBlocked)
                        retryCount = 0
                        applyState {
                            copy(
                                splashState = Success(SplashState.UserBlocked(networkError))
                            )
                        }
                    }

                    is NetworkError.UnknownNetworkErrorType -> {
                        retryCount = 0
                        SplashMetrics.onErrorScreenShown()
                        applyState {
                            copy(
                                splashState = Success(
                                    SplashState.Error(errorParser.parse(throwable))
                                )
                            )
                        }
                    }
                    is NetworkError.TacApprove -> {
                        StartupTracer.refineInitResult(RequestOutcome.TacRequired)
                        retryCount = 0
                        applyState {
                            copy(
                                splashState = Success(
                                    SplashState.NeedsTacApprove(
                                        TacInfo(
                                            text = networkError.payload.text,
                                            url = networkError.payload.url,
                                            version = networkError.payload.version
                                        )
                                    )
                                )
                            )
                        }
                    }
                    else -> sendInitialError(throwable, isFromRetry)
                }
            }
        } else if (throwable is SecurityException) {
            retryCount = 0
            deleteUserAccount()
        } else sendInitialError(throwable, isFromRetry)
    }

    companion object {
        /**
         * This is in milliseconds, giving each init attempt 15 s.
         */
        const val API_TIMEOUT = 15000L
    }

    /**
     * These outcomes are carried inside Success, and the error-like ones are among them.
     */
    sealed class SplashState {
        object NeedsDownload : SplashState()
        data class Error(val message: String?) : SplashState()
        data class NeedsTacApprove(val info: TacInfo) : SplashState()
        object Completed : SplashState()
        data class UserBlocked(val userBlockType: NetworkError.UserBlockType) : SplashState()
    }

    /**
     * Updates go through copy in applyState, although splashState is declared var.
     */
    data class SplashViewState(
        var splashState: Resource<SplashState> = Idle,
        val isOutroEnabled: Boolean = false
    )

    /**
     * This is built field by field from the TacApprove error payload.
     */
    data class TacInfo(
        val text: String,
        val url: String,
        val version: Int
    )
}
