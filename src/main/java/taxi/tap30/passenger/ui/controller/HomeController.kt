/*
 * Drives the home map screen where the rider picks an origin and then a destination, acting as the
 * view for HomePresenter and passing camera and marker events from HomeMapPresenter on to it. On
 * attach it attaches the presenter, subscribes to map events, sends the current camera position as
 * a finished move, checks location permission and GPS, handles any pending deep-link bundle and
 * observes pre-bookings. On detach and view destruction it undoes this by unsubscribing and
 * clearing listeners and queued callbacks. The presenter sends ViewState changes through
 * updateState, which switches the pin, the confirm panel, the map padding and the navigation icon.
 * Navigations requested during a controller change wait in Promise fields until onChangeEnded
 * resolves them.
 */
package taxi.tap30.passenger.ui.controller

import analytics.AnalyticsAgent
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseController
import builder.HomeComponentBuilder
import bus.ArrowStateBus
import bus.OpenDrawerBus
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import component.HomeComponent
import easing.defaultEasing
import entity.Announcement
import taxi.tap30.passenger.domain.entity.Coordinates
import entity.FeedbackResponse
import entity.FullPageItem
import entity.HomePageItem
import taxi.tap30.passenger.domain.entity.NearDriver
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import entity.SmartLocation
import taxi.tap30.passenger.domain.entity.SuggestionAnswered
import taxi.tap30.passenger.domain.entity.UpdateInfo
import event.ArrowState
import event.MapMarkerEvent
import taxi.tap30.passenger.domain.entity.MapMoveEvent
import event.MapMoveType
import event.NavigationIcon
import extensions.AnimatorCollection
import app.ui.view.getDp
import extensions.getLocationOnScreen
import extensions.toLatLng
import extensions.toLocalTime
import extensions.toLocation
import factory.PresenterFactory
import helpers.BodyAnimListener
import helpers.NoInternetHost
import helpers.StatusBarStyler
import home.HomePresenter
import homemap.HomeMapPresenter
import injection.ComponentBuilder
import javax.inject.Inject
import map.state.Loaded
import mapbase.MapPresenter
import mapkit.CameraCallback
import mapkit.CameraMoveReason
import mapkit.LatLng
import mapkit.MapPadding
import model.LocationInfo
import model.RideStep
import model.SearchTarget
import mvp.MvpView
import mvp.PresenterDelegate
import mvp.PresenterHost
import navigation.Navigator
import navigation.RouterTarget
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionUtils
import prebook.PreBookViewModel
import promise.Promise
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.AppStartFrom
import taxi.tap30.passenger.ui.animation.transition.DestinationSuggestionChangeHandler
import taxi.tap30.passenger.ui.animation.transition.RidePreviewChangeHandler
import taxi.tap30.passenger.ui.widget.ConfirmLocationView
import taxi.tap30.passenger.ui.widget.MapPinView
import taxi.tap30.passenger.ui.widget.SearchBar
import taxi.tap30.passenger.ui.widget.TutorialView
import taxi.tap30.core.ui.TooltipView

/**
 * Implements both the presenter's View contract and PresenterHost, so the same instance receives
 * presenter callbacks and owns the PresenterDelegate that binds them to its lifecycle.
 */
class HomeController(bundle: Bundle) : BaseController<HomeComponent>(bundle),
    HomePresenter.View,
    MvpView,
    PresenterHost {

    companion object {
        /**
         * Builds the map marker tag for the additional suggested origin at the given index, e.g.
         * index 2 gives "AdditionLocations2"; hideSuggestionOriginMarkers removes markers by these
         * same tags.
         */
        fun getAdditionalLocationTag(index: Int) = "AdditionLocations$index"

        /**
         * Arg keys stored in the controller's bundle so the flags survive controller recreation;
         * SHOULD_RESTART is read in onViewCreated and written back in onAttach.
         */
        const val ARG_FROM_RATE = "ARG_FROM_RATE"
        const val ARG_FROM_SPLASH = "ARG_FROM_SPLASH"
        const val SHOULD_RESTART = "ARG_SHOULD_RESTART"
    }

    /**
     * Progress of the location lookup that the presenter reports through setLocationLoadState to
     * drive the search bar spinner.
     */
    enum class LocationLoadState {
        LOADING,
        LOADED,
        ERROR
    }

    /**
     * Creates, attaches and destroys the presenter in step with this controller: initialize in
     * onCreateView, attachView in onAttach, detachView in onDetach and destroy in onDestroy.
     */
    private val presenterDelegate = PresenterDelegate()

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    /**
     * Passed to presenterDelegate.initialize; it stays null unless a caller assigns it before the
     * view is created.
     */
    var presenterFactory: PresenterFactory<HomePresenter>? = null

    @Inject
    lateinit var presenter: HomePresenter
    /**
     * Supplies the pre-booking list state that observePreBook turns into the reminder button.
     */
    val preBookViewModel: PreBookViewModel by viewModel()

    override val layoutId: Int = R.layout.controller_home

    @Inject
    lateinit var mapPresenter: HomeMapPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var openDrawerBus: OpenDrawerBus

    @Inject
    lateinit var arrowStateBus: ArrowStateBus

    @Inject
    lateinit var flurryAgent: AnalyticsAgent

    @BindView(R.id.viewgroup_home_body)
    lateinit var bodyViewGroup: ViewGroup

    @BindView(R.id.mappinview_home)
    lateinit var mapPinView: MapPinView

    @BindView(R.id.confirmlocationview_home)
    lateinit var confirmLocationView: ConfirmLocationView

    @BindView(R.id.view_home_favshadow)
    lateinit var favoriteShadow: View

    @BindView(R.id.sb_search_bar)
    lateinit var searchBarView: SearchBar

    @BindView(R.id.tutorialview_home)
    lateinit var homeTutorialView: TutorialView

    @BindView(R.id.tooltip_view)
    lateinit var tooltipView: TooltipView

    /**
     * Last state applied by updateState; null until the first update, and while null the burger
     * button does nothing and hasNotification and setUpParent do not change the icon.
     */
    private var currentViewState: HomePresenter.ViewState? = null
    /**
     * Whether a notification is waiting, which picks the burger icon with a badge in
     * updateNavigationMode.
     */
    private var notificationPending: Boolean = false

    /**
     * Set by the confirm panel's animation-end listener; navigateToDestinationSuggestion pushes
     * right away only once this is true.
     */
    private var isConfirmLocationAnimEnded: Boolean = false

    /**
     * Read from args in init; attendAnims clears it after the entry animation, and onAttach keeps
     * the body hidden while it is still true.
     */
    private var fromSplash: Boolean
    /**
     * Read from args in init and cleared the first time onAttach checks favorite suggestions, so
     * that check runs at most once per instance.
     */
    private var fromRate: Boolean

    /**
     * Handles returned by the map presenter, kept so they can be unsubscribed on detach or before
     * subscribing again.
     */
    private var moveSubscription: ((MapMoveEvent) -> Unit)? = null
    private var markerSubscription: ((MapMarkerEvent) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Created by navigateToRidePreview and resolved in onChangeEnded so a push requested during a
     * transition runs after it ends.
     */
    private var pendingRidePreviewNavigation: Promise<Unit>? =
        null
    private var pendingFavoriteNavigation: Promise<Unit>? =
        null

    /**
     * Loaded from SHOULD_RESTART in onViewCreated; when true, onAttach resets the presenter once.
     */
    private var shouldRestart = false
    /**
     * Makes the GPS-off screen appear at most once on its own; only an explicit request from the
     * my-location button can show it again.
     */
    private var gpsOffShown = false
    /**
     * Posted with a 300 ms delay when loading starts, so quick lookups that finish earlier never
     * show the spinner.
     */
    private val loadingIndicatorRunnable = Runnable {
        searchBarView.isLoading = true
    }

    /**
     * Both flags default to false when the bundle lacks the keys.
     */
    init {
        this.fromSplash = args.getBoolean(ARG_FROM_SPLASH)
        this.fromRate = args.getBoolean(ARG_FROM_RATE)
    }

    override fun injectDependencies(component: HomeComponent) =
        component.inject(this)

    override fun showUnknownLocationAddress() {
        searchBarView.setAddressText(getString(R.string.origin_hint))
    }

    override fun userClosedTheNoInternetDialog() {
        presenter.userClosedTheNoInternetDialog()
    }

    override fun getComponentBuilder(): ComponentBuilder<HomeComponent, *> =
        HomeComponentBuilder(activity)

    override fun createMapPresenter(): MapPresenter =
        mapPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Makes the status bar transparent with dark icons so the map draws beneath it;
        // onChangeStarted applies the same styling again on POP_ENTER.
        StatusBarStyler.zero(activity)
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .darkStatusBarTint()
            .dawn()
        String.format("%s %s / %s:%s", "day", "month", "hour", "minute")
        val view = super.onCreateView(inflater, container)
        // The presenter is initialized after the base view is inflated, and before onAttach calls
        // attachView on it.
        presenterDelegate.initialize(this, presenterFactory)
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter must be attached first, because every presenter call below expects a live
        // view.
        presenterDelegate.attachView(this)

        if (shouldRestart) {
            presenter.reset()
            shouldRestart = false
        }
        // shouldRestart is false here in both branches, so the stored flag is cleared and a later
        // onViewCreated reads false.
        args.putBoolean(SHOULD_RESTART, shouldRestart)

        presenter.onAttachIsCalled()
        setUpParent()
        subscribeMapEvents()
        presenter.setNearCarsIcon()

        // The pin is forced to visible and opaque on each attach; attendAnims then animates it in
        // when coming from the splash.
        mapPinView.visibility = View.VISIBLE
        mapPinView.alpha = 1f

        // Coming from the splash, the body stays hidden here and is handed to BodyAnimListener by
        // attendAnims; this check has to run before attendAnims clears fromSplash.
        if (!fromSplash) bodyViewGroup.visibility = View.VISIBLE

        attendAnims()
        // Once the map is ready, sends the current camera target as a finished move so the
        // presenter resolves the location under the pin without waiting for the user to move the
        // map; the second argument converts the pin's screen point into map coordinates.
        mapPresenter.deferredApply {
            cameraPosition?.target?.let { target ->
                presenter.onMapMoveFinished(
                    MapMoveEvent(
                        type = MapMoveType.FINISH,
                        target = target.toLocation(),
                        zoomLevel = cameraPosition.zoom,
                        triggerType = CameraMoveReason.API,
                        projectionHandler = projectionHandler
                    ), projectionHandler.fromScreenLocation(computePinScreenLocation()).toLocation()
                )
            }
        }
        checkLocationReady()
        // Captured before handleDeepBundle removes the bundle, so a start from a deep link or
        // widget skips the favorite suggestion check.
        val hasDeepBundle = args.getBundle("deepBundle") != null
        handleDeepBundle()
        if (fromRate && !hasDeepBundle) {
            fromRate = false
            presenter.checkFavoriteSuggestion()
        }

        observePreBook()

    }

    private fun observePreBook() {
        // Only a Loaded list is handled; other states change nothing. The first entry's reserved
        // time is used; a non-empty list shows the reminder only inside the time window, and an
        // empty list clears the pre-booking information.
        preBookViewModel subscribe { state ->
            val preBookingList = state.preBookingList
            if (preBookingList is Loaded) {
                if (preBookingList.data.isNotEmpty()) {
                    val closestReserveTimeInEpoch = preBookingList.data.first().reservedTime
                    val diffToNow = closestReserveTimeInEpoch.diffToNow()
                    // Remind only when the nearest pre-booked ride is less than 12 hours away
                    if (diffToNow != -1L && ((diffToNow / 3600000)) < 12) {
                        confirmLocationView.setPreBookReminderClickedListener {
                            navigator.rideHistory.openRideHistory(RouterTarget(router))
                            flurryAgent.onHomePagePrebookButtonClicked()
                        }
                        confirmLocationView.showPreBookReminderButton(closestReserveTimeInEpoch.toLocalTime())
                    }
                } else confirmLocationView.clearPrebookInformation()
            }
        }
    }

    /**
     * Checks if location permission and GPS are ok. If GPS is off, navigates to the gps off screen
     *
     * @param navigateIfOff navigate to gps off screen even if it was shown before
     * @return if location is ready
     */
    private fun checkLocationReady(navigateIfOff: Boolean = false): Boolean {
        // When applicationContext is null both checks are skipped and the method returns true.
        applicationContext?.also {
            if (!PermissionUtils.arePermissionsGranted(it, ACCESS_FINE_LOCATION))
                return false
        }
        applicationContext?.also {
            if (!PermissionUtils.isGPSEnabled(it, false))
                // Pushes the GPS-off screen (subject to showGpsOffScreen's once-only rule) and
                // then returns false.
                return showGpsOffScreen(navigateIfOff).let { false }
        }
        return true
    }

    private fun subscribeMapEvents() {
        // Any earlier move listener is removed first so repeated attaches do not deliver each
        // event twice.
        moveSubscription?.also {
            mapPresenter.unsubscribe(it)
        }

        moveSubscription = mapPresenter.listenMove {
            // Moves are ignored while another controller is on top of this one, so map movement
            // behind a pushed screen does not change home state.
            if (topController != this) {
                return@listenMove
            }
            // Exceptions thrown by the presenter handlers are caught and dropped, so one bad event
            // does not end the subscription.
            runCatching {
                when (it.type) {
                    MapMoveType.START -> presenter.onMapMoveStart(it)
                    MapMoveType.PAUSE -> presenter.onMapMovePause(it)
                    // On FINISH the presenter gets both the camera target and the map position
                    // under the pin's tip, which differ whenever the pin is not at the camera
                    // center.
                    MapMoveType.FINISH -> presenter.onMapMoveFinished(
                        it,
                        it.projectionHandler.fromScreenLocation(computePinScreenLocation())
                            .toLocation()
                    )
                    else -> {
                    }
                }
            }
        }
        markerSubscription = mapPresenter.listenMarker {
            presenter.onMapMarkerEvent(it)
        }
    }

    /**
     * Animates the map to the given location
     */
    override fun initLocation(location: Coordinates) {
        // Jumps to a fixed zoom of 14.5 with no animation; isForced is passed as true.
        mapPresenter.animateTo(location.toLatLng(), 14.5f, isAnimated = false, isForced = true)
    }

    private fun requestLocationPermission() {
        // The callback receives whether the permission was granted. When denied, the address shows
        // the origin hint; when granted, the map moves to the user's position after the GPS check.
        checkPermission(ACCESS_FINE_LOCATION) {
            confirmLocationView.setLocationEnabled(it)
            if (!it) {
                searchBarView.setAddressText(getString(R.string.origin_hint))
            }
            mapPresenter.onLocationPermissionGranted()
            checkLocationReady()
            if (it) {
                presenter.goToMyLocation()
            }
        }
    }


    override fun clearDeepBundle() {
        args.remove("deepBundle")
    }

    /**
     * Stores a newly delivered deep bundle and handles it at once; handleDeepBundle removes it
     * again afterwards.
     */
    fun updateDeepBundle(deepBundle: Bundle) {
        Log.e("new bundle in home", deepBundle.toString())
        args.putBundle("deepBundle", deepBundle)
        handleDeepBundle()
    }

    private fun handleDeepBundle() {
        val bundle = args.getBundle("deepBundle")
        if (bundle != null) {
            // Matches the "source" string against AppStartFrom names; a missing or unknown source
            // does nothing. DEEP_LINK_RIDE needs a "destination" entry, since the cast to a
            // non-null Coordinates throws when it is absent, while "origin" may be null.
            when (bundle.getString("source")) {
                AppStartFrom.DEEP_LINK_RIDE.name -> {
                    presenter.setTrip(
                        bundle.getSerializable("origin") as Coordinates?,
                        bundle.getSerializable("destination") as Coordinates,
                        getString(R.string.choose_origin),
                        getString(R.string.choose_destination)
                    )
                }
                AppStartFrom.DEEP_LINK_PASSENGER_REFERRAL.name -> pushController(
                    ReferralController(),
                    VerticalChangeHandler(false),
                    VerticalChangeHandler(false)
                )
                AppStartFrom.DEEP_LINK_DRIVER_REFERRAL.name -> pushController(
                    DriverReferralController(),
                    VerticalChangeHandler(false),
                    VerticalChangeHandler(false)
                )
                AppStartFrom.DEEP_LINK_REDEEM.name ->
                    navigator.adventure.openAdventure(RouterTarget(router))
                AppStartFrom.WIDGET_CONFIG.name -> navigateToFavorite(bundle.getInt("widget_id"))
                AppStartFrom.WIDGET_OPEN_FAVORITE.name -> navigateToFavorite()
            }
        }
        // Always removes the bundle, so each deep bundle is acted on only once, even when it
        // matched no case.
        clearDeepBundle()
    }

    /**
     * The presenter can consume back first, e.g. to leave destination picking; before injection it
     * is skipped and the base controller decides.
     */
    override fun handleBack(): Boolean =
        (if (this::presenter.isInitialized) presenter.handleBack() else false) || super.handleBack()

    private fun updateNavigationMode(state: HomePresenter.ViewState) {
        // Outside origin picking the icon becomes back; otherwise a pending notification picks the
        // badged burger, else the plain burger.
        val newMode = when {
            !state.isOrigin -> NavigationIcon.BACK
            notificationPending -> NavigationIcon.BURGER_NOTIFICATION
            else -> NavigationIcon.BURGER
        }
        applyNavigationMode(newMode)
    }

    private fun updateNavigationModeFromClick(autoNavigationState: HomePresenter.ConfirmSource?) {
        // Only forwards the click source to the presenter; the icon itself is changed by the next
        // updateState.
        presenter.onConfirmBtnClicked(autoNavigationState)
    }

    private fun hideTooltip() {
        tooltipView.visibility = View.INVISIBLE
    }

    // Bottom center of the pin on the screen
    private fun computePinScreenLocation(): Point {
        // Point x is the pin's left edge plus half its width and y its top edge plus its height,
        // i.e. its bottom center; a pin at (100, 400) sized 40×60 gives (120, 460).
        val viewLocation = mapPinView.getLocationOnScreen()
        val top = viewLocation.x + mapPinView.width / 2
        val left = viewLocation.y + mapPinView.height
        return Point(top, left)
    }

    private fun onCancelClicked() {
        presenter.onCancelBtnClicked()
    }

    private fun onBurgerClicked() {
        // While no state has been applied yet, the button does nothing. Burger modes post to the
        // arrow-state bus for other listeners; back mode runs the same path as the system back
        // button.
        currentViewState?.also {
            when (navigationMode) {
                NavigationIcon.BURGER -> arrowStateBus.send(
                    ArrowState(ArrowState.Direction.BURGER)
                )
                NavigationIcon.BACK -> handleBack()
                NavigationIcon.BURGER_NOTIFICATION -> arrowStateBus.send(
                    ArrowState(ArrowState.Direction.BURGER_NOTIFICATION)
                )
            }
        }
    }

    private fun onShortcutClicked(type: HomePresenter.Shortcut) {
        presenter.onShortcutBtnClicked(type)
    }


    private fun showGpsOffScreen(doNavigate: Boolean) {
        // Pushes only the first time unless doNavigate is true; gpsOffShown stays true for the
        // life of this instance.
        if (!gpsOffShown || doNavigate) {
            gpsOffShown = true
            pushController(GPSOffController())
        }

    }

    fun hideTutorial() {
        homeTutorialView.visibility = View.GONE
    }

    private fun showOriginTooltip(suggestLocation: Boolean) {
        // The text depends on whether the main origin suggestion or an additional one is shown.
        tooltipView.tooltipTextView.setText(
            getString(
                if (suggestLocation) R.string.origin_suggestion
                else R.string.origin_suggestion_additional
            )
        )
        tooltipView.visibility = View.VISIBLE
    }

    override fun movePinTo(location: Coordinates, callback: CameraCallback?) {
        mapPresenter.movePinTo(location, null, callback)
    }

    override fun addSuggestedOriginMarkers(
        suggestedOrigin: Coordinates?,
        additionalLocations: List<Coordinates>
    ) {

        // Old markers are removed and the tag list emptied before adding, so the list always
        // matches the markers on the map; three additional locations give tags 0 to 2.
        hideSuggestionOriginMarkers()
        suggestionMarkerTags.clear()
        additionalLocations.forEachIndexed { index, location ->
            suggestionMarkerTags.add(getAdditionalLocationTag(index))
            mapPresenter.addMarkerToLocation(
                markerTag = getAdditionalLocationTag(index),
                location = location.toLatLng(),
                icon = R.drawable.ic_origin_suggestion_additional
            )
        }

        // The main suggestion uses one fixed tag, so there is at most one such marker.
        suggestedOrigin?.also {
            mapPresenter.addMarkerToLocation(
                "ORIGIN_SUGGESTION_MARKER",
                LatLng(it.latitude, it.longitude),
                icon = R.drawable.pickup_suggestion_marker
            )
        }

    }

    override fun hideSuggestionOriginMarkers() {
        suggestionMarkerTags.forEach {
            mapPresenter.removeMarker(it)
        }
        mapPresenter.removeMarker("ORIGIN_SUGGESTION_MARKER")
    }

    /**
     * Kept in step with the search bar icon by applyNavigationMode, and read by onBurgerClicked to
     * choose what a tap does.
     */
    private var navigationMode: NavigationIcon =
        NavigationIcon.BURGER

    /**
     * Tags of the additional origin markers currently on the map, so they can be removed later.
     */
    private val suggestionMarkerTags: MutableList<String> = mutableListOf()

    private fun applyNavigationMode(mode: NavigationIcon) {
        navigationMode = mode
        when (mode) {
            NavigationIcon.BURGER -> searchBarView.setNavigationIconToBurger()
            NavigationIcon.BACK -> searchBarView.setNavigationIconToBack()
            NavigationIcon.BURGER_NOTIFICATION -> searchBarView.setNavigationIconToBurgerNotification()
        }
    }

    override fun setDriverMarker(url: String, category: String) {
        // Loads the image as a 24 dp bitmap, then scales it to the marker dimension while keeping
        // its aspect ratio. Exceptions thrown while starting the load are printed and not
        // rethrown.
        try {
            Glide.with(activity)
                .load(url)
                .asBitmap()
                .into(object : SimpleTarget<Bitmap>(getDp(24), getDp(24)) {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        glideAnimation: GlideAnimation<in Bitmap>?
                    ) {
                        resource?.also {
                            // When the dimension lookup returns null, no marker bitmap is set.
                            getDimen(R.dimen.size_mapmarker_drivermapmarker)?.also { dimen ->
                                val width = dimen
                                // E.g. a dimension of 48 and a 100×50 bitmap give a height of 48 ×
                                // 50 / 100 = 24.
                                val height = (width * it.height) / it.width

                                mapPresenter.setCarMarkerBitmap(
                                    Bitmap.createScaledBitmap(
                                        it,
                                        width.toInt(),
                                        height.toInt(),
                                        false
                                    ),
                                    category
                                )
                            }
                        }

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showHomepageCommunication(announcement: Announcement) {
        // Only the first item's image is loaded. On success the image card is shown; on failure
        // the first item's title is shown instead; both make the card open the full list of items.
        if (announcement.homePageItems != null &&
            (announcement.homePageItems?.size != 0)
        ) {
            Glide.with(activity)
                .load(announcement.homePageItems!![0].tag.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object :
                    ImageViewTarget<GlideDrawable>(view?.findViewById<ImageView>(R.id.ivAnnouncement)) {
                    override fun setResource(resource: GlideDrawable?) {
                        view?.findViewById<ImageView>(R.id.ivAnnouncement)?.setImageDrawable(
                            resource
                        )
                    }

                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        showAnnouncementFailed(announcement.homePageItems!!)
                    }

                    override fun onResourceReady(
                        resource: GlideDrawable?,
                        animation: GlideAnimation<in GlideDrawable>?
                    ) {
                        super.onResourceReady(resource, animation)
                        showAnnouncementImage(announcement.homePageItems!!, resource)
                    }
                })
        }
    }

    private fun showAnnouncementImage(items: List<HomePageItem>, resource: GlideDrawable?) {
        view?.findViewById<ConstraintLayout>(R.id.announcement_container)
            ?.visibility = View.VISIBLE
        view?.findViewById<CardView>(R.id.cvAnnouncementArea)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.ivAnnouncement)?.visibility = View.VISIBLE
        view?.findViewById<CardView>(R.id.cvAnnouncementArea)?.setOnClickListener {
            pushController(
                HomeItemsAnnouncementController.buildController(
                    items
                ), VerticalChangeHandler(false), VerticalChangeHandler(false)
            )
        }
    }

    private fun showAnnouncementFailed(items: List<HomePageItem>) {
        view?.findViewById<ConstraintLayout>(R.id.announcement_container)
            ?.visibility = View.VISIBLE
        view?.findViewById<CardView>(R.id.cvAnnouncementArea)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.tvAnnouncementFailed)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.tvAnnouncementFailed)?.text = items[0].tag.title
        view?.findViewById<CardView>(R.id.cvAnnouncementArea)?.setOnClickListener {
            pushController(
                HomeItemsAnnouncementController.buildController(
                    items
                ),
                VerticalChangeHandler(), VerticalChangeHandler()
            )
        }
    }

    override fun shouldShowAnnouncement(announcement: Announcement, newState: HomePresenter.ViewState) {
        // The announcement is shown only while the stored state is PICK_ORIGIN; any other stored
        // state hides its container.
        if (currentViewState != HomePresenter.ViewState.PICK_ORIGIN) {
            view?.findViewById<ConstraintLayout>(R.id.announcement_container)?.visibility =
                View.GONE

        } else {
            showHomepageCommunication(announcement)
        }
    }

    override fun updateState(homeViewState: HomePresenter.ViewState, force: Boolean) {
        // Returns early when the state is unchanged, unless force is set.
        val alreadyOnMyNickState = homeViewState == currentViewState
        if (!force && alreadyOnMyNickState) return

        // The navigation icon changes only when this is the root screen of its parent's router.
        if (isRootScreen())
            updateNavigationMode(homeViewState)

        when (homeViewState) {
            // Each branch sets the pin mode, confirm panel, favorites shadow and map padding for
            // its state; other states only hide the tutorial and tooltip.
            HomePresenter.ViewState.PICK_ORIGIN -> {
                presenter.showTutorial()
                favoriteShadow.visibility = View.GONE
                confirmLocationView.switchToConfirmOrigin()
                mapPinView.switchOrigin()
                mapPresenter.removeOriginMarker()
                mapPresenter.resetPadding()
            }
            HomePresenter.ViewState.SHORTCUTS -> {
                hideTutorial()
                hideTooltip()
                favoriteShadow.visibility = View.VISIBLE
                confirmLocationView.switchToShortcuts()
                mapPresenter.resetPadding()
                mapPinView.switchDest()
            }
            HomePresenter.ViewState.PICK_DESTINATION -> {
                hideTutorial()
                hideTooltip()
                favoriteShadow.visibility = View.GONE
                confirmLocationView.switchToConfirmDest()
                mapPresenter.resetPadding()
                mapPinView.switchDest()
            }
            else -> {
                hideTutorial()
                hideTooltip()
            }
        }
        // Stored last, so calls made inside the when still see the previous state.
        currentViewState = homeViewState
    }

    override fun setLocationLoadState(locationLoadState: LocationLoadState) {
        when (locationLoadState) {
            // If loading finishes within 300 ms the runnable is cancelled before it runs and the
            // spinner never appears.
            LocationLoadState.LOADING -> {
                mainHandler.postDelayed(loadingIndicatorRunnable, 300)
            }
            LocationLoadState.LOADED -> {
                // LOADED and ERROR both cancel any pending spinner start and hide the spinner.
                mainHandler.removeCallbacks(loadingIndicatorRunnable)
                searchBarView.isLoading = false
            }
            LocationLoadState.ERROR -> {
                mainHandler.removeCallbacks(loadingIndicatorRunnable)
                searchBarView.isLoading = false
            }
        }
    }

    override fun navigateToSetDestination(location: Coordinates?) {
        searchBarView.setAddressText(getString(R.string.destination_hint))
        mapPresenter.switchToSetDestination(location?.toLatLng())
    }

    override fun navigateToSetDestinationAbrupt(location: Coordinates) {
        mapPresenter.switchToSetDestinationAbrupt(location.toLatLng())
    }


    override fun onLocationInfoUpdate(model: LocationInfo) {
        // A null address falls back to a hint for the current step: the origin hint on SET_ORIGIN,
        // the destination hint for every other step.
        val address = model.address
            ?: if (model.rideStep == RideStep.SET_ORIGIN)
                getString(R.string.origin_hint)
            else getString(R.string.destination_hint)
        searchBarView.setAddressText(address)
    }

    /**
     * Returns the center of the map
     */
    override fun getMapCenter(): Coordinates? =
        mapPresenter.mapCenter?.toLocation()


    override fun clearNearDrivers() =
        mapPresenter.clearDrivers()

    override fun resetSetDestination(origin: Place) {
        // Moves the map to the origin and puts the origin's address back in the search bar.
        mapPresenter.animateToTopOf(origin.location.toLatLng())
        searchBarView.setAddressText(origin.address)
    }

    override fun onSuggestionAnswered(suggestionAnswered: SuggestionAnswered) {
        // Feedback is sent for every answer before it is handled. Only a destination answer of YES
        // hides the pin and sets the destination; any other response counts as denied, and
        // favorite answers are ignored.
        presenter.sendSuggestionFeedback(suggestionAnswered.smartLocationFeedback)
        when (suggestionAnswered) {
            is SuggestionAnswered.Destination -> {
                when (suggestionAnswered.smartLocationFeedback.feedbackResponse) {
                    FeedbackResponse.YES -> {
                        mapPinView.switchHidden()
                        presenter.setDestination(suggestionAnswered.smartLocation)
                        flurryAgent.setDestination("destination_suggestion")
                    }
                    else -> {
                        presenter.suggestedDestinationDenied()
                    }
                }
            }
            is SuggestionAnswered.Favorite -> Unit
        }
    }

    override fun navigateToRidePreview() {
        // A fresh promise is made on each call. With no change in progress the push happens now;
        // otherwise it is chained to the promise, which onChangeEnded resolves.
        pendingRidePreviewNavigation = Promise()
        if (!isSwapping) {
            pushController(
                RidePreviewController(),
                changeHandler = RidePreviewChangeHandler(),
                popChangeHandler = RidePreviewChangeHandler()
            )
            flurryAgent.onRidePreviewOpened()
        } else {
            pendingRidePreviewNavigation?.then {
                pushController(
                    RidePreviewController(),
                    changeHandler = RidePreviewChangeHandler(),
                    popChangeHandler = RidePreviewChangeHandler()
                )
                pendingRidePreviewNavigation?.reset()
                pendingRidePreviewNavigation = null
                flurryAgent.onRidePreviewOpened()
            }
        }
    }

    override fun navigateToPreBookFindingDriver(ride: Ride) {
        navigator.preBook.openPreBookFindingDriver(
            RouterTarget(
                router,
                "prebook_finding_driver"
            ), ride
        )
    }

    override fun navigateToSearch(target: SearchTarget) =
        pushController(SearchController.createSearchInTrim(target))

    override fun navigateToAnnouncementScreen(fullPageItem: FullPageItem) =
        pushController(
            target = AnnouncementController(fullPageItem),
            changeHandler = FadeChangeHandler(false),
            popChangeHandler = FadeChangeHandler(false)
        )

    override fun showOptionalUpdateDialog(updateInfo: UpdateInfo) =
        pushController(
            OptionalUpdateController(updateInfo),
            changeHandler = VerticalChangeHandler(false),
            popChangeHandler = VerticalChangeHandler(false)
        )

    /**
     * widgetId must not be null, because the !! throws otherwise. Like navigateToRidePreview, the
     * push is delayed until onChangeEnded if a change is in progress.
     */
    override fun navigateToFavorite(widgetId: Int?) {
        pendingFavoriteNavigation = Promise()
        if (!isSwapping) {
            pushController(
                FavoriteController(
                    Bundle().apply {
                        putString("source", AppStartFrom.WIDGET_CONFIG.name)
                        putInt("widget_id", widgetId!!)
                    }),
                changeHandler = VerticalChangeHandler(), popChangeHandler = VerticalChangeHandler()
            )
        } else {
            pendingFavoriteNavigation?.then {
                pushController(
                    FavoriteController(
                        Bundle().apply {
                            putString("source", AppStartFrom.WIDGET_CONFIG.name)
                            putInt("widget_id", widgetId!!)
                        }),
                    changeHandler = VerticalChangeHandler(), popChangeHandler = VerticalChangeHandler()
                )
                pendingFavoriteNavigation?.reset()
                pendingFavoriteNavigation = null
            }
        }
    }

    /**
     * Opens favorites with an empty bundle, so the widget source and id are not set.
     */
    override fun navigateToFavorite() =
        pushController(
            FavoriteController(Bundle()),
            changeHandler = VerticalChangeHandler(), popChangeHandler = VerticalChangeHandler()
        )

    override fun navigateToFavoriteSuggestion(location: Coordinates) {
        pushController(
            FavoriteSuggestionController(
                Bundle().apply {
                    putDouble("ARG_LOCATION_LAT", location.latitude)
                    putDouble("ARG_LOCATION_LNG", location.longitude)
                }
            ).apply {
                // Registers this controller as the listener target so the suggestion screen can
                // report its answer back.
                this.setTargetControllerByListener(this@HomeController)
            }
        )
    }

    private fun initListeners() {
        // A tap anywhere on the tutorial hides it.
        homeTutorialView.setClickUnit {
            hideTutorial()
        }
        confirmLocationView.run {
            setCancelClickListener {
                onCancelClicked()
            }
            setConfirmLocationClickListener {
                // Waits for the map to be ready, then reports the camera target as both the
                // finished position and the pin location, with no zoom, before telling the
                // presenter the confirm button was used.
                mapPresenter.deferred {
                    val projectionHandler = it.projectionHandler
                    val location = it.camera.cameraPosition.target.toLocation()
                    presenter.onMapMoveFinished(
                        MapMoveEvent(
                            type = MapMoveType.FINISH,
                            target = location,
                            zoomLevel = null,
                            triggerType = CameraMoveReason.API_GESTURE,
                            projectionHandler = projectionHandler
                        ), location
                    )
                    updateNavigationModeFromClick(HomePresenter.ConfirmSource.CLICK_ON_BUTTON)
                }
            }
            setMyLocationClickListener {
                // Passing true here lets the GPS-off screen appear again even if it was shown
                // before.
                if (checkLocationReady(true))
                    presenter.goToMyLocation()
            }
            setShortcutBtnListener {
                onShortcutClicked(it)
            }
        }
        // Tapping the pin confirms exactly like the button and differs only in the source passed
        // to the presenter.
        mapPinView.setOnClickListener {
            mapPresenter.deferred {
                val projectionHandler = it.projectionHandler
                val location = it.camera.cameraPosition.target.toLocation()
                presenter.onMapMoveFinished(
                    MapMoveEvent(
                        type = MapMoveType.FINISH,
                        target = location,
                        zoomLevel = null,
                        triggerType = CameraMoveReason.API_GESTURE,
                        projectionHandler = projectionHandler
                    ), location
                )
                updateNavigationModeFromClick(HomePresenter.ConfirmSource.TAP_ON_PIN)
            }

        }
        searchBarView.findViewById<ImageButton>(R.id.btn_burger).setOnClickListener {
            onBurgerClicked()
        }
        searchBarView.findViewById<ImageButton>(R.id.btn_search).setOnClickListener {
            presenter.onAddressIndicatorClicked()
            flurryAgent.onSearchBarClicked()
        }
        // This listener sets the flag that navigateToDestinationSuggestion reads.
        confirmLocationView.setAnimEndListener {
            isConfirmLocationAnimEnded = true
        }
    }

    @OnClick(R.id.view_home_original_bg)
    internal fun goToAddressPicker() {
        presenter.onAddressIndicatorClicked()
    }

    override fun hasNotification(has: Boolean) {
        this.notificationPending = has
        // Recomputes the icon at once if a state is already set; otherwise the next updateState
        // picks up the flag.
        currentViewState?.also(::updateNavigationMode)
    }


    override fun showNearDrivers(nearDrivers: List<NearDriver>) {
        // Clears old markers first, so the map shows only the latest list.
        mapPresenter.clearDrivers()
        mapPresenter.showDrivers(nearDrivers)
    }

    override fun changePinToOrigin() {
        // Calls made before the views are bound are ignored.
        if (this::mapPinView.isInitialized) {
            mapPinView.switchOrigin()
            hideTooltip()
        }

    }

    override fun changePinToSuggestOrigin(suggestLocation: Boolean) {
        if (this::mapPinView.isInitialized && this::tooltipView.isInitialized) {
            mapPinView.switchToOriginSuggestion(suggestLocation)
            showOriginTooltip(suggestLocation)
        }
    }

    override fun showNoInternet(show: Boolean) {
        // Hiding is always passed on; showing is passed on only when the view and the controller
        // are both attached. Nothing happens if the activity does not implement NoInternetHost.
        when {
            !show -> {
            }
            !isViewAttached -> return
            !isAttached -> return
        }
        (activity as? NoInternetHost)?.showNoInternet(show)
    }

    override fun navigateToDestinationSuggestion(smartLocation: SmartLocation) {
        val controller = DestinationSuggestionController()
        controller.setTargetControllerByListener(this@HomeController)
        controller.setSmartLocation(smartLocation)
        // If the confirm panel's animation has ended the suggestion is pushed now; otherwise
        // DestinationAnimEndCallback receives the prepared controller through the animation-end
        // listener.
        isConfirmLocationAnimEnded.let { hasAnimEnded ->
            when (hasAnimEnded) {
                true -> pushController(
                    controller,
                    changeHandler = DestinationSuggestionChangeHandler(),
                    popChangeHandler = DestinationSuggestionChangeHandler()
                )
                else -> confirmLocationView.setAnimEndListener(
                    DestinationAnimEndCallback(
                        this,
                        destinationSuggestionController = controller
                    )
                )
            }
        }

    }

    override fun setFavoriteLocations(favoriteLocations: List<SmartLocation>) {
        // Keeps at most the first two, e.g. five favorites give two and one gives one; an empty
        // list gives an empty sublist.
        confirmLocationView.setSmartLocations(favoriteLocations.subList(0, minOf(2, favoriteLocations.size)))
    }

    internal fun attendAnims() {
        // Runs only on the first attach after the splash; both the arg and the field are cleared
        // at the end, so a reattach or recreation does not play it again.
        if (!fromSplash) {
            return
        }
        val animIn = AnimatorCollection()
        // The pin drops from one pin height above its place over 300 ms while fading in, and the
        // confirm panel slides up, all played together.
        animIn.translateY(
            mapPinView,
            -mapPinView.height.toFloat(),
            0f, 300L
        )
        animIn.fadeIn(mapPinView, 500L)
        animIn.translateBottomToTop(
            confirmLocationView,
            500L
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animIn)
        animatorSet.interpolator = defaultEasing()!!
        animatorSet.addListener(BodyAnimListener(bodyViewGroup))
        animatorSet.start()
        args.putBoolean(ARG_FROM_SPLASH, false)
        fromSplash = false
    }

    override fun movePinTo(
        location: Coordinates,
        targetZoomLimit: Float?,
        callback: CameraCallback?,
        durationMs: Int?
    ) {
        mapPresenter.movePinTo(location, targetZoomLimit, callback, durationMs)
    }

    override fun dispose() {
        // Any promise still waiting is reset so its chained push is not run after disposal.
        super.dispose()
        pendingRidePreviewNavigation?.reset()
        pendingFavoriteNavigation?.reset()
    }

    override fun onDestroyView(view: View) {
        // Clears the view listeners so the destroyed view no longer calls back into this
        // controller.
        confirmLocationView.setCancelClickListener(null)
        confirmLocationView.setConfirmLocationClickListener(null)
        confirmLocationView.setMyLocationClickListener(null)
        confirmLocationView.setShortcutBtnListener(null)
        confirmLocationView.setAnimEndListener(null)
        confirmLocationView.setPreBookedReservedTime(null)

        homeTutorialView.setClickUnit(null)
        // Drops a queued spinner runnable that would otherwise touch searchBarView after the view
        // is gone.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView(view)
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
        // Both subscriptions are removed and nulled, so the next attach subscribes from scratch.
        moveSubscription?.also {
            mapPresenter.unsubscribe(it)
        }
        markerSubscription?.also {
            mapPresenter.unsubscribe(it)
        }
        moveSubscription = null
        markerSubscription = null
    }

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnded(changeHandler, changeType)
        // Resolving here runs any navigation that was delayed because a change was in progress.
        pendingRidePreviewNavigation?.resolve(Unit)
        pendingFavoriteNavigation?.resolve(Unit)
    }

    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeStarted(changeHandler, changeType)
        // Location permission is requested each time this controller is pushed onto the screen.
        if (changeType == ControllerChangeType.PUSH_ENTER) {
            requestLocationPermission()
        }
        if (changeType == ControllerChangeType.POP_ENTER) {
            // Applies the same status bar styling as onCreateView again when this screen returns
            // after a pop.
            StatusBarStyler.zero(activity)
                .translucent(true)
                .statusBarColor(android.R.color.transparent)
                .darkStatusBarTint()
                .dawn()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The stored restart flag is loaded before onAttach checks it.
        shouldRestart = args.getBoolean(SHOULD_RESTART, false)
        initListeners()
    }

    fun setUpParent() {
        // Only as the root screen does it send true on the drawer bus and restore the navigation
        // icon for the current state.
        if (isRootScreen()) {
            openDrawerBus.send(true)
            currentViewState?.let(this::updateNavigationMode)
        }
    }

    override fun setPadding(padding: MapPadding) {
        // The padding is applied once the map is ready, through a deferred callback.
        mapPresenter.deferred(
            PaddingDeferredCallback(
                padding
            )
        )
    }

    /**
     * Root means the parent's router holds at most one controller; with no parent or router it
     * counts as root.
     */
    private fun isRootScreen(): Boolean =
        this.parentController
            ?.router
            ?.backstack
            ?.let { it.size <= 1 }
            ?: true


    override fun showTutorial() {
        this.homeTutorialView.visibility = View.VISIBLE
    }

}
