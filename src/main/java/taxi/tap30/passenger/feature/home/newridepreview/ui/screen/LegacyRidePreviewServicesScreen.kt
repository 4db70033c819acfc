package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.RidePreviewVerticalCategoryAdapter
import databinding.ScreenRidePreviewVerticalServiceCategoryBinding
import app.ui.view.getDp
import ui.safeclick.setSafeOnClickListener
import kotlinx.coroutines.withContext
import model.RidePreviewCategory
import ridepreview.RidePreviewData
import model.RidePreviewServiceUiModel
import model.ServiceGroupItem
import navigation.NavigationStep
import navigationstore.NavigationStore
import navigationview.NavigationStepView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import previewstate.PreviewStateViewModel
import res.RidePreviewDimenRes
import res.RidePreviewLayoutRes
import app.resource.Resource
import ridepreview.RidePreviewGestureDetector
import ridepreview.toNto
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.extension.viewBound
import viewmodel.RidePreviewViewModel

@Deprecated("Deprecated, replaced with redesigned Ride Preview.(clean-up backlog)")
class LegacyRidePreviewServicesScreen : BaseFragment() {

    enum class ItemKind {
        UnselectedItem,
        SelectedItem,
        Header,
        Padding,
        Loading,
        ItemPadding,
        SimpleSubgroupItem,
        SubgroupItemWithDiscount,
        SubgroupItemWithSubtitle,
    }

    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()

    private val previewStateStore: PreviewStateViewModel by activityViewModel()

    private val navigationStore: NavigationStore by inject()

    private val viewBinding: ScreenRidePreviewVerticalServiceCategoryBinding by viewBound(
        ScreenRidePreviewVerticalServiceCategoryBinding::bind
    )

    override fun getLayoutId(): Int = RidePreviewLayoutRes.screen_ride_preview_vertical_service_category

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // The enter transition waits until the category list has been laid out, so it never runs
        // against an unmeasured list.
        postponeEnterTransition()
        viewBinding.torvaVexVerticalCategoryList.apply {
            if (isLaidOut && !isLayoutRequested) {
                startPostponedEnterTransition()
            } else {
                addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself on its first call, so the transition is
                            // started only once.
                            v.removeOnLayoutChangeListener(this)
                            startPostponedEnterTransition()
                        }
                    }
                )
            }
        }

        val adapter = RidePreviewVerticalCategoryAdapter(
            ridePreviewViewModel.ridePreviewLoadingImageUrl,
            openGuide = {
                findNavController().navigate(
                    LegacyRidePreviewServicesScreenDirections.actionToGuide(
                        isFromFirstOpen = false,
                        selectedServiceKey = ridePreviewViewModel.currentState.selectedServiceKey
                    )
                )
            },
            serviceGroupOpened = { isOpen: Boolean ->
                previewStateStore.setGroupState(isOpen)
                viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)
                updateCategories(null)
                if (!previewStateStore.currentState.isExpanded) {
                    // Assumes the view model is in the Loaded state with a torvaVex; any other
                    // state throws here.
                    renderStateAnimated((ridePreviewViewModel.currentState as RidePreviewViewModel.Loaded).torvaVex!!)
                }
                viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
            }
        )
        adapter.setOnItemClicked { servicePos, ridePreviewService, categoryPos, ridePreviewCategory ->
            previewStateStore.selectedCategory = ridePreviewCategory
            previewStateStore.selectedService = ridePreviewService
            selectService(ridePreviewService, ridePreviewCategory, servicePos, categoryPos)
        }
        viewBinding.torvaVexVerticalCategoryList.adapter = adapter

        // Incoming view model states are not rendered while isExpanded is true, so updates don't
        // redraw the list in that mode.
        ridePreviewViewModel.stateLiveData().observe(viewLifecycleOwner) { stateOfRidePreview ->
            if (!previewStateStore.currentState.isExpanded) {
                renderState(stateOfRidePreview.torvaVex)
            }
        }

        viewBinding.torvaVexVerticalCategoryExpandableLayout.setSafeOnClickListener {
            collapseCategories()
        }

        viewBinding.torvaVexGestureRootLayout.setDetector(
            RidePreviewGestureDetector(
                onSwipeDown = {
                    val shouldCollapseCategories = !previewStateStore.currentState.isExpanded
                    if (shouldCollapseCategories) {
                        collapseCategories()
                    }
                    shouldCollapseCategories
                },
                onSwipeUp = {
                    val isCategoriesFullyScrolled = if (viewBinding.torvaVexVerticalCategoryList.canScrollVertically(1)) {
                        val layoutManager = viewBinding.torvaVexVerticalCategoryList.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            layoutManager.findFirstVisibleItemPosition() == 0 &&
                                layoutManager.findFirstVisibleItemPosition() == layoutManager.findFirstCompletelyVisibleItemPosition()
                        } else
                            false
                    } else {
                        true
                    }
                    val isEnable = previewStateStore.currentState.isExpanded && isCategoriesFullyScrolled
                    if (isEnable) {
                        // Restores the full category list, including "SUGGESTION", before the
                        // height animation starts.
                        updateCategories(previewStateStore.categories)
                        animateCategoryHeight {
                            previewStateStore.isGoingToChangeState()
                            previewStateStore.changeState()
                            renderState((ridePreviewViewModel.currentState as RidePreviewViewModel.Loaded).torvaVex)
                        }
                    }
                    isEnable
                }
            )
        )

        previewStateStore.observe(viewLifecycleOwner) { state ->
            setNavigationStep(state.isExpanded)
            // Layout is suppressed whenever isExpanded is false and allowed when it is true.
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(state.isExpanded.not())
        }

        NavigationStepView(navigationStore, viewLifecycleOwner).setOnClickListener { step ->
            when (step) {
                is NavigationStep.Pending -> {
                    navigateToGuideIfNeeded()
                }
                is NavigationStep.Confirm -> {
                    // Confirm commits the adapter's current selection before checking whether the
                    // guide must open.
                    applySelectedService()
                    navigateToGuideIfNeeded()
                }
                else -> false
            }
        }
    }

    private fun collapseCategories() {
        if (!previewStateStore.currentState.isExpanded) {
            previewStateStore.isGoingToChangeState()
            // The "SUGGESTION" category is left out of the list shown by this transition.
            updateCategories(previewStateStore.categories.filterNot { category -> category.key == "SUGGESTION" })
            expandCategories {
                previewStateStore.changeState()
            }
        }
    }

    private fun navigateToPreBook() {
        findNavController().navigate(
            LegacyRidePreviewServicesScreenDirections.actionToPreBook(
                ridePreviewViewModel.currentState.let { it as RidePreviewViewModel.Loaded }.torvaVex.data?.torvaVex?.origin!!,
                ridePreviewViewModel.currentState.let { it as RidePreviewViewModel.Loaded }.torvaVex.data?.torvaVex?.destinations?.toTypedArray()!!,
                1,
                ridePreviewViewModel.currentSelectedService!!.key,
                ridePreviewViewModel.currentState.appServiceType
            )
        )
    }

    private fun applySelectedService() {
        val adapter = (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter)
        val selectedServicePos = adapter.getSelectedServicePosition()
        val selectedCategoryPos = adapter.getSelectedCategoryPosition()
        val selectedRideService = adapter.getSelectedRideService()
        val selectedRideCategory = adapter.getSelectedRideCategory()
        // Requires the adapter to hold both a selected service and a selected category.
        selectService(selectedRideService!!, selectedRideCategory!!, selectedServicePos, selectedCategoryPos)
    }

    private fun selectService(ridePreviewSelectedService: RidePreviewServiceUiModel, ridePreviewSelectedCategory: RidePreviewCategory, servicePos: Int, categoryPos: Int) {
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).apply {
            applySelectedItem(ridePreviewSelectedService, ridePreviewSelectedCategory.key)
            // While isExpanded is true, the view model is told about the selection only after the
            // height animation ends.
            if (previewStateStore.currentState.isExpanded) {
                setSelectedCategory(servicePos, categoryPos)
                animateCategoryHeight {
                    ridePreviewViewModel.selectedRidePreviewService(ridePreviewSelectedService)
                    previewStateStore.changeState()
                    previewStateStore.isGoingToChangeState()
                    renderState(ridePreviewViewModel.currentState.let { it as RidePreviewViewModel.Loaded }.torvaVex)
                }
            } else {
                // Layout is unfrozen just long enough for the selection change to relayout.
                viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)
                setSelectedCategory(servicePos, categoryPos)
                viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
                ridePreviewViewModel.selectedRidePreviewService(ridePreviewSelectedService)
            }
        }
    }

    private fun animateCategoryHeight(onAnimationFinished: (newHeight: Int) -> Unit) {
        val adapter = (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter)
        val selectedCategoryPos = adapter.getSelectedCategoryPosition()
        // Uses the selected category's item count, or maxSize when no category or items are set.
        val selectedCategorySize =
            if (previewStateStore.selectedCategory != null && previewStateStore.selectedCategory?.items != null) {
                previewStateStore.selectedCategory?.items?.size
            } else {
                previewStateStore.maxSize
            }!!
        val selectedCategory =
            previewStateStore.selectedCategory
                ?: previewStateStore.categories.firstOrNull()
        val subgroupTotalSize = if (selectedCategory != null && selectedCategory.items != null) {
            selectedCategory.items!!
                .filterIsInstance<ServiceGroupItem>()
                .flatMap { it.services }
                .sumOf { item ->
                    when {
                        // Each grouped service must have at least one price; first() throws on an
                        // empty list.
                        item.prices.first().discount != 0L -> {
                            getItemHeight(ItemKind.SubgroupItemWithDiscount)
                        }
                        item.subtitle.isBlank().not() -> {
                            getItemHeight(ItemKind.SubgroupItemWithSubtitle)
                        }
                        else -> {
                            getItemHeight(ItemKind.SimpleSubgroupItem)
                        }
                    }
                }
        } else {
            0
        }
        // Worked numbers for 3 items, group closed: 82 + 12 + 14 + 2 × 82 = 272 dp. With 2 items
        // it is 190 dp, and the padding below adds 12 for 202 dp. An open group adds its rows,
        // e.g. one discounted (54) and one simple (42) row add 96 dp.
        val newHeight = getDp(getItemHeight(ItemKind.SelectedItem)) +
            getDp(getItemHeight(ItemKind.Header)) +
            getDp(getItemHeight(ItemKind.Padding)) +
            ((selectedCategorySize - 1) * getDp(getItemHeight(ItemKind.UnselectedItem))) +
            (if (previewStateStore.groupOpenState) getDp(subgroupTotalSize) else 0)
        // Lists of one or two items get one extra ItemPadding. With 0 items the formula gives 82 +
        // 12 + 14 − 82 + 12 = 38 dp.
        val finalHeight: Int = if (selectedCategorySize <= 2) {
            newHeight + getDp(getItemHeight(ItemKind.ItemPadding))
        } else {
            newHeight
        }
        val previousHeight = viewBinding.torvaVexVerticalCategoryRootView.height
        val diff = previousHeight - finalHeight

        // animatedFraction runs from 0 to 1. The height starts at previousHeight (finalHeight +
        // diff) and ends at finalHeight. For example, 600 px animated to 272 px gives diff 328 and
        // 436 px halfway.
        ValueAnimator.ofFloat(1f).apply {
            addUpdateListener { listener ->
                viewBinding.torvaVexVerticalCategoryList.scrollToPosition(selectedCategoryPos)
                val height = finalHeight + (1 - listener.animatedFraction) * diff
                viewBinding.torvaVexVerticalCategoryRootView.updateLayoutParams {
                    this.height = height.toInt()
                }
                // The callback fires on the final frame with the rounded final height.
                if (listener.animatedFraction == 1f) {
                    onAnimationFinished(height.toInt())
                }
            }
        }.start()
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).collapse()
    }

    private fun expandCategories(onAnimationFinished: () -> Unit) {
        val rootScreenLocation = IntArray(2)
        viewBinding.torvaVexVerticalCategoryRootView.getLocationOnScreen(rootScreenLocation)
        val height = viewBinding.torvaVexVerticalCategoryRootView.height
        // The root view grows by the distance between its top and the status bar
        val diff: Float = rootScreenLocation[1] - requireContext().resources.getDimension(RidePreviewDimenRes.status_bar_height)

        ValueAnimator.ofFloat(1f).apply {
            addUpdateListener { listener ->
                val newHeight = (height + (listener.animatedFraction * diff)).toInt()
                viewBinding.torvaVexVerticalCategoryRootView.updateLayoutParams {
                    this.height = newHeight
                }
                if (listener.animatedFraction == 1f) {
                    onAnimationFinished()
                }
            }
        }.start()
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).expand()
    }

    /**
     * Fixed row heights used only to size the container. They are fed to getDp before being
     * applied as layout heights.
     */
    private fun getItemHeight(item: ItemKind): Int {
        return when (item) {
            ItemKind.UnselectedItem -> 82
            ItemKind.SelectedItem -> 82
            ItemKind.Header -> 12
            ItemKind.Loading -> 80
            ItemKind.ItemPadding -> 12
            ItemKind.Padding -> 14
            ItemKind.SimpleSubgroupItem -> 42
            ItemKind.SubgroupItemWithDiscount -> 54
            ItemKind.SubgroupItemWithSubtitle -> 48
        }
    }

    /**
     * Returns true only when it navigated to the guide. The guide is marked as seen before
     * navigating.
     */
    private fun navigateToGuideIfNeeded(): Boolean = if (ridePreviewViewModel.currentSelectedService == null) {
        false
    } else {
        if (navigationStore.getNextStep(ridePreviewViewModel.currentSelectedService!!.toNto()) == NavigationStep.Guide) {
            ridePreviewViewModel.currentSelectedService?.let { ridePreviewViewModel.markGuideAsSeen(it) }
            findNavController().navigate(
                LegacyRidePreviewServicesScreenDirections.actionToGuide(
                    isFromFirstOpen = true,
                    selectedServiceKey = ridePreviewViewModel.currentState.selectedServiceKey
                )
            )
            true
        } else {
            false
        }
    }

    private fun updateCategories(categories: List<RidePreviewCategory>?) {
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).updateAdapter(
            categories,
            previewStateStore.maxSize,
            previewStateStore.selectedService,
            previewStateStore.selectedCategory?.key,
            previewStateStore.groupOpenState
        )
    }

    override fun onResultProvided(requestKey: Any, result: Any): Boolean =
        when (requestKey) {
            (RidePreviewGuideDialogScreen.Request.ResultKey) -> {
                // The guide dialog asks for a re-check through this flag. The result is reported
                // handled either way.
                if ((result as Bundle).getBoolean("should_check_next_step")) {
                    navigateToGuideIfNeeded()
                }
                true
            }
            else -> super.onResultProvided(requestKey, result)
        }

    /**
     * Same height formula as animateCategoryHeight, but sized by maxSize and applied without
     * animation.
     */
    private fun updateExpandableHeight(maxSize: Int) {
        val subgroupTotalSize = with(viewBinding) {
            torvaVexVerticalCategoryList.suppressLayout(false)

            val selectedCategory =
                previewStateStore.selectedCategory
                    ?: previewStateStore.categories.firstOrNull()
            if (selectedCategory != null && selectedCategory.items != null) {
                selectedCategory.items!!
                    .filterIsInstance<ServiceGroupItem>()
                    .flatMap { it.services }
                    .sumOf { item ->
                        when {
                            item.prices.first().discount != 0L -> {
                                getItemHeight(ItemKind.SubgroupItemWithDiscount)
                            }
                            item.subtitle.isBlank().not() -> {
                                getItemHeight(ItemKind.SubgroupItemWithSubtitle)
                            }
                            else -> {
                                getItemHeight(ItemKind.SimpleSubgroupItem)
                            }
                        }
                    }
            } else {
                0
            }
        }
        var newHeight =
            getDp(getItemHeight(ItemKind.SelectedItem)) + getDp(getItemHeight(ItemKind.Header)) + getDp(
                getItemHeight(ItemKind.Padding)
            ) + ((maxSize - 1) * getDp(getItemHeight(ItemKind.UnselectedItem))) + (if (previewStateStore.groupOpenState) getDp(subgroupTotalSize) else 0)
        if (maxSize <= 2) {
            newHeight += getDp(getItemHeight(ItemKind.ItemPadding))
        }
        viewBinding.torvaVexVerticalCategoryRootView.updateLayoutParams {
            this.height = newHeight
        }
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).collapse()
        val selectedCategoryPos =
            (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).getSelectedCategoryPosition()

        // The list is re-frozen after scrolling the selected category into view.
        viewBinding.torvaVexVerticalCategoryList.apply {
            scrollToPosition(selectedCategoryPos)
            suppressLayout(true)
        }
    }

    private fun renderState(ridePreviewData: Resource<RidePreviewData>) {
        when (ridePreviewData) {
            is Resource.Success -> {
                // A Prebook service type leaves this screen for the prebook flow instead of
                // rendering categories.
                if (ridePreviewViewModel.currentState.appServiceType == AppServiceType.Prebook) {
                    navigateToPreBook()
                } else {
                    renderLoadedState(ridePreviewData)
                }
            }
            is Resource.Error -> {
                viewBinding.torvaVexVerticalCategoryExpandableLayout.isGone = true
            }
            Resource.Loading -> {
                showLoading()
            }
            Resource.Idle -> {}
        }
    }

    private fun renderStateAnimated(ridePreviewData: Resource<RidePreviewData>) {
        when (ridePreviewData) {
            is Resource.Success -> {
                viewBinding.torvaVexVerticalCategoryExpandableLayout.isVisible = true
                ridePreviewViewModel.currentState.ridePreviewSelectedService?.let { currentSelectedService ->
                    ridePreviewData.data.torvaVex.categories.firstOrNull { category ->
                        category.allCategoryServices.any { service ->
                            service.key == currentSelectedService.ridePreviewServiceKey
                        }
                    }
                        ?.run {
                            // A category the user already picked is kept. It is only filled in
                            // from the current selection when none is set.
                            if (previewStateStore.selectedCategory == null) {
                                previewStateStore.selectedCategory = this
                            }
                            previewStateStore.selectedService = currentSelectedService.ridePreviewServiceUiModel
                        }
                }
                // maxSize must be set before updateCategories, which passes it to the adapter.
                previewStateStore.setMaxSize(ridePreviewData.data.torvaVex.categories)
                updateCategories(ridePreviewData.data.torvaVex.categories)
                // Unlike renderLoadedState, the height change here is animated.
                animateCategoryHeight { }
            }
            is Resource.Error -> {
                viewBinding.torvaVexVerticalCategoryExpandableLayout.isGone = true
            }
            is Resource.Loading -> {
                showLoading()
            }
            Resource.Idle -> {}
        }
    }

    private fun showLoading() {
        with(viewBinding) {
            torvaVexVerticalCategoryExpandableLayout.isGone = true
            (torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).showLoading()
            // While loading, the container is sized to a single 80 dp row.
            val newHeight = getDp(getItemHeight(ItemKind.Loading))
            torvaVexVerticalCategoryRootView.updateLayoutParams {
                this.height = newHeight
            }
        }
    }

    private fun renderLoadedState(ridePreviewData: Resource.Success<RidePreviewData>) = with(viewBinding) {
        torvaVexVerticalCategoryExpandableLayout.isVisible = true
        ridePreviewViewModel.currentState.ridePreviewSelectedService?.let { currentSelectedService ->
            ridePreviewData.data.torvaVex.categories.firstOrNull { category ->
                category.allCategoryServices.any { service ->
                    service.key == currentSelectedService.ridePreviewServiceKey
                }
            }
                ?.run {
                    if (previewStateStore.selectedCategory == null) {
                        previewStateStore.selectedCategory = this
                    }
                    previewStateStore.selectedService = currentSelectedService.ridePreviewServiceUiModel
                }
        }
        previewStateStore.setMaxSize(ridePreviewData.data.torvaVex.categories)
        updateCategories(ridePreviewData.data.torvaVex.categories)
        updateExpandableHeight(previewStateStore.maxSize)
    }

    private fun setNavigationStep(isExpanded: Boolean) {
        launch {
            // The navigation step is written off the main thread.
            withContext(coroutineContexts.bgDispatcher()) {
                if (isExpanded) {
                    navigationStore.setCurrentStep(NavigationStep.Confirm)
                } else {
                    navigationStore.setCurrentStep(NavigationStep.Pending)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A Finished step is not overwritten when the screen resumes.
        if (navigationStore.ridePreviewNavigationCurrentStepValue != NavigationStep.Finished) {
            setNavigationStep(previewStateStore.currentState.isExpanded)
        }
    }

    /**
     * Back is consumed while isExpanded is true. The state changes only after the height animation
     * ends.
     */
    override fun onBackPressed(): Boolean =
        if (previewStateStore.currentState.isExpanded) {
            animateCategoryHeight { _ ->
                previewStateStore.changeState()
                previewStateStore.isGoingToChangeState()
                renderState(ridePreviewViewModel.currentState.let { it as RidePreviewViewModel.Loaded }.torvaVex)
            }
            true
        } else {
            super.onBackPressed()
        }

    override fun onDestroyView() {
        // Detaching the adapter keeps it and its callbacks, which capture this fragment, from
        // being held past the view.
        viewBinding.torvaVexVerticalCategoryList.adapter = null
        super.onDestroyView()
    }
}
