/*
 * Shows the user's saved favorite places in a list and passes user actions to a FavoritePresenter,
 * which drives this screen back through the FavoriteView callbacks for loading, errors, list
 * contents and navigation. FavoriteAdapter reports item taps and delete requests here, and these
 * are forwarded to the presenter. Dependencies come from FavoriteComponent, and a
 * LifecycleDelegate is driven in step with the controller's create, attach, detach and destroy
 * callbacks. Choosing a favorite sends a Destination on DestinationRelay and then pops this
 * screen. The constructor Bundle says whether items can be selected and, when opened for widget
 * configuration, carries the source and a widget id.
 */
package taxi.tap30.passenger.ui.controller

import navigation.ChangeHandler
import navigation.ChangeType

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import injection.FavoriteComponent

import butterknife.BindView
import butterknife.OnClick

import di.ComponentBuilder

import presentation.FavoritePresenter

import relay.DestinationRelay

import model.Destination
import model.LocationType
import model.MapLocation

import adapter.FavoriteAdapter

import base.PresenterController
import base.pushController

import support.ControllerFactory
import support.LifecycleDelegate

import map.MapPresenter

import statusbar.StatusBarStyler

import dialog.DialogHelper

import builder.FavoriteComponentBuilder

import mvp.ViewStateHolder

import javax.inject.Inject

import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.AppStartFrom
import taxi.tap30.passenger.viewmodel.FavoriteViewModel
import taxi.tap30.passenger.viewmodel.LocationViewModel

class FavoriteController(val bundle: Bundle) : PresenterController<FavoriteComponent>(), FavoritePresenter.FavoriteView,
    FavoriteAdapter.Listener {

    /**
     * Read from the bundle in onViewCreated; when false, onFavoriteItemSelected ignores taps, so
     * the list is display-only while delete requests still reach onRemoveFavoriteClicked.
     */
    private var isActiveFavoriteItem: Boolean = true

    private var presenterFactory: (ViewStateHolder<FavoritePresenter>)? = null

    /**
     * Set by the presenter through setMustRevertStatusBarState and read by the base class through
     * the getter above.
     */
    private var mustRevertStatusBarState: Boolean = false

    override fun getMustRevertStatusBarState(): Boolean {
        return mustRevertStatusBarState
    }

    @Inject
    internal lateinit var presenter: FavoritePresenter

    @Inject
    internal lateinit var mapPresenter: MapPresenter

    @Inject
    lateinit var setFavoriteAsOriginDest: DestinationRelay

    @BindView(R.id.recyclerview_favorite)
    internal lateinit var recyclerView: RecyclerView

    @BindView(R.id.button_favorite_add)
    internal lateinit var addFavButton: Button

    @BindView(R.id.framelayout_favorite_progress)
    lateinit var progressLayout: FrameLayout

    @BindView(R.id.framelayout_favorite_root)
    lateinit var rootLayout: FrameLayout

    private var lifecycleDelegate = LifecycleDelegate()
    override fun getLayoutId(): Int = R.layout.favorite_controller
    private var favoriteAdapter: FavoriteAdapter? = null

    override fun createMapPresenter() = mapPresenter

    /**
     * Builds a new adapter each time the view is created, so favoriteAdapter stays null before
     * onViewCreated and showFavorite is a no-op until then through its safe call.
     */
    private fun setupRecyclerView() {
        favoriteAdapter = FavoriteAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.adapter = favoriteAdapter
    }

    /**
     * Opens the pick screen with an empty draft: id -1, blank texts and location (0, 0). The last
     * argument, favoriteIcon, is 0 here, 1 for home and 2 for work, and it is the only value that
     * differs among the three add methods.
     */
    override fun addFavoriteAddress() =
        pushController(
            ControllerFactory.pickFavoriteController(
                FavoriteViewModel(
                    -1,
                    "",
                    "",
                    "",
                    LocationViewModel(0.toDouble(), 0.toDouble()),
                    LocationType.FAVORITE,
                    0
                )
            )
        )

    override fun addHomeAddress() =
        pushController(
            ControllerFactory.pickFavoriteController(
                FavoriteViewModel(
                    favoriteId = -1,
                    favoriteAddress = "",
                    title = "",
                    comment = "",
                    location = LocationViewModel(0.toDouble(), 0.toDouble()),
                    type = LocationType.FAVORITE,
                    favoriteIcon = 1
                )
            )
        )

    override fun addWorkAddress() =
        pushController(
            ControllerFactory.pickFavoriteController(
                FavoriteViewModel(
                    -1,
                    "",
                    "",
                    "",
                    LocationViewModel(0.toDouble(), 0.toDouble()),
                    LocationType.FAVORITE,
                    favoriteIcon = 2
                )
            )
        )

    @OnClick(R.id.framelayout_favorite_back)
    internal fun close() = popController(this)

    /**
     * Dismisses any error snackbar still on screen so it does not outlive the controller.
     */
    override fun dispose() {
        super.dispose()
        errorSnackBar?.dismiss()
    }

    override fun getComponentBuilder(): ComponentBuilder<FavoriteComponent, *> {
        // The !! throws if the controller has no context yet, so this must only be called once the
        // controller is attached.
        return FavoriteComponentBuilder(applicationContext!!)
    }

    override fun hideError() {
        errorSnackBar?.dismiss()
    }

    override fun hideLoading() {
        progressLayout.visibility = View.GONE
    }

    override fun moveMapTo(location: MapLocation) = mapPresenter.moveMapTo(location)

    override fun navigateBack() {
        popCurrentController()
    }

    override fun navigateToRidePreview() {
        pushController(RidePreviewController())
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        lifecycleDelegate.attachView(this)
        // attachView has already run, but widget setup is skipped when injection has not happened
        // yet.
        if (::presenter.isInitialized.not()) return
        // Opened from the widget configuration screen: switch the presenter to widget mode.
        val startFrom = bundle.getString("source", "")
        // Compared against the enum constant's name. A missing "source" gives "" and never
        // matches, and a missing "widget_id" is read as 0.
        if (startFrom == AppStartFrom.WIDGET_CONFIG.name) {
            presenter.setWidgetConfigState()
            presenter.setWidgetId(bundle.getInt("widget_id"))
        }
    }

    override fun onChangeStarted(changeHandler: ChangeHandler, changeType: ChangeType) {
        super.onChangeStarted(changeHandler, changeType)
        // Only POP_EXIT reverts the status bar; every other change type leaves it as it is.
        when (changeType) {
            ChangeType.POP_EXIT -> revertStatusBarState()
        }
    }

    override fun onFavoriteItemSelected(favoriteViewModel: FavoriteViewModel) {
        if (isActiveFavoriteItem) {
            presenter.onFavoriteItemSelected(favoriteViewModel)
        }
    }

    override fun onRemoveFavoriteClicked(favoriteId: Int) {
        // Asks for confirmation first. Only the positive button forwards the removal to the
        // presenter, and the negative one does nothing. getActivity()!! throws if the controller
        // is detached.
        DialogHelper.show(getActivity()!!, getString(R.string.remove)!!, getString(R.string.favorite_are_u_sure)
            , getString(R.string.favorite_no), getString(R.string.favorite_yes), object : DialogHelper.DialogListener {
                override fun onPositiveClicked() {
                    presenter.onRemoveFavoriteClicked(favoriteId)
                }

                override fun onNegativeClicked() {

                }
            })
    }

    override fun onViewCreated(view: View) {

        // Defaults to true, so a bundle without this key keeps items selectable.
        isActiveFavoriteItem = bundle.getBoolean(
            IS_ACTIVE_FAVORITE_ITEM,
            true
        )

        addFavButton.setOnClickListener { presenter.onAddFavoriteButtonClicked() }
        setupRecyclerView()

        // The light status bar tint is applied before super.onViewCreated runs.
        StatusBarStyler.zero(getActivity())
            .lightStatusBarTint()
            .dawn()

        super.onViewCreated(view)
    }

    internal var errorSnackBar: TopErrorSnackBar? = null

    override fun setFavoriteAsOriginDest(place: Destination) {
        // The place is published on the relay before this screen pops, so listeners of
        // DestinationRelay receive it while this controller is still on the stack.
        setFavoriteAsOriginDest.send(place)
        navigateBack()
    }

    override fun setMustRevertStatusBarState(bool: Boolean) {
        mustRevertStatusBarState = bool
    }

    override fun showError(error: String) {
        // The new snackbar is kept in errorSnackBar so that hideError and dispose can dismiss it
        // later.
        errorSnackBar = TopErrorSnackBar.make(rootLayout, error, true)
        errorSnackBar?.show()
    }

    override fun showFavorite(favoriteViewModels: List<FavoriteViewModel>) {
        favoriteAdapter?.updateAdapter(favoriteViewModels)
    }

    override fun showLoading() {
        progressLayout.visibility = View.VISIBLE
    }

    override fun injectDependencies(component: FavoriteComponent) = component.injectTo(this)

    companion object {

        // Bundle key that onViewCreated reads into isActiveFavoriteItem.
        const val IS_ACTIVE_FAVORITE_ITEM = "is_active_favorite_item"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // The delegate is initialized after the base class creates the view, and it is later
        // paired with attachView in onAttach, detachView in onDetach and destroy in onDestroy.
        lifecycleDelegate.initialize(this, presenterFactory)
        return view
    }

    override fun onDetach(view: View) {
        // The delegate is detached before the base class handles the detach, the reverse of the
        // order used in onAttach.
        lifecycleDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        lifecycleDelegate.destroy(this)
        super.onDestroy()
    }
}
