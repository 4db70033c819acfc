/*
 * Builds the splash view model on a Robolectric device without Play services and checks how
 * startup routes. Collaborators the tests don't inspect are answered by proxies. Without a retry,
 * startup goes to the Play services update screen and never requests init. After onRetryClick,
 * init runs once and either completes with the resolved destination or, on a 403 carrying the
 * new-terms code, asks for terms approval. A separate case checks that the terms dialog route
 * returns its arguments whole. Firebase and WorkManager are prepared in init, before any view
 * model exists.
 */
package app.splash

import actionlogger.FetchAppLogsConfigUseCase
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.work.Configuration
import androidx.work.WorkManager
import app.block.BlockStateUseCase
import app.data.repository3.SetReferralUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.AppScope
import app.push.AppConfigInitializer
import app.push.AppOpenEventTracker
import app.push.PushTokenSaver
import app.push.SplashInitUseCase
import app.push.UpdateCoreServicesUseCase
import app.push.UpdateDeviceInfoScheduler
import app.resource.Success
import app.splash.SplashViewModel.SplashState
import app.splash.SplashViewModel.TacInfo
import app.splash.navigation.dialog
import app.splash.navigation.navigator
import app.splash.navigation.parseArguments
import app.state3.RideDataRefresher
import app.testing.awaitOnMainLooper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import destination.SplashTacDialogRoute
import java.lang.reflect.Proxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.feature.splash.usecase.FetchInitAndAppConfigUseCase
import taxi.tap30.passenger.domain.entity.StartupExperience
import taxi.tap30.passenger.launcher.PlayServicesDevice.ShadowPlayServicesUtil

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Counts init requests for this test instance, including ones that throw.
     */
    private var initRequests = 0

    init {
        PrefDelegate.init(context)
        ShadowPlayServicesUtil.installed = false // these cases run on a device without Play services
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", 12_451_000) }
        // The platform pieces the splash starts on creation: push token (Firebase) and device info (WorkManager).
        val registrars = Bundle()
        // Lists the messaging and installations registrars as metadata of the component discovery
        // service, where Firebase's component discovery looks them up through the shadow package
        // manager.
        listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar")
            .forEach { registrars.putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
        shadowOf(context.packageManager).addOrUpdateService(
            ServiceInfo().apply { packageName = context.packageName; name = ComponentDiscoveryService::class.java.name; metaData = registrars },
        )
        val firebase = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("p").build()
        // Initialises the default Firebase app only when none exists, since initialising a second
        // default app throws.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, firebase)
        // WorkManager.initialize throws if it already ran, hence runCatching. Both executors drop
        // every task, so scheduled work never runs.
        runCatching { WorkManager.initialize(context, Configuration.Builder().setExecutor {}.setTaskExecutor {}.build()) }
    }

    /**
     * Builds an implementation of T that answers each call with answer(method name), null by
     * default. Arguments are ignored.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun viewModel(initRequest: () -> Unit) = SplashViewModel(
        answering(), answering(), GooglePlayServicesChecker(context), answering { emptyFlow<Int>() },
        SplashInitUseCase(
            FetchInitAndAppConfigUseCase(answering<RideDataRefresher> { initRequest() }, AppConfigInitializer(answering()), answering(), context, answering()),
            answering { false },
        ),
        DestinationResolver(answering { MutableStateFlow(null) }, answering(), answering { "https://senior.example" }),
        AppOpenEventTracker(answering(), answering()), ErrorMessageParser { "splash failed: ${it.message}" },
        answering<GetRideUseCase> { MutableStateFlow(null) }, answering(),
        UpdateCoreServicesUseCase(
            answering(), SetReferralUseCase(answering()), answering(), answering(), answering(), answering(), answering(),
            answering(), answering(), answering(), BlockStateUseCase(answering()), answering(), answering(), answering(),
            answering<AppScope> { Job().apply { cancel() } }, answering(),
        ),
        PushTokenSaver(answering()), UpdateDeviceInfoScheduler(context), answering(), FetchAppLogsConfigUseCase(answering()),
        answering { StartupExperience(false, false, false, false) }, coroutineDispatcherProvider(),
    )

    /**
     * Fails the test when awaitOnMainLooper reports that the condition never held.
     */
    private fun await(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    /** Robolectric has no Play services, so the splash first routes to their update screen; retry then runs init. */
    private fun viewModelRetriedAfterPlayCheck(initRequest: () -> Unit) = viewModel { initRequests++; initRequest() }.also {
        await { it.destinationLiveData.value != null }
        it.onRetryClick()
    }

    @Test
    fun successfulInitCompletesAndOpensTheResolvedDestination() {
        // A no-op initRequest, so init succeeds.
        val viewModel = viewModelRetriedAfterPlayCheck { }

        await { viewModel.currentState.splashState == Success(SplashState.Completed) }
        // The first destination is replaced by the resolved senior web view. An initRequests count
        // of 1 shows init ran once, and only after the retry.
        assertEquals(Destination.SeniorWebView("https://senior.example"), viewModel.destinationLiveData.value)
        assertEquals(1, initRequests)
    }

    @Test
    fun tacApproveErrorShowsTheTermsToAccept() {
        // A 403 body whose data.code is the new-terms code and whose payload holds version, text
        // and url.
        val body = """{"data":{"code":"NEW_VERSION_OF_TAC_SHOULD_BE_AGREED","message":"Accept the terms",
            "payload":{"version":7,"text":"New terms","url":"https://terms.example"}}}"""
        val viewModel = viewModelRetriedAfterPlayCheck {
            throw HttpException(Response.error<Any>(403, body.toResponseBody("application/json".toMediaType())))
        }

        await { (viewModel.currentState.splashState as? Success)?.data is SplashState.NeedsTacApprove }
        // TacInfo takes the payload's fields in the order text, url, version, so 7 comes last.
        assertEquals(Success(SplashState.NeedsTacApprove(TacInfo("New terms", "https://terms.example", 7))), viewModel.currentState.splashState)
    }

    @Test
    fun termsDialogGetsTheTermsTextAndLinkWhole() {
        // A controller with compose and dialog navigators and a graph of only the splash screen
        // and the terms dialog, which is enough to navigate to the dialog route.
        val navController = NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
            graph = createGraph(startDestination = "splash") {
                composable("splash") {}
                dialog(SplashTacDialogRoute, this) {}
            }
        }
        // The text and link contain '&', '?' and '=', which carry meaning inside a route. Getting
        // them back unchanged shows they survive the round trip.
        val terms = SplashTacDialogRoute("Fares & tips are shown before the ride", "https://terms.example/?v=7&lang=fa", 7)

        // The splash opens the terms dialog with the terms that the refused init carried (SplashScreen).
        navController.navigate(navigator(terms))

        // Parses the top back-stack entry's arguments back into a route; data-class equality
        // compares every field.
        assertEquals(terms, SplashTacDialogRoute.parseArguments(navController.currentBackStackEntry!!.arguments!!))
    }

    @Test
    fun missingPlayServicesRouteToTheirUpdateScreenWithoutInit() {
        // No retry is made, so only the first routing step runs.
        val viewModel = viewModel { initRequests++ }

        await { viewModel.destinationLiveData.value != null }
        // With Play services reported missing, the need-download status is chosen. The state is
        // NeedsDownload and initRequests stays 0.
        assertEquals(Destination.UpdateGooglePlayService(ServiceStatus.NEED_DOWNLOAD), viewModel.destinationLiveData.value)
        assertEquals(Success(SplashState.NeedsDownload), viewModel.currentState.splashState)
        assertEquals(0, initRequests)
    }
}
