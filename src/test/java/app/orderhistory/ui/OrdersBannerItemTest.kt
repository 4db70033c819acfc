/*
 * Runs under ApplicationCase and loads a BannersApi fake into the started Koin graph. The fake
 * returns banners parsed from JSON and records the placements it was asked for. OrdersBannerItem
 * is composed inside PassengerTheme with a SollafenNavigator provided through
 * LocalSollafenNavigator. After idling the main looper, the test walks the Compose semantics tree
 * to collect every Text value.
 */
package app.orderhistory.ui

import taxi.tap30.passenger.launcher.ApplicationCase
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.discovery.banners.BannersApi
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.PassengerTheme
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.feature.superapp.discovery.data.model.BannersDto

/** The orders tab's banner row, resolved from the started Koin graph, draws the banners the API serves for its placement. */
class OrdersBannerItemTest : ApplicationCase() {

    @Test
    fun ordersBannerShowsTheBannersOfItsPlacement() {
        val asked = mutableListOf<String>()
        val json = """{"data":{"ORDERS_BANNER_DEFAULT":{"banners":[{"bannerImage":"","clickable":true,"id":"1","style":{"backGroundColor":"#048848"},"title":{"color":"#FFFFFF","value":"Ride now"}}]}}}"""
        // Loaded into the already started graph, so koinInject calls made after this resolve to
        // this fake.
        GlobalContext.get().loadModules(listOf(module { single<BannersApi> { object : BannersApi {
            override suspend fun fetchBanners(placements: List<String>) = Gson().fromJson(json, BannersDto::class.java).also { asked += placements }
        } } }))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            val scope = LocalLifecycleOwner.current.lifecycleScope
            // remember resolves the navigator once for this composition. Its parameters are the
            // activity, the nav controller and the lifecycle scope.
            val navigator = remember { GlobalContext.get().get<SollafenNavigator> { parametersOf(activity, nav, scope) } }
            PassengerTheme(false) { CompositionLocalProvider(LocalSollafenNavigator provides navigator) {
                // koinInject supplies OrdersBannerItem's argument. The returned item content is
                // then invoked with the LazyItemScope as its receiver.
                LazyColumn { item { OrdersBannerItem(koinInject())(this) } }
            } }
        }
        // Twenty rounds of 100 ms give up to 2 seconds of main-looper time for the banner fetch
        // and recomposition.
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // The fetch ran once, with only this placement.
        assertEquals(listOf("ORDERS_BANNER_DEFAULT"), asked)
        // The content view's first child is the ComposeView, and its first child is the Compose
        // host that implements RootForTest.
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Each step of the sequence is the next level of child nodes. ifEmpty { null } ends the
        // sequence at the leaves, and flatten then visits every node level by level.
        val texts = generateSequence(listOf(compose.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toList()
        // The banner's title value is the only text drawn anywhere in the tree.
        assertEquals(listOf("Ride now"), texts)
    }
}
