/*
 * Each test drives one way a link reaches the app through the Koin graph that PassengerApplication
 * builds: a VIEW intent resolved through the manifest, a new intent to a running MainActivity, a
 * bank payment link, a service tile link, a pinned trip shortcut and a price-drop notification.
 * Most paths pass through DeepLinkDataStore, which turns a URI or intent into a DeepLinkDefinition
 * and keeps the pending one, and then through a SollafenNavigator or DeepLinkHandler resolved from
 * Koin with activity parameters. Device.prepare runs before each test and Koin is stopped after it
 * so the next application can start a fresh graph.
 */
package taxi.tap30.passenger.util.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.navigator.SollafenNavigator
import org.koin.core.parameter.parametersOf
import taxi.sollafen.passenger.feature.credit.bankresult.BankResultActivity
import auth.status.UserDataStore
import deeplink.DeepLinkDataStore
import deeplink3.DeepLinkViewModel
import java.util.concurrent.TimeUnit
import deeplink.DeepLinkDefinition
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.launcher.Device
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.entity.AppServiceType
import app.service.AppServiceFlowUseCase
import android.app.NotificationManager
import android.content.pm.ShortcutManager
import app.notification.PriceDropNotificationAction
import com.zalrerex.cartographer.LatLng
import shortcut.AppShortcutCreator
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.api.PriceChangeData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/** A deep link as the host opens it: the manifest's filter reaches DeepLinkActivity, which hands the URI to MainActivity, whose handler maps the route to its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class DeepLinkActivityTest {
    @Before fun device() = Device.prepare()

    @After fun tearDown() = stopKoin()

    @Test
    fun viewIntentReachesMainActivityWithItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app's own manifest filters.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("tap30://loyalty/store")).setPackage(app.packageName)
        @Suppress("UNCHECKED_CAST")
        val router = Class.forName(app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name) as Class<out Activity>
        // The router has forwarded the link and finished by the end of setup.
        assertTrue(Robolectric.buildActivity(router, view).setup().get().isFinishing)

        val forwarded = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component?.className)
        val store = GlobalContext.get().get<DeepLinkDataStore>()
        val screen = DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Loyalty)
        // setDeepLinkByIntent parses the forwarded intent and keeps the result as the pending
        // link, which the last assertion reads back.
        assertEquals(screen, store.setDeepLinkByIntent(forwarded))
        // An unknown route parses to nothing and leaves the pending link as it was.
        assertNull(store.setDeepLinkByUri(Uri.parse("sollafen://nowhere"), false))
        assertEquals(screen, store.currentDeepLink())
    }

    @Test
    fun linkToTheOpenMainActivityReachesItsNavigation() {
        GlobalContext.get().get<UserDataStore>().updateUserStatus(UserStatus.IdentifiedStatus.Idle(1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sollafen://inbox")))
        val links = main.get().getViewModel<DeepLinkViewModel>().specificEffect
        // The view model emits on its IO dispatcher.
        repeat(50) { if (links.getValue() == null) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } }
        val effect = links.getValue()
        assertEquals(DeepLinkViewModel.Effect.HandleDeepLink(DeepLinkDefinition.MainScreen(SollafenScreen.Menu.Inbox)), effect)
        // Sent on once: no later user-state update sends it again.
        assertNull(GlobalContext.get().get<DeepLinkDataStore>().currentDeepLink())
        // An action link (the full menu's) too: a later start would open the menu again, over the splash's choice.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sollafen://superapp/oneprofile")))
        // The action link is handled without leaving a pending link in the store either.
        assertNull(GlobalContext.get().get<DeepLinkDataStore>().currentDeepLink())
    }

    @Test
    fun bankLinkReachesTheBankResultPageWithItsStatus() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val link = GlobalContext.get().get<DeepLinkDataStore>().parseDeepLink(Uri.parse("sollafen://payment?status=VERIFIED"), false)
        // parametersOf hands the activity and a fresh NavHostController to the navigator's Koin
        // definition.
        GlobalContext.get().get<SollafenNavigator> { parametersOf(activity, NavHostController(activity)) }
            .navigateToScreen((link as DeepLinkDefinition.MainScreen).destination)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BankResultActivity::class.java.name, started.component?.className)
        // The status query parameter must survive parsing and navigation into the started intent's
        // data.
        assertEquals("VERIFIED", started.data?.getQueryParameter("status"))
    }

    /** A bank link waits for the bank result page and hands its result back to the app that opened the link. */
    @Test
    fun bankLinkHandsTheBankResultBack() {
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java)
            .putExtra(DeepLinkActivity.IS_BANK, true).putExtra("extra_token", "t1")
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // Unlike a plain link, the bank link keeps the router open while the bank result page
        // runs.
        assertFalse(router.isFinishing)
        val bank = shadowOf(router).nextStartedActivityForResult
        assertEquals(BankResultActivity::class.java.name, bank.intent.component?.className)
        // The shadow delivers the bank page's reply: RESULT_OK with an intent whose action is
        // "verified".
        shadowOf(router).receiveResult(bank.intent, Activity.RESULT_OK, Intent("verified"))
        // The router passes on both the same result code and the same intent action to its own
        // caller.
        assertEquals(Activity.RESULT_OK to "verified", shadowOf(router).resultCode to shadowOf(router).resultIntent.action)
        assertTrue(router.isFinishing)
    }

    @Test
    fun tileLinkSelectsItsServiceAndOpensTheRideRequest() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // !! makes the test fail here if the tile link does not parse.
        val link = GlobalContext.get().get<DeepLinkDataStore>().parseDeepLink(Uri.parse("tap30://superapp?serviceKey=DELIVERY"), false)!!
        val opened = mutableListOf<SollafenScreen>()
        // A recording navigator takes the place of real navigation, so the test sees exactly which
        // screens the handler asks for.
        val navigator = object : SollafenNavigator { override fun navigateToScreen(screen: SollafenScreen) { opened += screen } }
        GlobalContext.get().get<handler.DeepLinkHandler> { parametersOf(activity.getViewModel<app.auth5.AuthViewModel>(), navigator) }
            .handleDeepLink(activity, link)
        assertEquals(listOf<SollafenScreen>(SollafenScreen.Request.HomePopToSuperAppExclusive), opened)
        // serviceKey=DELIVERY must select the Delivery tile in the app service flow.
        assertEquals(AppServiceType.Tile.Delivery, GlobalContext.get().get<AppServiceFlowUseCase>().execute().value)
    }

    @Test
    fun pinnedTripShortcutOpensTheRideToItsDestination() {
        val app = RuntimeEnvironment.getApplication()
        // Origin Vanak, one destination Milad, and the shortcut's label.
        AppShortcutCreator().addShortcut(app, Place("Vanak", "Vanak Square", Coordinates(35.7575, 51.41)),
            listOf(Place("Milad", "Milad Tower", Coordinates(35.7448, 51.3753))), "To Milad")
        // The added shortcut is read back from the ShortcutManager's pinned list; single()
        // requires exactly one.
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single().intent!!
        val ride = GlobalContext.get().get<DeepLinkDataStore>().setDeepLinkByIntent(pinned) as DeepLinkDefinition.RideLocationsSelected
        // Coordinates 35.7575, 51.41 and 35.7448, 51.3753 come out as LatLng values with the same
        // numbers, origin first.
        assertEquals(LatLng(35.7575, 51.41) to listOf(LatLng(35.7448, 51.3753)), ride.origin to ride.destinations)
    }

    @Test
    fun priceDropNotificationOpensTheRidePreviewOfItsService() {
        val app = RuntimeEnvironment.getApplication()
        val drop = PriceChangeData("Price drop", "Cheaper", Long.MAX_VALUE, CoordinatesDto(35.7575f, 51.41f), listOf(CoordinatesDto(35.6997f, 51.338f)), "NORMAL")
        PriceDropNotificationAction(app, drop, GlobalContext.get().get()).handle(true, null)
        // The notification's content PendingIntent is unwrapped through its shadow into the intent
        // a tap would send.
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        val link = GlobalContext.get().get<DeepLinkDataStore>().setDeepLinkByIntent(tap) as DeepLinkDefinition.RideLocationsSelected
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val opened = mutableListOf<SollafenScreen>()
        val navigator = object : SollafenNavigator { override fun navigateToScreen(screen: SollafenScreen) { opened += screen } }
        GlobalContext.get().get<handler.DeepLinkHandler> { parametersOf(activity.getViewModel<app.auth5.AuthViewModel>(), navigator) }
            .handleDeepLink(activity, link)
        // The ride request of the cab services opens, with the link's ride service (NORMAL) for its preview to select.
        assertEquals(listOf<SollafenScreen>(SollafenScreen.Request.Home(link)), opened)
        // The link keeps NORMAL as its selected service key while the app service flow switches to
        // the Cab tile.
        assertEquals("NORMAL" to AppServiceType.Tile.Cab, link.serviceKeySelected to GlobalContext.get().get<AppServiceFlowUseCase>().execute().value)
    }
}
