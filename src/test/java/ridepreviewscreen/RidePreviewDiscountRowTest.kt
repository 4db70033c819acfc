/*
 * Renders the full RidePreviewComposable in a Robolectric activity, taps the row labelled "Setting
 * discount code" through its semantics and checks which navigation it triggered. The
 * SollafenNavigator fake records every screen it is asked to open. The RidePreviewNavigator2 proxy
 * answers only getButtonState, and the settings lambda flips a flag. The test expects exactly one
 * DiscountList screen and no settings call. The semantics tree is read straight from the Compose
 * root view rather than through a test rule.
 */
package ridepreviewscreen

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import app.errors2.RideRequestViewModel
import app.map5.MapStateManagerViewModel
import app.map5.ScreenStateHolder
import app.navigator.SollafenNavigator
import app.rfo.RideForOthersViewModel
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import app.ridepreview.navigation.RidePreviewNavigator2
import garnorel.RideRequestPresenter
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import taxi.tap30.passenger.launcher.ApplicationCase
import ridepreview.viewmodel.RidePreviewViewModel

/** The preview's discount-code row opens the discount list for the preview, not the ride options. */
class RidePreviewDiscountRowTest : ApplicationCase() {

    /**
     * The answer gets only the method name; arguments are ignored, and whatever it returns becomes
     * the call's result.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun theDiscountRowOpensTheDiscountList() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<RidePreviewViewModel>()
        val mapState = koin.get<MapStateManagerViewModel>()
        val sylaVik = koin.get<RideForOthersViewModel>()
        val opened = ArrayList<SollafenScreen>()
        val navigator = object : SollafenNavigator { override fun navigateToScreen(screen: SollafenScreen) { opened += screen } }
        // getButtonState gets an empty LiveData, and every other method returns null.
        val previewNavigator = proxy<RidePreviewNavigator2> { if (it == "getButtonState") MutableLiveData<Any>() else null }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = RideRequestPresenter(koin.get<RideRequestViewModel>(), viewModel, previewNavigator, navigator, activity, activity) {}
        var settingsOpened = false
        activity.setContent {
            KoinContext(koin) {
                PassengerTheme(false) { CompositionLocalProvider(LocalNavigation provides NavHostController(activity), LocalSollafenNavigator provides navigator) {
                    RidePreviewComposable(viewModel.currentState, viewModel, mapState, activity, previewNavigator,
                        RidePreviewMapHandler(activity, activity, mapState, ScreenStateHolder(), { error("no markers") }), View(activity), sylaVik,
                        { settingsOpened = true }, NavHostController(activity), navigator, koin.get(), {}, presenter, activity, mutableStateOf(sylaVik.currentState))
                } }
            }
        }
        // Ten steps of 100 ms advance the main looper's clock by one second in total, letting
        // composition and its posted work settle.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        // setContent places a ComposeView first under the content frame, and its own first child
        // is the root that exposes the semantics owner.
        val compose = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        // Text holds a list of strings; once joined, a node with the single label compares equal
        // to it.
        val row = nodes(compose.getChildAt(0) as RootForTest).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Setting discount code" }
        // The label node itself may not be clickable, so the walk climbs through parents until one
        // carries OnClick and runs that action.
        generateSequence(row) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf<SollafenScreen>(SollafenScreen.General.DiscountList(DiscountSourceArgs.TorvaVex)), opened)
        assertEquals(false, settingsOpened)
    }

    /**
     * Walks the unmerged tree one level at a time: each step takes all children of the previous
     * level, and ifEmpty ends the sequence at the first empty level. Unmerged nodes keep texts
     * that a merged clickable row would fold into its parent.
     */
    private fun nodes(root: RootForTest): List<SemanticsNode> =
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
}
