package taxi.tap30.passenger.feature.home.newridepreview

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import steps.Step
import steps.StepNavigator
import taxi.tap30.passenger.feature.home.databinding.ScreenRidePreviewVerticalServiceCategoryBinding
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.newridepreview.adapter.RidePreviewVerticalCategoryAdapter
import taxi.tap30.passenger.feature.home.newridepreview.navigator.RidePreviewButtonHandler
import analytics.AnalyticsLogger
import app.ui.view.DimensionUtils
import ridepreview.RidePreviewCategory
import ridepreview.RidePreviewEvent
import ridepreview.RidePreviewGestureDetector
import ridepreview.RidePreviewResponse
import taxi.tap30.passenger.datastore.RidePreviewService
import ridepreview.ServiceGroup
import result.ResultState
import ui.safeclick.setSafeOnClickListener

/**
 * Ride preview list of service categories that switches between a collapsed height, computed from
 * row sizes, and an expanded height that reaches the status bar.
 */
class RidePreviewVerticalServiceCategoryScreen: BaseFragment() {

    private val categoryViewModel: CategoryViewModel by activityViewModel()
    private val stepNavigator: StepNavigator by inject()
    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()
    private val viewBinding by viewBound(ScreenRidePreviewVerticalServiceCategoryBinding::bind)

    override fun getLayoutId(): Int = R.layout.screen_ride_preview_vertical_service_category

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun navigateToRideRequestOption() {
        findNavController().navigate(RidePreviewDirections.actionToRideRequestOption())
    }

    private fun navigateToLineSelection() {
        findNavController().navigate(RidePreviewDirections.actionRidePreviewLineSelection())
    }

    private fun selectCurrentRideService() {
        val categoryPosition =
            (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).selectedCategoryPosition
        val servicePosition =
            (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).selectedServicePosition
        val selectedService =
            (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).selectedRideService
        val selectedServiceCategory =
            (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).selectedRideCategory
        onServiceSelected(
            selectedService!!,
            selectedServiceCategory!!,
            categoryPosition,
            servicePosition
        )
    }

    private fun onServiceSelected(
        service: RidePreviewService,
        category: RidePreviewCategory,
        categoryPosition: Int,
        servicePosition: Int,
    ) {
        val rideCategoryAdapter = viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter

        rideCategoryAdapter.applySelectedItem(service, category.key)

        // When expanded, the selection is committed before the list collapses, and the state is
        // flipped only once the animation reaches its end.
        if (categoryViewModel.currentState.isExpanded) {
            rideCategoryAdapter.setSelectedCategory(categoryPosition, servicePosition)
            ridePreviewViewModel.selectedRidePreviewService(service)
            collapseWithAnimation {
                categoryViewModel.changeState()
                categoryViewModel.isGoingToChangeState()
                renderRidePreview(ridePreviewViewModel.torvaVex.value!!)
            }
        } else {
            // Layout is suppressed while collapsed; it is lifted here so the new selection lays
            // out, then frozen again.
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)
            rideCategoryAdapter.setSelectedCategory(categoryPosition, servicePosition)
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
            ridePreviewViewModel.selectedRidePreviewService(service)
        }
    }

    private fun renderPreviewState(previewState: ResultState<RidePreviewResponse>) {
        when (previewState) {
            is ResultState.Loading -> {
                showLoading()
            }
            is ResultState.Success -> {
                viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.VISIBLE

                ridePreviewViewModel.currentState.ridePreviewSelectedService?.let { selectedService ->
                    val category = previewState.data.ridePreviewData.torvaVex.categories.firstOrNull { category ->
                        category.allCategoryServices.any { service ->
                            service.key == selectedService.ridePreviewServiceKey
                        }
                    }

                    category?.let {
                        // An existing category choice is kept. Only the service is always
                        // overwritten from the current selection. If no category holds the
                        // selected key, both are left unchanged.
                        if (categoryViewModel.selectedCategory == null) {
                            categoryViewModel.selectedCategory = it
                        }
                        categoryViewModel.selectedService = selectedService.ridePreviewService
                    }
                }

                categoryViewModel.setMaxSize(previewState.data.ridePreviewData.torvaVex.categories)

                val categories = previewState.data.ridePreviewData.torvaVex.categories
                updateCategoryItems(categories)
                // Unlike bindSuccessState, this animates the root height to its target instead of
                // setting it directly.
                collapseWithAnimation { }
            }
            is ResultState.Error -> {
                viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun bindSuccessState(previewState: ResultState.Success<RidePreviewResponse>) {
        viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.VISIBLE

        ridePreviewViewModel.currentState.ridePreviewSelectedService?.let { selectedService ->
            val category = previewState.data.ridePreviewData.torvaVex.categories.firstOrNull { category ->
                category.allCategoryServices.any { service ->
                    service.key == selectedService.ridePreviewServiceKey
                }
            }

            category?.let {
                if (categoryViewModel.selectedCategory == null) {
                    categoryViewModel.selectedCategory = it
                }
                categoryViewModel.selectedService = selectedService.ridePreviewService
            }
        }

        categoryViewModel.setMaxSize(previewState.data.ridePreviewData.torvaVex.categories)

        val categories = previewState.data.ridePreviewData.torvaVex.categories
        updateCategoryItems(categories)
        updateContainerHeight(categoryViewModel.maxSize)
    }

    private fun updateContainerHeight(maxSize: Int) {
        viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)

        val categoryHeight = categoryViewModel.selectedCategory ?: categoryViewModel.categories.firstOrNull()
        val groupHeight = subgroupsHeight(categoryHeight)

        // Height for maxSize rows, one of them selected, plus header, padding and the open
        // subgroup rows. Example: maxSize 3 with the group closed gives 2*82 + 82 + 12 + 14 = 272
        // dp.
        var newHeight =
            (maxSize - 1) * DimensionUtils.getDp(getItemHeightDp(ServiceItemType.UnselectedItem)) +
                    DimensionUtils.getDp(getItemHeightDp(ServiceItemType.SelectedItem)) +
                    DimensionUtils.getDp(getItemHeightDp(ServiceItemType.Header)) +
                    DimensionUtils.getDp(getItemHeightDp(ServiceItemType.Padding)) +
                    if (categoryViewModel.groupOpenState)
                        DimensionUtils.getDp(groupHeight)
                    else 0

        // One or two rows get extra bottom padding. Example: maxSize 2 gives 82 + 82 + 12 + 14 +
        // 12 = 202 dp.
        if (maxSize <= 2) {
            newHeight += DimensionUtils.getDp(
                getItemHeightDp(
                    ServiceItemType.ItemPadding
                )
            )
        }

        viewBinding.torvaVexVerticalCategoryRootView.layoutParams =
            viewBinding.torvaVexVerticalCategoryRootView.layoutParams.apply {
                height = newHeight
            }
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).collapse()
        // scroll the list back to the selected category
        viewBinding.torvaVexVerticalCategoryList.scrollToPosition((viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).selectedCategoryPosition)
        viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
    }

    private fun updateCategoryItems(categories: List<RidePreviewCategory>?) {
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).updateAdapter(
            categories,
            numberOfItemsToShow = categoryViewModel.maxSize,
            selectedService = categoryViewModel.selectedService,
            selectedCategoryId = categoryViewModel.selectedCategory?.key,
            groupOpenState = categoryViewModel.groupOpenState
        )
    }

    private fun renderRidePreview(it: ResultState<RidePreviewResponse>) {
        when (it) {
            is ResultState.Loading -> showLoading()
            is ResultState.Success -> {
                // A prebook preview leaves this screen instead of binding the categories.
                when (ridePreviewViewModel.currentState.appServiceType) {
                    AppServiceType.Prebook -> navigateToPreBook()
                    else -> bindSuccessState(it)
                }

            }
            is ResultState.Error -> {
                viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun handleNextStep(): Boolean {
        // Returns false when there is no selected service, or when the next step is not handled
        // here, so the caller can treat the press as unhandled.
        if (ridePreviewViewModel.currentSelectedService == null) return false

        when (stepNavigator.getNextStep(ridePreviewViewModel.currentSelectedService!!.toNto())) {
            Step.RideRequestOption -> {
                navigateToRideRequestOption()
                return true
            }
            Step.LineSelection -> {
                navigateToLineSelection()
                return true
            }
            Step.Guide -> {
                // The guide is marked as seen for this service before it opens.
                ridePreviewViewModel.currentSelectedService?.let {
                    ridePreviewViewModel.markGuideAsSeen(it)
                }
                findNavController().navigate(RidePreviewDirections.actionToGuide(true))
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun onResultProvided(request: Any, result: Any): Boolean =
        when (request) {
            RidePreviewGuideDialogScreen.Request.ResultKey -> {
                val args = result as Bundle
                // The guide result is consumed even when no next-step check is requested.
                if (args.getBoolean("should_check_next_step")) {
                    handleNextStep()
                }
                true
            }
            else -> {
                super.onResultProvided(request, result)
            }
        }

    override fun onResume() {
        super.onResume()
        // Republishes the expanded or collapsed step on return, but only when the navigator is not
        // idle.
        if (stepNavigator.currentStep() != Step.Idle) {
            setNavigationStep(categoryViewModel.currentState.isExpanded)
        }
    }

    private fun setup() {
        // The enter transition waits until the list has had its first layout, so it does not
        // animate an empty or unsized list.
        postponeEnterTransition()
        viewBinding.torvaVexVerticalCategoryList.doOnLayout {
            startPostponedEnterTransition()
        }

        val loadingImage = ridePreviewViewModel.ridePreviewLoadingImageUrl

        val rideCategoryAdapter =
            RidePreviewVerticalCategoryAdapter(
                loadingImage,
                {
                    findNavController().navigate(RidePreviewDirections.actionToGuide(false))
                },
                { state ->
                    categoryViewModel.setGroupState(state)
                    // Group toggling rebuilds the items, so layout is unfrozen for the update.
                    // When collapsed, the preview is re-rendered so the height accounts for the
                    // open or closed subgroup rows.
                    viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)
                    updateCategoryItems(null)
                    if (!categoryViewModel.currentState.isExpanded) {
                        renderPreviewState(ridePreviewViewModel.torvaVex.value!!)
                    }
                    viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
                }
            ).apply {

                setOnItemClicked { categoryPosition, service, servicePosition, category ->
                    categoryViewModel.selectedCategory = category
                    categoryViewModel.selectedService = service
                    onServiceSelected(service, category, categoryPosition, servicePosition)
                }
            }
        viewBinding.torvaVexVerticalCategoryList.adapter = rideCategoryAdapter
        // Preview updates are rendered only while collapsed. When the list collapses, it
        // re-renders from torvaVex.value, so that value must not be null then.
        ridePreviewViewModel.torvaVex.observe(viewLifecycleOwner) {
            it?.let {
                if (!categoryViewModel.currentState.isExpanded)
                    renderRidePreview(it)
            }
        }

        viewBinding.torvaVexVerticalCategoryExpandableLayout.setSafeOnClickListener {
            AnalyticsLogger.log(RidePreviewEvent.ridePreviewClickUp)
            expandCategories()
        }

        viewBinding.torvaVexGestureRootLayout.setDetector(
            RidePreviewGestureDetector(
                {
                    // The upward swipe is consumed only while collapsed, so swiping up again on an
                    // expanded list is not swallowed.
                    val isItemSwiped = !categoryViewModel.currentState.isExpanded
                    if (isItemSwiped) {
                        expandCategories()
                        AnalyticsLogger.log(RidePreviewEvent.ridePreviewSwipeUp)
                    }
                    isItemSwiped
                },
                {
                    // Direction -1 asks whether the list can still scroll toward its start. If it
                    // cannot, for example because all items fit, the list counts as being at its
                    // top.
                    val canScrollUp = viewBinding.torvaVexVerticalCategoryList.canScrollVertically(-1)
                    val isFirstItemVisible = if(!canScrollUp){
                        true
                    }else{
                        when (val layoutManager = viewBinding.torvaVexVerticalCategoryList.layoutManager) {
                            is LinearLayoutManager -> {
                                // The first item must be both the first visible one and fully
                                // visible, so a partly scrolled first row does not allow a
                                // collapse.
                                layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.findFirstVisibleItemPosition() == layoutManager.findFirstCompletelyVisibleItemPosition()
                            }
                            else -> {
                                // With any other layout manager, a scrollable list never collapses
                                // on a downward swipe.
                                false
                            }
                        }
                    }

                    // The downward swipe is consumed only when it actually collapses the list.
                    // Otherwise false lets the gesture pass on.
                    val isItemSwiped =
                        categoryViewModel.currentState.isExpanded && isFirstItemVisible


                    if (isItemSwiped) {
                        AnalyticsLogger.log(RidePreviewEvent.ridePreviewSwipeDown)
                        updateCategoryItems(categoryViewModel.categories)
                        collapseWithAnimation {
                            categoryViewModel.isGoingToChangeState()
                            categoryViewModel.changeState()
                            renderRidePreview(ridePreviewViewModel.torvaVex.value!!)
                        }
                    }

                    isItemSwiped
                }
            )
        )

        categoryViewModel.observe(viewLifecycleOwner) {
            setNavigationStep(it.isExpanded)
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(!it.isExpanded)
        }

         RidePreviewButtonHandler(stepNavigator, viewLifecycleOwner)
             .setOnClickListener { step ->
                 when (step) {
                     is Step.Collapsed -> handleNextStep()
                     is Step.Expanded -> {
                         selectCurrentRideService()
                         handleNextStep()
                     }
                     else -> false
                 }
             }
    }

    private fun expandCategories() {
        // This guard keeps a click and a swipe from starting two expand animations.
        if (!categoryViewModel.currentState.isExpanded) {
            categoryViewModel.isGoingToChangeState()
            // The expanded list leaves out the category keyed "SUGGESTION".
            updateCategoryItems(categoryViewModel.categories.filter { it.key != "SUGGESTION" })
            expandWithAnimation {
                categoryViewModel.changeState()
            }
        }
    }

    private fun showLoading() {
        viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.GONE
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).showLoading()
        viewBinding.torvaVexVerticalCategoryRootView.layoutParams =
            viewBinding.torvaVexVerticalCategoryRootView.layoutParams.apply {
                height = DimensionUtils.getDp(
                    getItemHeightDp(
                        ServiceItemType.Loading
                    )
                )
            }
    }

    /**
     * Item heights in dp. Callers convert them with DimensionUtils.getDp.
     */
    private fun getItemHeightDp(type: ServiceItemType): Int = when (type) {
        ServiceItemType.UnselectedItem -> 82
        ServiceItemType.SelectedItem -> 82
        ServiceItemType.Header -> 12
        ServiceItemType.Padding -> 14
        ServiceItemType.Loading -> 80
        ServiceItemType.ItemPadding -> 12
        ServiceItemType.SimpleSubgroupItem -> 42
        ServiceItemType.SubgroupItemWithDiscount -> 54
        ServiceItemType.SubgroupItemWithSubtitle -> 48
    }

    /**
     * Sums the rows of every ServiceGroup in the category, in raw dp; callers convert the total
     * once. Example: one discounted, one subtitled and one plain service give 54 + 48 + 42 = 144
     * dp. A null category gives 0.
     */
    private fun subgroupsHeight(selectedCategory: RidePreviewCategory?): Int {
        val subtypes = selectedCategory?.items?.filterIsInstance<ServiceGroup>()
            ?.flatMap { it.services } ?: return 0

        return subtypes.fold(0) { totalHeight, subtype ->
            when {
                // A subgroup service counts as the tallest type that applies: a discount on its
                // first price wins over a subtitle. Each grouped service needs at least one price,
                // since first() throws on an empty list.
                subtype.prices.first().discount != 0L -> totalHeight + getItemHeightDp(ServiceItemType.SubgroupItemWithDiscount)
                (subtype.subtitle.isNotBlank()) -> totalHeight + getItemHeightDp(ServiceItemType.SubgroupItemWithSubtitle)
                else -> totalHeight + getItemHeightDp(ServiceItemType.SimpleSubgroupItem)
            }
        }
    }

    /**
     * Row kinds used only to look up heights for sizing the root view.
     */
    enum class ServiceItemType {
        UnselectedItem,
        SelectedItem,
        Header,
        Padding,
        Loading,
        ItemPadding,
        SimpleSubgroupItem,
        SubgroupItemWithDiscount,
        SubgroupItemWithSubtitle
    }

    /**
     * Calculates the item heights dynamically and animates the list height down to fit them.
     */
    private fun collapseWithAnimation(function: (Int) -> Unit) {
        val categoryPosition =
            (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).selectedCategoryPosition
        val itemSize =
            categoryViewModel.selectedCategory?.items?.size ?: categoryViewModel.maxSize
        val categoryHeight = categoryViewModel.selectedCategory ?: categoryViewModel.categories.firstOrNull()
        val groupHeight = subgroupsHeight(categoryHeight)
        // Same sizing as updateContainerHeight, but it uses the selected category's item count and
        // falls back to maxSize only when no category is selected.
        var ne =
            (itemSize - 1) * DimensionUtils.getDp(getItemHeightDp(ServiceItemType.UnselectedItem)) +
                    DimensionUtils.getDp(getItemHeightDp(ServiceItemType.SelectedItem)) +
                    DimensionUtils.getDp(getItemHeightDp(ServiceItemType.Header)) +
                    DimensionUtils.getDp(getItemHeightDp(ServiceItemType.Padding)) +
                    if (categoryViewModel.groupOpenState)
                        DimensionUtils.getDp(groupHeight)
                    else 0

        if (itemSize <= 2) {
            ne += DimensionUtils.getDp(
                getItemHeightDp(
                    ServiceItemType.ItemPadding
                )
            )
        }

        val nextHeight: Int =
            ne

        // Distance still to shrink; each frame removes a growing share of it, so at fraction 1 the
        // height is exactly nextHeight.
        val height =
            viewBinding.torvaVexVerticalCategoryRootView.height - nextHeight

        // With a single value the animator runs its fraction from 0 to 1. The callback runs only
        // on the frame where the fraction is exactly 1, so state changes wait for the end of the
        // animation.
        ValueAnimator.ofFloat(1f).apply {
            addUpdateListener { animation ->
                viewBinding.torvaVexVerticalCategoryList.scrollToPosition(categoryPosition)
                val newHeight =
                    nextHeight + (1 - animation.animatedFraction) * height

                viewBinding.torvaVexVerticalCategoryRootView.layoutParams =
                    viewBinding.torvaVexVerticalCategoryRootView.layoutParams.apply {
                        this.height = newHeight.toInt()
                    }
                if (animation.animatedFraction == 1f) {
                    function(newHeight.toInt())
                }
            }
            start()
        }
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).collapse()
    }

    /**
     * Animates the list height up until it reaches the status bar.
     */
    private fun expandWithAnimation(function: () -> Unit) {
        val location = IntArray(2)
        viewBinding.torvaVexVerticalCategoryRootView.getLocationOnScreen(location)
        val height = viewBinding.torvaVexVerticalCategoryRootView.height
        val density = requireContext().resources.getDimension(R.dimen.status_bar_height)
        // location[1] is the root view's top on screen, and the dimension holds the status bar
        // height in pixels. Growing by their difference brings the top edge up to the status bar.
        // Example: top at 900 px and a 72 px status bar give 828 px of growth.
        val nextHeight = location[1] - density

        ValueAnimator.ofFloat(1f).apply {
            addUpdateListener { animation ->
                val newHeight =
                    height + animation.animatedFraction * nextHeight
                viewBinding.torvaVexVerticalCategoryRootView.layoutParams =
                    viewBinding.torvaVexVerticalCategoryRootView.layoutParams.apply {
                        this.height = newHeight.toInt()
                    }
                if (animation.animatedFraction == 1f) {
                    function()
                }
            }
            start()
        }
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).expand()
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is destroyed releases it together with its
        // callbacks, which capture this fragment.
        viewBinding.torvaVexVerticalCategoryList.adapter = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean =
        if (categoryViewModel.currentState.isExpanded) {
            AnalyticsLogger.log(RidePreviewEvent.ridePreviewClickDown)
            collapseWithAnimation {
                categoryViewModel.changeState()
                categoryViewModel.isGoingToChangeState()
                renderRidePreview(ridePreviewViewModel.torvaVex.value!!)
            }
            true
        } else super.onBackPressed()

    private fun navigateToPreBook() {
        this.findNavController().navigate(
            RidePreviewDirections.actionToPreBook(
                ridePreviewViewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex.origin,
                ridePreviewViewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex.destinations.toTypedArray(),
                index = 1,
                serviceKey = ridePreviewViewModel.currentSelectedService!!.key,
                appServiceType = ridePreviewViewModel.currentState.appServiceType
            )
        )
    }

    private fun setNavigationStep(g: Boolean) {
        launch {
            // The step is written on the background dispatcher, not on the main thread.
            withContext(coroutineContexts.bgDispatcher()) {
                stepNavigator.setCurrentStep(
                    if (g) {
                        Step.Expanded
                    } else {
                        Step.Collapsed
                    }
                )
            }
        }
    }
}
