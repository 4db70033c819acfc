/*
 * Hosts a child router inside a container view and, when the presenter calls navigateToHome,
 * installs a home controller as that router's root. Which home variant it installs depends on
 * flags saved in the controller arguments. The companion factories pack an optional deep-link
 * bundle and the two flags into those arguments. A view lifecycle object is initialized when the
 * view is created, bound while the view is attached, and destroyed with the controller. Fine
 * location permission is requested each time the view is created.
 */
package taxi.tap30.passenger.ui.controller

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.ControllerRouter
import builders.PreRequestComponentBuilder
import butterknife.BindView
import com.bluelinelabs.conductor.RouterTransaction
import components.PreRequestComponent
import holder.ViewStateHolder
import io.reactivex.functions.Consumer
import lifecycle.HomeControllerFactory
import lifecycle.LifecycleView
import lifecycle.ViewLifecycle
import mapcreation.CreateMapPresenter
import mappadding.MapPaddingHost
import presentation.PreRequestPresenter
import taxi.tap30.passenger.R

class PreRequestController(bundle: Bundle) : ControllerRouter<PreRequestComponent>(bundle), PreRequestPresenter.Screen,
    LifecycleView {

    override val layoutId: Int
        get() = R.layout.controller_pre_request

    @BindView(R.id.framelayout_pre_request_container)
    lateinit var container: ViewGroup

    /**
     * Lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PreRequestPresenter

    lateinit var createMapPresenter: CreateMapPresenter

    override fun getComponentBuilder() = PreRequestComponentBuilder(applicationContext)

    override fun injectDependencies(preRequestComponent: PreRequestComponent) {
        preRequestComponent.injectTo(this)
    }

    @JvmField
    var viewLifecycle: ViewLifecycle = ViewLifecycle()

    @JvmField
    var presenterFactory: ViewStateHolder<PreRequestPresenter>? = null

    companion object {
        const val ARG_FROM_SPLASH = "ARG_FROM_SPLASH"
        const val ARG_FROM_RATE = "ARG_FROM_RATE"

        fun create(deepBundle: Bundle? = null): PreRequestController {
            return createWithFlags(false, false, deepBundle)
        }

        fun createForRate(deepBundle: Bundle? = null): PreRequestController {
            return createWithFlags(true, false, deepBundle)
        }

        fun createForSplash(deepBundle: Bundle? = null): PreRequestController {
            return createWithFlags(false, true, deepBundle)
        }

        fun createForPreBookFindingDriver(deepBundle: Bundle? = null): PreRequestController {
            return createWithFlags(false, false, deepBundle)
        }

        /**
         * Builds the argument bundle that navigateToHome reads; for example createForRate gives
         * fromRate true and fromSplash false, so the rate home variant is chosen. A null
         * deepBundle is stored as null and handed on unchanged.
         */
        fun createWithFlags(
            fromRate: Boolean,
            fromSplash: Boolean,
            deepBundle: Bundle?
        ): PreRequestController {
            return PreRequestController(
                Bundle().apply {
                    putBundle("deepBundle", deepBundle)
                    putBoolean(ARG_FROM_RATE, fromRate)
                    putBoolean(ARG_FROM_SPLASH, fromSplash)
                }
            )
        }
    }

    /**
     * Returns the injected map presenter as the padding host; it is lateinit, so this must not be
     * called before injection.
     */
    override fun createMapPresenter(): MapPaddingHost {
        return createMapPresenter
    }

    /**
     * With empty arguments both flags read as false and the deep bundle as null, so navigateToHome
     * falls through to the default variant.
     */
    constructor() : this(Bundle())

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Attaching after the base call and detaching before it keeps the binding within the span
        // that the base class treats as attached.
        viewLifecycle.attachView(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        checkLocationPermission()
    }

    override fun onDetach(view: View) {
        viewLifecycle.detachView()
        super.onDetach(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        val view = super.onCreateView(inflater, container)
        viewLifecycle.initialize(this, presenterFactory)
        return view
    }

    override fun onDestroy() {
        viewLifecycle.destroy(this)
        super.onDestroy()
    }

    override fun navigateToHome() {
        val childRouter = getChildRouter(container)

        // Only the first call installs a root; later calls leave the existing home controller in
        // place.
        if (!childRouter.hasRootController()) {
            when {
                // Splash is checked before rate, so if both flags are true the splash variant
                // wins.
                args.getBoolean(ARG_FROM_SPLASH, false) ->
                    childRouter.setRoot(
                        RouterTransaction.with(HomeControllerFactory.homeControllerFromSplash(args.getBundle("deepBundle")))
                    )
                args.getBoolean(ARG_FROM_RATE, false) ->
                    childRouter.setRoot(
                        RouterTransaction.with(HomeControllerFactory.homeControllerFromRate(args.getBundle("deepBundle")))
                    )
                else ->
                    childRouter.setRoot(
                        RouterTransaction.with(HomeControllerFactory.homeControllerFromElsewhere(args.getBundle("deepBundle")))
                    )
            }

            // Clearing the splash flag in the saved arguments means a later call that finds no
            // root takes the rate or default variant instead of repeating the splash one.
            args.putBoolean(
                ARG_FROM_SPLASH,
                false
            )
        }
    }

    fun checkLocationPermission() {
        // The callback receives the permission result, and only a true result triggers
        // whenLocationPermGranted.
        checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Consumer {
            when {
                it == true -> {
                    whenLocationPermGranted()
                }
                it == false -> {
                }
                else -> {
                }
            }
        })
    }

    fun whenLocationPermGranted() {

    }

    override fun handleBack(): Boolean {
        return super.handleBack()
    }
}
