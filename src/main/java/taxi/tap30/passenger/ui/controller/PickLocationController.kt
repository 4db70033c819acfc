/*
 * Abstract base screen for choosing a point on a map, with concrete screens supplying the
 * presenter, initView and initLocation. onViewCreated styles the status bar, reads customArgs from
 * the bundle and wires the confirm, cancel, pin and back clicks to the presenter. onAttach hands
 * customArgs to the presenter and subscribes to map move events, which onDetach unsubscribes.
 * Address text and loading state shown in the search bar come from presenter calls through the
 * View interface.
 */
package taxi.tap30.passenger.ui.controller

import ZUV.NZV_2
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import base.BaseController
import base.pushController
import butterknife.BindView
import butterknife.OnClick
import common.ArgumentKeys
import entities.Destination
import javax.inject.Inject
import taxi.tap30.passenger.domain.entity.MapMoveEvent
import mapevents.MapMoveType
import maps.MapPresenter
import models.PickLocationTarget
import presentation.PickLocationPresenter
import statusbar.StatusBarStyler
import taxi.tap30.core.ui.TooltipView
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.widget.ConfirmLocationView
import taxi.tap30.passenger.ui.widget.MapPinView
import taxi.tap30.passenger.ui.widget.SearchBar

abstract class PickLocationController<T, V : PickLocationPresenter.View>(bundle: Bundle) : BaseController<T>(bundle), PickLocationPresenter.View {

    @Inject
    lateinit var defaultMapPresenter: NZV_2<MapPresenter>

    abstract override fun initLocation(destination: Destination, animate: Boolean)

    override fun createMapPresenter(): MapPresenter {
        return defaultMapPresenter.get()
    }


    @BindView(R.id.mappinview_picklocation)
    lateinit var mapPinView: MapPinView

    @BindView(R.id.confirmlocationview_picklocation)
    lateinit var confirmLocationView: ConfirmLocationView

    @BindView(R.id.tooltip_view)
    lateinit var tooltipView: TooltipView

    @BindView(R.id.addressindicator_picklocation)
    lateinit var addressIndicator: SearchBar

    lateinit var customArgs: PickLocationArgs

    override val layoutId = R.layout.controller_picklocation

    abstract fun initView()

    fun argsFromBundle(bundle: Bundle) = bundle.getParcelable<PickLocationArgs>(ArgumentKeys.ARG_PICK_LOCATION)


    final override fun onViewCreated(view: View) {
        StatusBarStyler.zero(activity)
                .translucent(true)
                .statusBarColor(android.R.color.transparent)
                .darkStatusBarTint()
                .dawn()

        super.onViewCreated(view)

        // customArgs must be set here, before onAttach, navigateToSearch or targetsOrigin read it,
        // or the lateinit access throws.
        args.run {
            customArgs = argsFromBundle(this)
        }

        confirmLocationView.setCancelClickListener {
            presenter.onCancelClicked()
        }

        confirmLocationView.setConfirmLocationClickListener {
            presenter.onConfirmClicked()
        }

        // Tapping the pin confirms exactly like the confirm button.
        mapPinView.setOnClickListener {
            presenter.onConfirmClicked()
        }

        // Subclass setup runs after the shared listeners are wired but before the search bar's
        // navigation icon is switched to back.
        initView()

        addressIndicator.setNavigationIconToBack()
        // The burger button now shows a back icon, so it cancels instead of opening a menu.
        addressIndicator.findViewById<ImageButton>(R.id.btn_burger).setOnClickListener {
            presenter.onCancelClicked()
        }
    }

    override var lockDrawer: Boolean = true

    override fun toggleOriginSuggestionPin(show: Boolean, animate: Boolean) {
        super.toggleOriginSuggestionPin(show, animate)

    }

    override fun setLoading(flag: Boolean) {

        "setLoading: called with $flag"
        addressIndicator.setLoading(flag)

    }

    override fun updateAddress(address: String) {

        "updateAddress: called with $address"
        addressIndicator.setAddressText(address)
    }

    override fun onAttach(view: View) {
        // Arguments go to the presenter before super.onAttach so they are in place before the base
        // attach logic runs.
        presenter.setArgs(customArgs)
        super.onAttach(view)

        // Only START, PAUSE and FINISH moves reach the presenter; other move types are ignored.
        mapMoveSubscription = createMapPresenter().listenMove {
            when (it.type) {
                MapMoveType.START -> presenter.onMapMoveStart(it)
                MapMoveType.PAUSE -> presenter.onMapMovePause(it)
                MapMoveType.FINISH -> presenter.onMapMoveFinish(it)
                else -> {
                }
            }
        }
    }

    private var mapMoveSubscription: ((MapMoveEvent) -> Unit)? = null

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Removes the listener stored in onAttach; if it was never attached, nothing happens.
        mapMoveSubscription?.run { createMapPresenter().unsubscribe(this) }
    }

    abstract val presenter: PickLocationPresenter<V>


    /**
     * Same as setLoading(false), without going through the View interface.
     */
    fun hideLoading() {
        addressIndicator.setLoading(false)
    }

    fun showLoading() {
        addressIndicator.setLoading(true)
    }


    @SuppressLint("NewApi")
    override fun navigateToSearch() {
        // Opens search with the same pick target this screen was given.
        pushController(SearchController.createSearchDefaultPick(customArgs.target))
    }

    /**
     * True only when the target is PICK_ORIGIN.
     */
    val targetsOrigin: Boolean
        get() = customArgs.target == PickLocationTarget.PICK_ORIGIN


    /**
     * Used in dispose so the pin view keeps a listener that does nothing, rather than null.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }


    override fun dispose() {
        super.dispose()
        confirmLocationView.setCancelClickListener(null)
        confirmLocationView.setConfirmLocationClickListener(null)
        mapPinView.setOnClickListener(NoOpClickListener)
    }

    override fun popToGrandParent() {
        // With backstack [A, B, C], size 3 gives index 1, so B is popped, then C, leaving A; needs
        // at least two entries.
        val parent = router.backstack[router.backstack.size - 2].controller()
        router.popController(parent)
        router.popCurrentController()
    }

    final override fun pop() {
        router.popCurrentController()
    }

    @OnClick(R.id.addressindicator_picklocation)
    internal fun goToAddressPicker() {
        presenter.onAddressIndicatorClicked()
    }


}
