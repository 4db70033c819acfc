/*
 * Builds the origin-selection route of the ride-request screen as a composable function object
 * that is invoked with a route scope and a back-stack entry. It reads state from the app navigator
 * and the search and home view models, starts effects keyed on the ride and on isActive, and
 * derives the origin text shown in the search box. The visible content is wrapped in the passenger
 * theme, where it locks the drawer while a BNPL reminder exists and then shows the origin page and
 * the BNPL blocker. dalraTo is read from the outer state and later decides whether the top bar is
 * raised.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import app.resources.compose.stringResource
import c.BackHandler
import c2.semantics
import e0.fillMaxWidth
import e0.statusBarsPadding
import e1.b_2
import e1.l_2
import e1.zIndex
import compose.extension.LaunchOnce
import fw.OnLifecycleEvent
import fw.conditional
import compose.extension.state
import gg0.SearchHandler
import k4.d0_2
import k4.n_2
import k40.OriginInputState
import kw.PassengerThemeWithNewToast
import ridepreview.compose.BNPLBlocker
import androidx.compose.runtime.LaunchedEffect
import q0.c1_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.h_2
import ridepreview.search.SearchBoxState
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.FullReminder
import ur.DrawerLockState
import vn.NearbyViewModel
import vn.SearchTextState
import w1.MultiMeasureLayout
import w10.R
import app.composable.OriginPage
import app.ui.toast.LocalToast
import z0.composableLambda

class RideRequestRouteContent(
    private val screen: RideRequestScreen,
    private val isActive: Boolean,
    private val navController: d0_2,
    private val view: ComposeView
) : Function4<h_2, n_2, q0.n_2, Int, Unit> {
    override operator fun invoke(scope: h_2, backStackEntry: n_2, composer: q0.n_2, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(785308132, changed, -1, "taxi.tap30.passenger.feature.home.ride.request.RideRequestScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RideRequestScreen.kt:402)")
        }
        val state = state(screen.appNavigator, composer, 8)
        val ride = state.value.ride
        // The collector restarts whenever ride changes, because LaunchedEffect cancels the
        // coroutine for the old key.
        LaunchedEffect(ride, RideRequestLoadedCollector(state, screen, null), composer, 64)
        // Keyed on isActive, so destination-first navigation reruns only when the flag changes.
        LaunchedEffect(isActive, DestinationFirstNavigator(isActive, navController, null), composer, 64)
        screen.initializeOriginFlow(screen.appNavigator, composer, 72)
        val dalraTo = state.value.dalraTo
        // The map touch listener starts through LaunchOnce, so it is not tied to the ride or
        // isActive keys.
        LaunchOnce(MapTouchListener(screen, null), composer, 8)
        composer.startReplaceableGroup(1544205552)
        val searchTextState = state(screen.searchViewModel, composer, NearbyViewModel.`$stable`).value
        val appServiceType = state(screen.homeViewModel, composer, 8).value.appServiceType
        // Delivery uses the delivery-specific origin hint and every other service type uses the
        // general one. Each branch has its own replaceable group, so switching branches does not
        // reuse the other branch's slots.
        val str = if (appServiceType != AppServiceType.Delivery) {
            composer.startReplaceableGroup(-800477624)
            val text = stringResource(R.string.search_origin_hint_text, composer, 0)
            composer.endReplaceableGroup()
            text
        } else {
            composer.startReplaceableGroup(-800477761)
            val text = stringResource(R.string.peyk_search_origin_hint, composer, 0)
            composer.endReplaceableGroup()
            text
        }
        // When the pin is hidden, the hint is shown with a placeholder text state. When it is
        // visible, a venue with at least one entrance shows its name; otherwise the address is
        // shown, or the hint if the address is null. For example, with the pin visible, a venue
        // with no entrances and a null address, the text is the hint but the text state comes from
        // the search state.
        val originInputState = if (screen.isPinVisible) {
            // The !! on venue is reached only when entrances is non-empty, and that requires venue
            // to be non-null.
            if (!searchTextState.venue?.entrances.isNullOrEmpty()) {
                OriginInputState(searchTextState.venue!!.name, searchTextState.city, searchTextState.searchTextState)
            } else {
                OriginInputState(searchTextState.address ?: str, searchTextState.city, searchTextState.searchTextState)
            }
        } else {
            OriginInputState(str, searchTextState.city, SearchTextState.PLACE_HOLDER)
        }
        composer.endReplaceableGroup()
        PassengerThemeWithNewToast(composableLambda(composer, -1623499141, true, { themeComposer: q0.n_2, themeChanged: Int ->
            if ((themeChanged and 11) == 2 && themeComposer.skipping) {
                themeComposer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1623499141, themeChanged, -1, "taxi.tap30.passenger.feature.home.ride.request.RideRequestScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RideRequestScreen.kt:454)")
                }
                val homeState = state(screen.homeViewModel, themeComposer, 8)
                val searchState = state(screen.searchHandler, themeComposer, SearchHandler.`$stable`)
                // This runs on every recomposition of the themed content: the drawer is locked
                // while a BNPL reminder exists and unlocked once the reminder is null.
                screen.setDrawerState(if (homeState.value.bnplReminder == null) DrawerLockState.Unlocked else DrawerLockState.Locked)
                val searchBoxState = homeState.value.searchBoxState
                // The search box collector restarts each time the search box state changes.
                LaunchedEffect(searchBoxState, SearchBoxStateCollector(searchBoxState, screen, null), themeComposer, 64)
                // The top bar gets its zIndex only while the search box is collapsed and no ride is suggested
                val showBar = searchBoxState == SearchBoxState.Collapsed && dalraTo == null
                // The back press is intercepted only while the search box is expanded; when it is
                // collapsed, the back press falls through to other handlers.
                BackHandler(searchBoxState == SearchBoxState.Expanded, SearchBoxBackHandler(screen), themeComposer, 0, 0)
                LaunchOnce(OriginPageLaunchEffect(screen, null), themeComposer, 8)
                // The current toast host is read from the composition and passed, with the view,
                // to the resume handler.
                val toast = themeComposer.consume(LocalToast)
                OnLifecycleEvent(OnLifecycleResume(screen, toast, view), themeComposer, 0)
                // OriginPage receives the search box state, an expansion callback and three
                // composable slots: the search screen, the top bar and the floating buttons.
                OriginPage(searchBoxState, OnSearchBoxExpanded(screen), composableLambda(themeComposer, 244326039, true,
                    SearchScreenContent(searchState, screen, searchBoxState, originInputState)
                ), composableLambda(themeComposer, 1397905983, true, { originScope: e0.m_2, pageComposer: q0.n_2, pageChanged: Int ->
                    var dirty = pageChanged
                    // The origin scope is marked as changed or unchanged only when the caller has
                    // not already said, so the skip check below can tell whether the scope
                    // differs.
                    if ((pageChanged and 14) == 0) {
                        dirty = dirty or (if (pageComposer.changed(originScope)) 4 else 2)
                    }
                    if ((dirty and 91) == 18 && pageComposer.skipping) {
                        pageComposer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(1397905983, dirty, -1, "taxi.tap30.passenger.feature.home.ride.request.RideRequestScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RideRequestScreen.kt:549)")
                        }
                        // Alignment needs the origin scope as its receiver, so the modifier is
                        // built inside with(originScope).
                        val modifier = with(originScope) {
                            l_2.statusBarsPadding().align(b_2.TopCenter)
                        }.conditional(l_2.zIndex(1.0f), showBar).fillMaxWidth()
                        pageComposer.startReplaceableGroup(-270267587)
                        pageComposer.startReplaceableGroup(-3687241)
                        // The measurer, the constraint scope and the remeasure flag are each
                        // created once and kept in the composer's remembered slots; the Empty
                        // check detects the first composition.
                        var rememberedMeasurer = pageComposer.rememberedValue()
                        if (rememberedMeasurer == q0.n_2.Empty) {
                            rememberedMeasurer = Measurer()
                            pageComposer.updateRememberedValue(rememberedMeasurer)
                        }
                        pageComposer.endReplaceableGroup()
                        val measurer = rememberedMeasurer as Measurer
                        pageComposer.startReplaceableGroup(-3687241)
                        var rememberedScope = pageComposer.rememberedValue()
                        if (rememberedScope == q0.n_2.Empty) {
                            rememberedScope = ConstraintLayoutScope()
                            pageComposer.updateRememberedValue(rememberedScope)
                        }
                        pageComposer.endReplaceableGroup()
                        val constraintScope = rememberedScope as ConstraintLayoutScope
                        pageComposer.startReplaceableGroup(-3687241)
                        var remeasureRequester = pageComposer.rememberedValue()
                        if (remeasureRequester == q0.n_2.Empty) {
                            remeasureRequester = mutableStateOf(false)
                            pageComposer.updateRememberedValue(remeasureRequester)
                        }
                        pageComposer.endReplaceableGroup()
                        @Suppress("UNCHECKED_CAST")
                        val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                            257, constraintScope, remeasureRequester as c1_2<Boolean>, measurer, pageComposer, 4544
                        )
                        // The semantics modifier exposes the measurer's design info. TopBarContent
                        // gets the constraint scope and the helper callback so it can place the
                        // bar's children.
                        MultiMeasureLayout(
                            modifier.semantics(false, DesignInfoSemanticsLambda(measurer)),
                            composableLambda(pageComposer, -819894182, true, TopBarContent(constraintScope, 0, onHelpersChanged, screen)),
                            measurePolicy, pageComposer, 48, 0
                        )
                        pageComposer.endReplaceableGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }), composableLambda(themeComposer, 164387413, true,
                    OriginFabsContent(screen)
                ), true, null, themeComposer, 224640, 64)
                // The blocker gets the same reminder that decides the drawer lock, along with
                // callbacks to dismiss it and to follow a deep link.
                BNPLBlocker(null, homeState.value.bnplReminder, BnplReminderDismisser(screen), DeepLinkNavigator(screen), themeComposer, FullReminder.`$stable` shl 3, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }), composer, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
