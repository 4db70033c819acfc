/*
 * Shows the splash screen: an animated logo loops while the presenter loads, then the presenter's
 * callbacks either replace the router root or push the next screen. The controller is the
 * SplashPresenter.View, bound to the presenter through presenterHolder from attach to detach.
 * updateState sets the logo animation and the error layout for each SplashState. The logo loops by
 * restarting from its own end callback, so stopping it means unregistering that callback first.
 * onViewCreated must run before updateState, handleBack or onDetach, because they read
 * splashLogoAnimatable.
 */
package taxi.tap30.passenger.ui.controller

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import b2.SplashComponent
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.RouterTransaction
import com.bumptech.glide.Glide
import e1.Analytics
import functions.Consumer
import i1.ComponentBuilder
import i4.SplashPresenter
import i5.SplashState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l2.FullPageItem
import l2.MapLocation
import l2.MapStyle
import l2.Ride
import o3.DEFAULT_MAP_ZOOM
import o3.hide
import o3.show
import o3.toLatLng
import q4.ControllerRouter
import q4.restartApp
import r4.PresenterHolder
import s4.MapPresenter
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.animation.transition.InRideTransitionHandler
import taxi.tap30.passenger.ui.animation.transition.SplashHomeChangeHandler
import viewstate.ViewStateHolder
import x0.ChangeServerViewModifier
import x4.StatusBarStyler
import x4.openUrl
import y1.SplashComponentBuilder

class SplashController(bundle: android.os.Bundle) : ControllerRouter<SplashComponent>(bundle),
    SplashPresenter.View {
    /**
     * presenter, createMapPresenter and changeServerViewModifier are set by component.inject in
     * injectDependencies, not in this class.
     */
    lateinit var presenter: SplashPresenter

    lateinit var createMapPresenter: MapPresenter

    lateinit var changeServerViewModifier: ChangeServerViewModifier

    /**
     * Assigned in onViewCreated from the image view's drawable; reading it earlier throws, because
     * it is lateinit.
     */
    lateinit var splashLogoAnimatable: Animatable2Compat

    @BindView(R.id.viewgroup_splash_errorlayout)
    lateinit var errorStateView: ViewGroup

    @BindView(R.id.button_splash_retrybtn)
    lateinit var retryButton: Button

    @BindView(R.id.text_view_error_message)
    lateinit var errorMessageTextView: TextView

    @BindView(R.id.imageview_splash_animcontainer)
    lateinit var splashAnimContainer: android.widget.ImageView

    @BindView(R.id.view_splash_body)
    lateinit var rootLayout: CoordinatorLayout

    /**
     * Built on first access, which needs applicationContext to be non-null, so it is first read in
     * onViewCreated.
     */
    val avd by lazy {
        AnimatedVectorDrawableCompat.create(applicationContext!!, R.drawable.avd_anim)
    }
    val animationCallback by lazy {
        object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {

                // Posting runs start after onAnimationEnd returns, which turns the one-shot
                // drawable into a loop that lasts while this callback stays registered.
                splashAnimContainer.post {
                    splashLogoAnimatable.start()
                }
            }
        }
    }

    /**
     * Kept so dispose can dismiss it; each showErrorMessage call overwrites the reference without
     * dismissing the earlier bar.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null

    private var presenterFactory: ViewStateHolder<SplashPresenter>? = null
    private val presenterHolder = PresenterHolder<SplashPresenter.View>()

    companion object {}

    override fun injectDependencies(component: SplashComponent) {
        component.inject(this)
    }

    override val layoutId: Int = R.layout.controller_splash

    /**
     * The bundle can be read only once: whichever of startApp or navigateToRateScreen runs first
     * gets it, and later calls get null.
     */
    fun extractDeepBundle(): Bundle? {
        val deepBundle = args.getBundle("deepBundle")
        args.remove("deepBundle")
        return deepBundle
    }

    @SuppressLint("NewApi")
    override fun startApp() {
        // setRoot replaces the whole back stack, so the splash cannot be returned to with back.
        router.setRoot(
            RouterTransaction.with(PreRequestController.createForSplash(extractDeepBundle()))
                .pushChangeHandler(SplashHomeChangeHandler())
        )
    }

    override fun reportGooglePlayServicesStateToFabric(code: Int) {
        // -2 stays when the package lookup throws; -1 is used when activity, packageManager or the
        // package info is null.
        var googlePlayServicesVersion = -2
        try {
            googlePlayServicesVersion = activity?.packageManager
                ?.getPackageInfo("com.google.android.gms", 0)
                ?.versionCode ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            // Google Play Services is not installed; report -2
        }
        Analytics.reportGooglePlayServicesStateToFabric(
            "google_play_services_state",
            code,
            googlePlayServicesVersion
        )
    }

    override fun navigateToLogin() {
        restartApp(this, false)
    }

    override fun navigateToRateScreen() {
        forcePushController(
            RateRideInfoController.create(extractDeepBundle())
        )
    }

    override fun navigateToAnnouncementScreen(fullPageItem: FullPageItem) {
        forcePushController(AnnouncementController(fullPageItem))
    }

    override fun navigateToInRideScreen() {
        forcePushController(
            InRideController(),
            InRideTransitionHandler(),
            InRideTransitionHandler())
    }

    override fun navigateToFindingDriverScreen(ride: Ride) {
        forcePushController(FindingDriverController.create(ride, 0))
    }

    override fun navigateToUpdateGooglePlayServiceDialog(status: UpdateGooglePlayServiceController.UpdateStatus) {
        forcePushController(UpdateGooglePlayServiceController(status))
    }

    override fun createMapPresenter(): MapPresenter = createMapPresenter

    fun stopLogoAnimation() {
        // The callback is unregistered before stop, so an end event raised while stopping cannot
        // post a restart.
        splashLogoAnimatable.unregisterAnimationCallback(animationCallback)
        splashLogoAnimatable.stop()
    }

    override fun startAppWithActivePreBookedRide() {
        router.setRoot(
            RouterTransaction.with(PreRequestController.createForPreBookFindingDriver())
                .pushChangeHandler(SplashHomeChangeHandler())
        )
    }


    override fun sendMarketIntent(data: String) {
        applicationContext?.openUrl(data)
    }


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        StatusBarStyler.zero(activity).darkStatusBarTint().dawn()
        // The ad id is fetched on bgDispatcher so the lookup stays off the main thread; the launch
        // uses this controller's coroutine scope.
        launch {
            withContext(bgDispatcher()) {
                presenter.getGoogleAdId()
            }
        }


        splashAnimContainer.setImageDrawable(avd)
        // The cast assumes avd is non-null; if create returns null, the drawable is null and the
        // cast throws.
        splashLogoAnimatable = splashAnimContainer.drawable as Animatable2Compat
        splashLogoAnimatable.registerAnimationCallback(animationCallback)
        splashLogoAnimatable.start()
    }

    override fun updateState(splashState: SplashState) {
        when (splashState) {
            SplashState.LOADING -> {
                // The callback is removed before it is added so it is registered once; two
                // registrations would post two starts for each end.
                if (!splashLogoAnimatable.isRunning) {
                    splashLogoAnimatable.unregisterAnimationCallback(animationCallback)
                    splashLogoAnimatable.registerAnimationCallback(animationCallback)
                    splashLogoAnimatable.start()
                }
                errorStateView.hide()
            }
            SplashState.ERROR -> {
                // ERROR and NEED_FORCE_UPDATE share the same error layout and button and differ
                // only in the texts set on them.
                with(errorStateView) { show() }
                errorMessageTextView.setText(R.string.splash_retryhint)
                retryButton.setText(R.string.splash_retrybtn)
                stopLogoAnimation()
            }
            // LOADED only stops the logo; moving on to the next screen is left to the navigate or
            // start callbacks.
            SplashState.LOADED -> {
                stopLogoAnimation()
            }
            SplashState.NEED_FORCE_UPDATE -> {
                with(errorStateView) { show() }
                stopLogoAnimation()
                errorMessageTextView.setText(R.string.splash_need_force_update)
                retryButton.setText(R.string.download)
            }
            else -> {
                stopLogoAnimation()
            }
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        // A null message falls back to the generic unknown-error string.
        val message = errorMessage ?: getString(R.string.error_unknown)!!
        errorSnackBar = TopErrorSnackBar.make(rootLayout, message, true)
        errorSnackBar?.show()
    }

    /**
     * The click only forwards to the presenter; the button shows the retry text or the download
     * text depending on the last state, and the presenter decides what the click does.
     */
    @OnClick(2131296464)
    fun onRetryBtnClicked() = presenter.onRetryClicked()

    override fun handleBack(): Boolean {
        // Back is consumed while the logo animates, so the user cannot leave during loading.
        if (splashLogoAnimatable.isRunning) {
            return true
        }
        return super.handleBack()
    }

    override fun updateMap(mapStyle: MapStyle, location: MapLocation) {
        // The call is forwarded only when the parent is a LoggedInController; with any other
        // parent, or none, nothing happens.
        parentController.takeIf { it is LoggedInController }
            ?.let { it as LoggedInController }?.updateMap(mapStyle, location)
    }

    override fun setMapStartPosition(location: MapLocation) {
        // The map is moved to the location at DEFAULT_MAP_ZOOM.
        createMapPresenter.moveTo(
            toLatLng(location),
            DEFAULT_MAP_ZOOM, false
        )
    }

    override fun checkStoragePermission(granted: Consumer<Boolean>) {
        checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, granted)
    }

    override fun getComponentBuilder(): ComponentBuilder<SplashComponent, *> {
        return SplashComponentBuilder(activity!!)
    }

    override fun dispose() {
        super.dispose()
        // Clearing Glide's memory cache when the controller is disposed frees the images loaded
        // while it was active.
        val glide = Glide.get(activity)
        glide.clearMemory()
        errorSnackBar?.dismiss()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterHolder.attachView(this)
    }

    override fun onDetach(view: View) {
        // The view is unbound from the presenter before super.onDetach, so no presenter callbacks
        // reach a detached view; the logo loop is then stopped.
        presenterHolder.detachView()
        super.onDetach(view)
        stopLogoAnimation()
    }

    override fun onDestroy() {
        // The holder is released before super.onDestroy, while the controller is still fully
        // alive.
        presenterHolder.destroy(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // The view returned to the framework is the one from changeServerViewModifier, not the
        // inflated view.
        val changedServerView = changeServerViewModifier.modify(view)
        // Initialization runs on each view creation, before onAttach binds this view to the
        // presenter.
        presenterHolder.initialize(this, presenterFactory)

        return changedServerView
    }
}
