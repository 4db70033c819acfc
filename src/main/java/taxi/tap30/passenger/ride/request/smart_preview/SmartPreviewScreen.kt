/*
 * Runs the destination bottom sheet that lists suggested rides and saved favorites, and switches
 * it between a list mode and a destination-confirm mode. View-model state flows through
 * showSmartPreviews and buildSuggestionItems into updateRecycler, which sizes the list and, once
 * the layout is ready, recomputes the sheet's peek height and re-applies the current mode. Mode
 * changes come from map touches, the view model's smartPreviewState flow and the editing
 * arguments, and setScreenMode records each one in currentMode before showing that mode's views.
 * Most heights are read from views that are already laid out, so many steps wait for a layout
 * pass, and navigation goes through the parent SelectDestinationScreen.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import analytics.addFavoriteInSmartPreview
import analytics.selectDestinationFromSmartPreview
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2
import bottomsheet.BottomSheetHandler
import ui.safeclick.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalrerex.cartographer.LatLng
import app.android.ext.getImperativeUiDp
import directions.DestinationDirections
import feedback.SuggestionFeedbackViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import map.state.Failed
import map.state.Loading
import loadable.RidePreviewLoaded
import localization.toLocaleOrdinal
import analytics4.log
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import searchnavigation.SearchNavigator
import taxi.tap30.Favorite
import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.LayoutSmartpreviewBottomsheetBinding
import taxi.tap30.passenger.feature.home.databinding.ScreenSmartPreviewContentBinding
import app.location.viewmodel.MapViewModel
import taxi.tap30.passenger.feature.home.selectDestinationEvent
import taxi.tap30.passenger.feature.home.tapSearchBoxEvent
import taxi.tap30.passenger.ride.request.destination.SelectDestinationScreen
import app.ui.view.getColorFromTheme
import core.ui.extension.gone
import core.ui.extension.visible
import app.recycler.RecyclerItem
import bnpl.presentation.transaction.LoadingItem
import app.model.Suggestion

class SmartPreviewScreen : BaseFragment() {

    /**
     * mapViewModel must be resolvable before nearbyContainer is first read, because the
     * container's parameters are this fragment and the camera-idle events turned into a flow.
     */
    private val viewModel: SmartPreviewViewModel by viewModel()
    private val mapViewModel: MapViewModel by viewModel()
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this, mapViewModel.cameraIdled.asFlow())
    }

    /**
     * Holds the coroutine that collects smartPreviewState; it is cancelled in onDestroyView so the
     * collector does not outlive the view it writes to.
     */
    private var stateJob: Job? = null

    private val viewBinding by viewBound { ScreenSmartPreviewContentBinding.bind(it) }

    private val bottomSheetViewBinding by viewBound { LayoutSmartpreviewBottomsheetBinding.bind(it) }

    private val feedbackViewModel: SuggestionFeedbackViewModel by inject()

    private val topOffset = getImperativeUiDp(165)
    /**
     * bottomOffset is taken off the content container height in isContentOverflowing and
     * calculateAvailableHeight.
     */
    private val bottomOffset = getImperativeUiDp(110)

    private val recyclerUpdater = RecyclerUpdater()

    // Evaluated on each read, from the current arguments.
    private val initialMode get() = if (isEditingDestination()) ScreenMode.Destination else ScreenMode.SmartPreview
    /**
     * It starts at SmartPreview, so when the screen is not editing, the first
     * setScreenMode(initialMode, false) in setupBottomSheet returns early because the mode has not
     * changed.
     */
    private var currentMode = ScreenMode.SmartPreview

    /**
     * Set by whenLaidOut after any view it was given has been laid out once; it is shared by every
     * later caller.
     */
    private var layoutReady = false
    /**
     * Stays false until the first true map touch event, so nearby-address updates cannot overwrite
     * the search box placeholder before the user moves the map.
     */
    private var mapTouched = false

    enum class ScreenMode {
        Destination, SmartPreview
    }

    enum class SheetState {
        Collapsed, Expanded, SLIDING
    }

    private var sheetState = SheetState.Collapsed

    /**
     * While the header back button is enabled, a back press clicks it, which collapses the sheet,
     * and the press is consumed. showDestinationMode disables the button, so in that mode the
     * press goes to the base class.
     */
    override fun onBackPressed(): Boolean {
        if (viewBinding.smartPreviewHeaderBack.isEnabled) {
            viewBinding.smartPreviewHeaderBack.callOnClick()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Stops the smartPreviewState collector together with the view, since its handler touches the
     * view bindings.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stateJob?.cancel()
    }

    /**
     * setupBottomSheet must run first: it creates the handler and installs the SmartPreviewAdapter
     * that getRecyclerAdapter casts to, and every later step depends on both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetHandler = setupBottomSheet()
        if (isEditingDestination()) showDestinationMode(bottomSheetHandler)
        // Loaded data rebuilds the list and forces the current mode to be re-applied. A failure
        // clears the list, falls back to the initial mode and then shows favorites alone. Loading
        // shows placeholder rows.
        viewModel.observe(viewLifecycleOwner) {
            when (val data = it.smartPreviews) {
                is RidePreviewLoaded -> {
                    showSmartPreviews(bottomSheetHandler, data.data, it.favorites)
                    setScreenMode(bottomSheetHandler, currentMode, true)
                }
                is Failed -> {
                    showEmptySmartPreviews(bottomSheetHandler)
                    // Passing false means this only redraws when the initial mode differs from the
                    // one already shown.
                    setScreenMode(bottomSheetHandler, initialMode, false)
                    showSmartPreviews(bottomSheetHandler, arrayListOf(), it.favorites)
                }
                is Loading -> {
                    setupDestinationPin(bottomSheetHandler)
                }
                else -> {
                }
            }
        }

        feedbackViewModel.observe(viewLifecycleOwner) {
        }
        viewBinding.smartPreviewSearchComponent.setAddress(getString(R.string.where_would_you_go))
        viewBinding.smartPreviewSearchComponent.setHasIcon(true)
        observeMapTouch(bottomSheetHandler)
        observeSmartPreviewState(bottomSheetHandler)
        observeNearbyAddress()
        updateConfirmTitle()
        // The peek height includes the search component's height, so it is computed now only if
        // the component is laid out with no layout pending; otherwise it waits for one layout
        // change.
        with(viewBinding.smartPreviewSearchComponent) {
            if (isLaidOut && !isLayoutRequested)
                updatePeekHeight(bottomSheetHandler)
            else
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the peek height is updated once
                        // and not on every later layout.
                        v?.removeOnLayoutChangeListener(this)
                        updatePeekHeight(bottomSheetHandler)
                    }
                })
        }
    }

    override fun getLayoutId() = R.layout.layout_smartpreview_bottomsheet

    /**
     * Besides setting the text, it switches the search box text to the theme's secondary text
     * color.
     */
    private fun setSearchAddress(address: String) {
        viewBinding.smartPreviewSearchComponent.setAddress(address)
        with(viewBinding.smartPreviewSearchComponent) {
            changeSearchBoxTextColor(
                getColorFromTheme(
                    context,
                    R.attr.colorTextSecondary
                )
            )
        }
    }

    /**
     * INVISIBLE keeps the handle's space in the layout, so calculateHeaderHeight still counts its
     * height while editing.
     */
    private fun updateHandleVisibility() {
        viewBinding.smartPreviewHandle.visibility =
            if (isEditingDestination()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Builds the handler around the sheet layout, starts it collapsed, wires the list and buttons,
     * applies the initial mode and shows placeholders, then returns the handler that the observers
     * in onViewCreated use.
     */
    fun setupBottomSheet(): BottomSheetHandler {
        val bottomSheetHandler =
            BottomSheetHandler(viewLifecycleOwner, bottomSheetViewBinding.smartPreviewBottomSheetScreenLayout)

        bottomSheetHandler.updateBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)

        setupRecycler(bottomSheetHandler)

        with(viewBinding.smartPreviewHeaderBack) {
            setOnClickListener {
                bottomSheetHandler.updateBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        bindBottomSheet(bottomSheetHandler)

        // The shadow is re-checked 400 ms later, when the views have had time to lay out; isAdded
        // guards against a fragment that has been detached in the meantime.
        view?.postDelayed({
            if (isAdded) updateShadowVisibility(bottomSheetHandler)
        }, 400)

        setScreenMode(bottomSheetHandler, initialMode, false)

        // A tap on the box opens search with showKeyboard false, while the voice button passes
        // true; both log the search tap by mode.
        viewBinding.smartPreviewSearchComponent.setBoxClickListener {
            logSearchTap()
            navigateToSearch(false)
            log(tapSearchBoxEvent)
        }
        viewBinding.smartPreviewSearchComponent.setOnVoiceClickListener {
            logSearchTap()
            navigateToSearch(true)
            log(tapSearchBoxEvent)
        }

        // Opens the favorites flow through the parent screen.
        with(viewBinding.smartPreviewAddItemLayout) {
            setOnClickListener {
                log(addFavoriteInSmartPreview)
                with(getNavController()) {
                    navigateToFavorite()
                }
            }
        }

        setupDestinationPin(bottomSheetHandler)

        updateHandleVisibility()

        return bottomSheetHandler
    }

    private fun setupRecycler(bottomSheetHandler: BottomSheetHandler) {
        // When the recycler's item animator is of this type, its change, move, remove and add
        // durations are all set to 20 ms.
        if (viewBinding.smartPreviewRecycler.itemAnimator is v_2) {
            (viewBinding.smartPreviewRecycler.itemAnimator as v_2).changeDuration = 20
            (viewBinding.smartPreviewRecycler.itemAnimator as v_2).moveDuration = 20
            (viewBinding.smartPreviewRecycler.itemAnimator as v_2).removeDuration = 20
            (viewBinding.smartPreviewRecycler.itemAnimator as v_2).addDuration = 20
        }
        with(viewBinding.smartPreviewRecycler) {
            adapter =
                SmartPreviewAdapter(
                    this
                ) {
                    // Each click is logged, then feedback is sent before navigating. A suggestion
                    // marked skipPreview goes straight to a ride request, while any other
                    // suggestion passes its origin and destination to the parent. A favorite
                    // submits its own location. Headers and other rows do nothing.
                    log(selectDestinationFromSmartPreview)
                    when (it) {
                        is SuggestionItem -> {
                            log(smartPreviewSelectDestination)
                            sendItemFeedback(it)
                            if (it.suggestion.skipPreview) {
                                getNavController().findNavController().navigate(
                                    DestinationDirections.actionDestinationToDirectRideRequest(
                                        toSmartPreviewNto(it.suggestion)
                                    )
                                )
                            } else
                                getNavController().rideSelected(
                                    it.suggestion.origin.location,
                                    it.suggestion.destination.location
                                )

                        }
                        is FavoriteItem -> {
                            log(smartPreviewSelectFavorite)
                            sendItemFeedback(it)
                            submitDestination(it.favoriteItem.place.location.toLatLng())
                        }
                        else -> {
                        }
                    }
                }
            // Scrolling changes which edges of the list have more content, so the divider and
            // header shadow are recomputed on every scroll.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateBottomShadow(bottomSheetHandler)
                }
            })
        }
    }

    /**
     * The same tap is logged under a different event depending on whether the list mode or the
     * destination mode is showing.
     */
    private fun logSearchTap() {
        if (currentMode == ScreenMode.SmartPreview) {
            log(smartPreviewSearchTap)
        } else {
            log(destinationPageSearchTap)
        }
    }

    /**
     * Only an editing number above 1 changes the confirm button text. For example, 3 gives the
     * edit title with the locale ordinal of 3, while 1 or no number keeps the layout's default
     * text.
     */
    private fun updateConfirmTitle() {
        val number = getEditingNumber()
        number?.let { it ->
            val ordinalIt = it.takeIf { it > 1 } ?: return
            viewBinding.smartPreviewConfirmDestinationButton.text =
                getString(
                    R.string.destination_edit_title,
                    toLocaleOrdinal(ordinalIt)
                )
        }
    }

    /**
     * Order matters: the recycler is filled first, because the full-screen check and
     * bindBottomSheet measure the adapter's total height.
     */
    private fun showSmartPreviews(
        bottomSheetHandler: BottomSheetHandler,
        suggestions: List<Suggestion>,
        favorites: List<Favorite>
    ) {
        val items =
            buildSuggestionItems(suggestions, favorites).toList()
        updateRecycler(items, bottomSheetHandler)
        updateFullScreen(bottomSheetHandler, isContentOverflowing())
        bindBottomSheet(bottomSheetHandler)
    }

    /**
     * Each non-empty list gets its own header. For example, two suggestions and one favorite give
     * Header, Suggestion, Suggestion, Header, Favorite, five rows in all, and two empty lists give
     * no rows.
     */
    private fun buildSuggestionItems(
        suggestions: List<Suggestion>,
        favorites: List<Favorite>
    ): List<RecyclerItem> {
        return arrayListOf<RecyclerItem>().apply {
            if (suggestions.isNotEmpty()) {
                add(Header(getString(R.string.sollafen_suggestion)))
                addAll(suggestions.map { SuggestionItem(it) })
            }
            if (favorites.isNotEmpty()) {
                add(Header(getString(R.string.favorites_list_title)))
                addAll(favorites.map { FavoriteItem(it) })
            }
        }
    }

    /**
     * The handler is set up only once the container is laid out with no layout pending, since the
     * lock, full-screen flag and peek height depend on measured heights. The sheet is locked while
     * editing a destination.
     */
    private fun bindBottomSheet(handler: BottomSheetHandler) {
        with(viewBinding.smartPreviewContainer) {
            if (isLaidOut && !isLayoutRequested) {
                handler.setLocked(isEditingDestination())
                handler.updateIsFullScreen(isContentOverflowing())
                handler.setBottomSheetAnimation({
                    updateBottomShadow(handler)
                },
                    {
                        updateShadowVisibility(handler)
                    },
                    {
                        updatePeekHeight(handler)
                    },
                    {
                        updateShadowVisibility(handler)
                    })
                updatePeekHeight(handler)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself and retries the whole bind, so the bind runs
                        // once after the next layout pass.
                        v?.removeOnLayoutChangeListener(this)
                        bindBottomSheet(handler)
                    }
                })
            }
        }
    }

    /**
     * Room for the list is the content container height minus bottomOffset, the header and the
     * add-favorite row. For example, 900 − 110 − 150 − 60 = 580, so a list totalling 580 or more
     * counts as overflowing, since equality counts too.
     */
    private fun isContentOverflowing() = with(viewBinding) {
        (bottomSheetViewBinding.smartPreviewContentContainer.height - bottomOffset - calculateHeaderHeight() - smartPreviewAddFavoriteContainer.height) <= getRecyclerAdapter().totalHeight()
    }

    /**
     * The cast throws unless setupRecycler has already installed a SmartPreviewAdapter.
     */
    private fun getRecyclerAdapter() = (viewBinding.smartPreviewRecycler.adapter as SmartPreviewAdapter)

    /**
     * Lets the caller put a chosen address into the search box after a search.
     */
    fun comeFromSearch(address: String) {
        setSearchAddress(address)
    }

    /**
     * Two LoadingItem rows are shown as placeholders, and only in list mode, so the destination
     * layout is left untouched.
     */
    private fun setupDestinationPin(bottomSheetHandler: BottomSheetHandler) {
        if (currentMode != ScreenMode.SmartPreview) return
        updateRecycler(arrayListOf(LoadingItem, LoadingItem), bottomSheetHandler)
    }

    /**
     * False events are ignored. mapTouched is set before the mode check, so address updates start
     * in either mode. The switch to destination mode happens only when the sheet is fully expanded
     * or collapsed, not while it is being dragged or settling.
     */
    private fun observeMapTouch(bottomSheetHandler: BottomSheetHandler) {
        mapViewModel.mapTouchEvents.observe(viewLifecycleOwner, Observer {
            if (!it) return@Observer
            mapTouched = true
            val sheetBehavior = bottomSheetHandler.currentState()
            if (currentMode == ScreenMode.Destination) return@Observer
            if (sheetBehavior == BottomSheetBehavior.STATE_EXPANDED || sheetBehavior == BottomSheetBehavior.STATE_COLLAPSED) {
                setScreenMode(bottomSheetHandler, ScreenMode.Destination, false)
            }
        })
    }

    /**
     * showDestinationMode writes Destination into this same state. Because currentMode is already
     * Destination by then, the echoed value reaches setScreenMode with no change and returns
     * early.
     */
    private fun observeSmartPreviewState(bottomSheetHandler: BottomSheetHandler) {
        stateJob = fragmentScope.launch {
            viewModel.smartPreviewState.collect {
                setScreenMode(bottomSheetHandler, it, false)
            }
        }
    }

    /**
     * Nearby results fill the search box only after a map touch, and results with a null address
     * are skipped.
     */
    private fun observeNearbyAddress() {
        nearbyContainer.addObserver {
            if (!mapTouched) return@addObserver
            it.address?.let { address ->
                setSearchAddress(address)
            }
        }
    }

    private fun calculateAvailableHeight(topBarHeight: Int): Int {
        return bottomSheetViewBinding.smartPreviewContentContainer.height - topBarHeight - bottomOffset
    }

    /**
     * Returns the smaller of the list's total height and the space left. For example, if 500 is
     * available, a 300 list gets 300 and an 800 list gets 500.
     */
    private fun calculateRecyclerHeight(topBarHeight: Int): Int {
        val availableHeight = calculateAvailableHeight(topBarHeight)
        val totalHeight = getRecyclerAdapter().totalHeight()
        return if (totalHeight <= availableHeight) totalHeight else availableHeight
    }

    /**
     * Skips the call when the mode is unchanged, unless updateAnyhow is set; callers pass true
     * after the list content changes so the mode's views are redrawn.
     */
    private fun setScreenMode(
        bottomSheetHandler: BottomSheetHandler,
        mode: ScreenMode,
        updateAnyhow: Boolean
    ) {
        if (currentMode == mode && !updateAnyhow) return

        currentMode = mode
        when (mode) {
            ScreenMode.SmartPreview -> {
                showSmartPreviewMode(bottomSheetHandler)
            }
            ScreenMode.Destination -> {
                showDestinationMode(bottomSheetHandler)
            }
        }
    }

    /**
     * Search opens on the parent's nav controller, with the current map location, the parent's
     * params and the container, search box and confirm button views.
     */
    private fun navigateToSearch(showKeyboard: Boolean) {

        val navController = getParentNavController()

        SearchNavigator.navigateToSearch(
            navController,
            viewBinding.smartPreviewContainer,
            viewBinding.smartPreviewSearchComponent.textBoxView(),
            viewBinding.smartPreviewConfirmDestinationButton,
            mapViewModel.currentLocation().toLatLng(),
            SearchFullScreenSource.Destination,
            getNavController().params(),
            showKeyboard
        )
    }

    private fun updatePeekHeight(bottomSheetHandler: BottomSheetHandler) {
        bottomSheetHandler.updatePeekHeight(calculatePeekHeight())
    }

    /**
     * Throws unless this fragment sits inside a SelectDestinationScreen parent; every navigation
     * call here depends on that parent.
     */
    private fun getNavController() = requireParentFragment() as SelectDestinationScreen

    private fun getParentNavController() = getNavController().findNavController()

    /**
     * True only for an editingNumber argument of 1 or more.
     */
    private fun isEditingDestination() = getEditingNumber() != null

    /**
     * Adds 16 dp of spacing to the header and the visible part of the list.
     */
    private fun calculatePeekHeight(): Int {

        return calculateHeaderHeight() + calculateListHeight() + getImperativeUiDp(16)
    }

    /**
     * Before data loads, the list takes 120 dp. With no selectable items, it takes the add-item
     * row's height. With one item, it takes that row plus the item. With more, it shows the first
     * item and 40% of another, so for a 100 px item that is 100 + 40 = 140.
     */
    private fun calculateListHeight(): Int = with(viewBinding) {
        val items = getRecyclerAdapter().realSelectableItems()
        if ((viewModel.currentState.smartPreviews) !is RidePreviewLoaded) {
            return getImperativeUiDp(120)
        }
        if (items.isEmpty())
            return smartPreviewAddItemLayout.height
        val couldBeDoubled = (items.size) == 1
        return if (couldBeDoubled) {
            (smartPreviewAddItemLayout.height) + (getRecyclerAdapter().getTotalHeightForItem(
                items[0],
                false
            ))
        } else {
            (getRecyclerAdapter().getTotalHeightForItem(items[0], false)) + (0.4f * (getRecyclerAdapter().getTotalHeightForItem(
                items[0],
                false
            ))).toInt()
        }
    }

    /**
     * The list may use the content container height minus the header, the add-favorite container
     * and the divider.
     */
    private fun calculateRecyclerMaxHeight(): Int = with(viewBinding) {
        bottomSheetViewBinding.smartPreviewContentContainer.height - calculateHeaderHeight() - smartPreviewAddFavoriteContainer.height - smartPreviewAddDestDivider.height
    }

    /**
     * The header spans the search component and the handle plus the top margins of the recycler
     * and the header, with a margin counting as 0 when its layout params carry no margins.
     */
    private fun calculateHeaderHeight(): Int {
        val recyclerLayoutParams = viewBinding.smartPreviewRecycler.layoutParams
        val recyclerMargin =
            if (recyclerLayoutParams is ViewGroup.MarginLayoutParams) recyclerLayoutParams.topMargin else 0
        val headerLayoutParams = viewBinding.smartPreviewHeader.layoutParams
        val headerTopMargin =
            if (headerLayoutParams is ViewGroup.MarginLayoutParams) headerLayoutParams.topMargin else 0
        return viewBinding.smartPreviewSearchComponent.height + viewBinding.smartPreviewHandle.height +
                recyclerMargin + headerTopMargin
    }

    /**
     * Full screen is allowed only in list mode, so an overflowing list never expands the sheet
     * while the destination confirm is showing.
     */
    private fun updateFullScreen(bottomSheetHandler: BottomSheetHandler, overflowing: Boolean) {
        bottomSheetHandler.updateIsFullScreen(overflowing && currentMode == ScreenMode.SmartPreview)
    }

    /**
     * In list mode, the shadow hides when the add-item row is visible on screen and fades as the
     * sheet opens. For example, a slide amount of 0.3 gives alpha 0.7. In any other mode it is
     * hidden.
     */
    private fun updateShadowVisibility(bottomSheetHandler: BottomSheetHandler) =
        if (currentMode == ScreenMode.SmartPreview) {
            bottomSheetViewBinding.smartPreviewBottomShadow?.apply {
                visibility =
                    if (viewBinding.smartPreviewAddItemLayout.getGlobalVisibleRect(Rect())) View.GONE else View.VISIBLE
                alpha = 1f - bottomSheetHandler.slideAmount()
            }

        } else {
            bottomSheetViewBinding.smartPreviewBottomShadow?.gone()
        }

    /**
     * It returns early while a destination is being edited, so the edit flow never shows the
     * suggestion list.
     */
    private fun showSmartPreviewMode(bottomSheetHandler: BottomSheetHandler) {
        if (isEditingDestination()) return

        updateFullScreen(bottomSheetHandler, isContentOverflowing())
        updatePeekHeight(bottomSheetHandler)

        // An empty adapter hides the recycler; otherwise it is shown scrolled back to the top.
        if (getRecyclerAdapter().itemCount != 0) {
            viewBinding.smartPreviewRecycler.visible()
            viewBinding.smartPreviewRecycler.scrollToPosition(0)
        } else {
            viewBinding.smartPreviewRecycler.gone()
        }

        viewBinding.smartPreviewAddItemLayout.visible()

        updateShadowVisibility(bottomSheetHandler)

        viewBinding.smartPreviewConfirmDestinationButton.gone()
    }

    /**
     * Writing Destination into smartPreviewState keeps the view model in step with the mode the
     * sheet shows. The header is faded out and the list and add row are hidden, leaving the search
     * box and the confirm button.
     */
    private fun showDestinationMode(bottomSheetHandler: BottomSheetHandler) {
        viewModel.smartPreviewState.value = ScreenMode.Destination
        log(destinationPageView)
        updateShadowVisibility(bottomSheetHandler)
        setBackEnabled(false)
        viewBinding.smartPreviewHeader.alpha = 0f
        viewBinding.smartPreviewHandle.alpha = 1f
        viewBinding.smartPreviewSearchComponent.alpha = 1f
        viewBinding.smartPreviewRecycler.gone()
        viewBinding.smartPreviewAddItemLayout.gone()
        viewBinding.smartPreviewConfirmDestinationButton.visible()

        viewBinding.smartPreviewConfirmDestinationButton.setSafeOnClickListener {
            // The confirm button passes null where a favorite would pass its location, and the
            // parent handles the submission.
            submitDestination(null)
            log(selectDestinationEvent)

        }
        // The peek height is recomputed only once the container is laid out, because the heights
        // it reads change when these views are hidden.
        whenLaidOut(viewBinding.smartPreviewContainer) {
            updatePeekHeight(bottomSheetHandler)
        }

    }

    // Runs the block once a layout pass has happened; afterwards it runs right away.
    private fun whenLaidOut(view: View, block: () -> Unit) {
        // layoutReady is shared by every caller. A block runs immediately only when the view it
        // names is itself laid out.
        if (layoutReady && view.isLaidOut && !view.isLayoutRequested)
            block()
        else if (view.isLaidOut && !view.isLayoutRequested) {
            layoutReady = true
            block()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    layoutReady = true
                    block()
                }
            })
        }
    }

    /**
     * Every submission is logged as a destination confirm before the parent handles it.
     */
    private fun submitDestination(lng: LatLng?) {
        log(destinationPageConfirm)
        getNavController().submitDestinationPressed(lng)
    }

    private fun adjustOpenPercentage(openPercentage: Float): Float {
        // Lists with two or fewer selectable items always report 0.
        return if (getRecyclerAdapter().selectableItems().size <= 2) 0f else openPercentage
    }

    private fun setBackEnabled(enable: Boolean) {
        viewBinding.smartPreviewHeaderBack.isEnabled = enable
    }

    /**
     * Both kinds of row send a YES feedback of their own type. A suggestion with a null id sends
     * nothing, and a favorite's id is sent as a string.
     */
    private fun sendItemFeedback(item: RecyclerItem) {
        if (item is SuggestionItem) {
            item.suggestion.id?.let {
                feedbackViewModel.feedbackOccurs(
                    SuggestionFeedback(
                        it,
                        SuggestionFeedback.UserFeedback.YES,
                        SuggestionFeedback.FeedbackType.DESTINATION_SUGGESTION
                    )
                )
            }
        } else if (item is FavoriteItem) {
            feedbackViewModel.feedbackOccurs(
                SuggestionFeedback(
                    item.favoriteItem.id.toString(),
                    SuggestionFeedback.UserFeedback.YES,
                    SuggestionFeedback.FeedbackType.FAVORITE_SUGGESTION
                )
            )
        }
    }

    /**
     * The items go in with the maximum list height, and the open percentage starts at 1 when the
     * content overflows and 0 when it does not. After the add-favorite container is laid out, the
     * list is resized, the peek height updated, the layout animation scheduled, the mode
     * re-applied and the percentage reset to 0.
     */
    private fun updateRecycler(
        items: List<RecyclerItem>,
        bottomSheetHandler: BottomSheetHandler
    ) {
        with(viewBinding.smartPreviewRecycler) {
            recyclerUpdater.updateItems(
                this,
                items,
                calculateRecyclerMaxHeight()
            )
            (adapter as SmartPreviewAdapter).selectableItems().size

            if (isContentOverflowing()) {
                getRecyclerAdapter().updateOpenPercentage(1f)
            } else {
                getRecyclerAdapter().updateOpenPercentage(0f)
            }

            whenLaidOut(viewBinding.smartPreviewAddFavoriteContainer) {
                recyclerUpdater.updateRecyclerViewHeight(
                    this,
                    calculateRecyclerMaxHeight(),
                    isContentOverflowing()
                )

                updatePeekHeight(bottomSheetHandler)
                scheduleLayoutAnimation()
                // Forces the current mode's views to be redrawn, because the new items may change
                // which views should show and how tall they are.
                setScreenMode(bottomSheetHandler, currentMode, true)
                (adapter as SmartPreviewAdapter).updateOpenPercentage(0f)

                layoutAnimation.animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                })
            }
        }
    }

    /**
     * Unless the sheet is expanded, the divider and header shadow are both hidden. When it is
     * expanded, the divider shows while more rows lie below, and the header shadow shows only when
     * the list is scrolled down from the top and the content overflows.
     */
    private fun updateBottomShadow(bottomSheetHandler: BottomSheetHandler) =
        if (bottomSheetHandler.currentState() != BottomSheetBehavior.STATE_EXPANDED) {
            viewBinding.smartPreviewHeaderShadow.gone()
            viewBinding.smartPreviewAddDestDivider.gone()
        } else {
            if (viewBinding.smartPreviewRecycler.canScrollVertically(1)) {
                viewBinding.smartPreviewAddDestDivider.visible()
            } else {
                viewBinding.smartPreviewAddDestDivider.gone()
            }
            if (viewBinding.smartPreviewRecycler.canScrollVertically(-1)) {
                if (bottomSheetHandler.currentState() == BottomSheetBehavior.STATE_EXPANDED && isContentOverflowing()) {
                    viewBinding.smartPreviewHeaderShadow.visible()
                } else {
                    viewBinding.smartPreviewHeaderShadow.gone()
                }
            } else viewBinding.smartPreviewHeaderShadow.gone()
        }

    /**
     * A collapsed sheet, or an expanded sheet that is not full width, keeps the rounded background
     * and the search box. Only an expanded, full-width sheet uses a plain white background and
     * hides the search box.
     */
    private fun updateSearchVisibility(isExpanded: Boolean, isFullWidth: Boolean) {
        if (!isExpanded) {
            bottomSheetViewBinding.smartPreviewBottomSheetScreenLayout.setBackgroundResource(R.drawable.bottom_sheet_rounded_back)
            viewBinding.smartPreviewSearchComponent.visible()
            return
        }
        if (isFullWidth) {
            bottomSheetViewBinding.smartPreviewBottomSheetScreenLayout.setBackgroundResource(R.color.white)
            viewBinding.smartPreviewSearchComponent.gone()
        } else {
            bottomSheetViewBinding.smartPreviewBottomSheetScreenLayout.setBackgroundResource(R.drawable.bottom_sheet_rounded_back)
            viewBinding.smartPreviewSearchComponent.visible()
        }
    }

    /**
     * Only in list mode does a failure empty the recycler; the destination layout keeps its views.
     */
    private fun showEmptySmartPreviews(bottomSheetHandler: BottomSheetHandler) {
        if (currentMode != ScreenMode.SmartPreview) return
        updateRecycler(arrayListOf(), bottomSheetHandler)
    }

    /**
     * A missing key reads as -1, and anything below 1 becomes null. For example, 0 gives null and
     * 3 gives 3.
     */
    private fun getEditingNumber(): Int? {
        return arguments?.getInt("editingNumber", -1)?.takeIf { it >= 1 }
    }

    companion object {
        /**
         * Replaces the fragment's whole arguments bundle with one holding only editingNumber. Any
         * other arguments are dropped, and a position below 1 leaves the screen out of edit mode.
         */
        fun updateBundleForEditDestination(
            smartPreviewScreen: SmartPreviewScreen,
            position: Int
        ) {
            val args = Bundle().apply {
                putInt("editingNumber", position)
            }
            smartPreviewScreen.arguments = args
        }
    }
}
