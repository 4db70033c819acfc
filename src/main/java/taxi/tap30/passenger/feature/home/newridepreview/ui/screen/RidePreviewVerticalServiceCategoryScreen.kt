package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsLogger
import app.ui.view.dp
import ridepreview.ui.RidePreviewEvents
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import requeststate.ErrorState
import app.paging.IdleState
import requeststate.LoadingState
import requeststate.RequestState
import requeststate.SuccessState
import ridepreview.viewmodel.RidePreviewViewModel
import ridepreviewcategory.RidePreviewCategoryViewModel
import ridepreviewcategory.RidePreviewSwipeDetector
import ridepreviewcategory.toNto
import ridepreviewmodel.RidePreviewCategory
import ridepreviewmodel.RidePreviewResponse
import taxi.tap30.passenger.datastore.RidePreviewService
import ridepreviewmodel.ServiceGroup
import ridestep.RideStep
import ridestep.RideStepViewModel
import ui.safeclick.setSafeOnClickListener
import stepbinder.StepBinder
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenRidePreviewVerticalServiceCategoryBinding
import taxi.tap30.passenger.feature.home.newridepreview.ui.adapter.RidePreviewVerticalCategoryAdapter
import taxi.tap30.passenger.extension.viewBound

class RidePreviewVerticalServiceCategoryScreen : BaseFragment() {
    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()
    private val categoryViewModel: RidePreviewCategoryViewModel by activityViewModel()

    private val stepViewModel: RideStepViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }


    private val viewBinding by viewBound(ScreenRidePreviewVerticalServiceCategoryBinding::bind)

    override fun getLayoutId(): Int = R.layout.screen_ride_preview_vertical_service_category

    override fun onDestroyView() {
        // The adapter's callbacks capture this fragment, so it is detached from the RecyclerView
        // before the view goes away.
        viewBinding.torvaVexVerticalCategoryList.adapter = null
        super.onDestroyView()
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        when (request) {
            RidePreviewGuideDialogScreen.Request.Result -> {
                // Only a result asking for the next-step check triggers navigation, but the
                // request is consumed either way.
                if ((result as Bundle).getBoolean("should_check_next_step")) {
                    navigateNextStep()
                }
                return true
            }
        }
        return super.onResultProvided(request, result)
    }


    override fun onResume() {
        super.onResume()
        // The step is only restored when one is already set; an Idle step is left alone.
        if (stepViewModel.currentStep() != RideStep.Idle)
            setNavigationStep(categoryViewModel.currentState.isExpanded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until the list has been laid out once.
        postponeEnterTransition()
        viewBinding.torvaVexVerticalCategoryList.doOnLayout { startPostponedEnterTransition() }
        val ridePreviewLoadingImageUrl = ridePreviewViewModel.ridePreviewLoadingImageUrl
        val onInfoClicked: (RidePreviewService) -> Unit = {
            findNavController().navigate(RidePreviewDirections.actionToGuide(false))
        }
        val onToggleGroup: (Boolean) -> Unit = { value ->
            categoryViewModel.groupState = value
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)
            updateAdapterData(null)
            if (!categoryViewModel.currentState.isExpanded) {
                // When collapsed, the height is re-animated so opened or closed group rows fit.
                renderPreviewState(ridePreviewViewModel.torvaVex.value!!)
            }
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)

        }
        val adapter =
            RidePreviewVerticalCategoryAdapter(ridePreviewLoadingImageUrl, onInfoClicked, onToggleGroup)
        adapter.setOnItemClicked { selectedServicePosition, ridePreviewService, selectedCategoryPosition, ridePreviewCategory ->
            categoryViewModel.selectedCategory = ridePreviewCategory
            categoryViewModel.selectedService = ridePreviewService
            selectService(
                ridePreviewService,
                ridePreviewCategory,
                selectedServicePosition,
                selectedCategoryPosition
            )
        }
        viewBinding.torvaVexVerticalCategoryList.adapter = adapter
        ridePreviewViewModel.torvaVex.observe(viewLifecycleOwner) {
            // Updates that arrive while expanded are not rendered here. The collapse callbacks
            // re-run handleState with the latest value.
            if (!categoryViewModel.currentState.isExpanded && it != null) {
                handleState(it)
            }
        }

        viewBinding.torvaVexVerticalCategoryExpandableLayout.setSafeOnClickListener {
            AnalyticsLogger.log(RidePreviewEvents.ridePreviewClickUp)
            collapseToCategories()
        }

        viewBinding.torvaVexGestureRootLayout.setDetector(
            RidePreviewSwipeDetector(
                onSwipeUp = {
                    val shouldAnimate = !categoryViewModel.currentState.isExpanded
                    if(shouldAnimate){
                        collapseToCategories()
                        AnalyticsLogger.log(RidePreviewEvents.ridePreviewSwipeUp)
                    }
                    return@RidePreviewSwipeDetector shouldAnimate
                },
                onSwipeDown = {
                    val list = viewBinding.torvaVexVerticalCategoryList
                    // Only collapse when the list is scrolled fully to its top
                    val isAtTop = if (list.canScrollVertically(-1)) {
                        val layoutManager =
                            (list.layoutManager as? LinearLayoutManager) ?: return@RidePreviewSwipeDetector false
                        layoutManager.findFirstVisibleItemPosition() == 0 &&
                                layoutManager.findFirstVisibleItemPosition() == layoutManager.findFirstCompletelyVisibleItemPosition()
                    } else {
                        true
                    }
                    val shouldAnimate = categoryViewModel.currentState.isExpanded && isAtTop
                    if(shouldAnimate) {
                        AnalyticsLogger.log(RidePreviewEvents.ridePreviewSwipeDown)
                        val data = categoryViewModel.categories
                        updateAdapterData(data)
                        animateCollapse {
                            categoryViewModel.isGoingToChangeState()
                            categoryViewModel.changeState()
                            handleState(ridePreviewViewModel.torvaVex.value!!)
                        }
                    }
                    return@RidePreviewSwipeDetector shouldAnimate
                }
            )
        )
        categoryViewModel.observe(viewLifecycleOwner) {
            expandOrCollapse(it.isExpanded)
        }

        StepBinder(
            stepViewModel,
            viewLifecycleOwner
        ).setOnClickListener {
            when (it) {
                is RideStep.Services -> navigateNextStep()
                is RideStep.Categories -> {
                    // The adapter's selection is applied first, so navigateNextStep reads the
                    // service shown as selected.
                    confirmSelectedService()
                    navigateNextStep()
                }
                else -> false
            }
        }
    }

    private fun expandOrCollapse(isExpanded: Boolean) {
        setNavigationStep(isExpanded)
        viewBinding.torvaVexVerticalCategoryList.suppressLayout(!isExpanded)
    }

    private fun setNavigationStep(isExpanded: Boolean) {
        launch {
            // Expanded maps to the Categories step and collapsed to Services. The step is written
            // on the background dispatcher.
            withContext(coroutineContexts.bgDispatcher()) {
                if (isExpanded) {
                    stepViewModel.setCurrentStep(RideStep.Categories)
                } else {
                    stepViewModel.setCurrentStep(RideStep.Services)
                }
            }
        }
    }

    private fun navigateNextStep(): Boolean {
        // With no selected service there is no next step, and false is returned.
        val currentService = ridePreviewViewModel.currentSelectedService ?: return false
        val nextStep = stepViewModel.getNextStep(currentService.toNto())
        return if (nextStep == RideStep.RideRequestOption) {
            navigateToRideRequestOption()
            true
        } else if (nextStep == RideStep.LineSelection) {
            navigateToLineSelection()
            true
        } else if (nextStep == RideStep.Guide) {
            // The guide is marked as seen before it is opened.
            ridePreviewViewModel.currentSelectedService?.let {
                ridePreviewViewModel.markGuideAsSeen(it)
            }
            findNavController().navigate(RidePreviewDirections.actionToGuide(true))
            true
        } else {
            false
        }
    }

    private fun navigateToPreBook() {
        findNavController().navigate(
            RidePreviewDirections.actionToPreBook(
                ridePreviewViewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex.origin,
                ridePreviewViewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex.destinations.toTypedArray(),
                1,
                ridePreviewViewModel.currentSelectedService!!.key,
                ridePreviewViewModel.currentState.appServiceType
            )
        )
    }

    private fun navigateToRideRequestOption() {
        findNavController().navigate(RidePreviewDirections.actionToRideRequestOption())
    }

    private fun navigateToLineSelection() {
        findNavController().navigate(RidePreviewDirections.actionRidePreviewLineSelection())
    }

    private fun collapseToCategories() {
        // Already expanded: nothing to do.
        if (categoryViewModel.currentState.isExpanded) return
        // isGoingToChangeState is called before the animation, and changeState only once it has
        // finished.
        categoryViewModel.isGoingToChangeState()
        val filteredCategories =
            categoryViewModel.categories.filter { it.key != RidePreviewCategory.SUGGESTION }
        updateAdapterData(filteredCategories)
        animateExpand {
            categoryViewModel.changeState()
        }
    }

    private fun confirmSelectedService() {
        val adapter = viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter
        val selectedServicePosition = adapter.getSelectedServicePosition()
        val selectedCategoryPosition = adapter.getSelectedCategoryPosition()
        val selectedService = adapter.getSelectedRideService()
        val selectedCategory = adapter.getSelectedRideCategory()
        selectService(
            selectedService!!,
            selectedCategory!!,
            selectedServicePosition,
            selectedCategoryPosition
        )
    }

    private fun selectService(
        ridePreviewService: RidePreviewService,
        ridePreviewCategory: RidePreviewCategory,
        selectedServicePosition: Int,
        selectedCategoryPosition: Int
    ) {
        val adapter = viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter
        adapter.applySelectedItem(ridePreviewService, ridePreviewCategory.key)
        // When expanded, the chosen service is pushed to ridePreviewViewModel before the
        // collapse animation starts.
        if (categoryViewModel.currentState.isExpanded) {
            adapter.setSelectedCategory(selectedServicePosition, selectedCategoryPosition)
            ridePreviewViewModel.selectedRidePreviewService(ridePreviewService)
            animateCollapse {
                categoryViewModel.changeState()
                categoryViewModel.isGoingToChangeState()
                handleState(ridePreviewViewModel.torvaVex.value!!)
            }
        } else {
            // The collapsed list is layout-suppressed, so it is released around the selection
            // change and suppressed again.
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)
            adapter.setSelectedCategory(selectedServicePosition, selectedCategoryPosition)
            viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
            ridePreviewViewModel.selectedRidePreviewService(ridePreviewService)
        }
    }

    private fun handleState(ridePresetState: RequestState<RidePreviewResponse>) {
        when (ridePresetState) {
            LoadingState -> showLoading()
            IdleState -> return
            is ErrorState -> {
                viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.GONE
            }
            is SuccessState -> {
                // For a Prebook service type, a successful preview leads to the pre-book screen
                // instead of being rendered.
                if (ridePreviewViewModel.currentState.appServiceType == AppServiceType.Prebook) {
                    navigateToPreBook()
                } else {
                    renderRidePreview(ridePresetState)
                }
            }
        }
    }

    private fun renderRidePreview(ridePreviewState: SuccessState<RidePreviewResponse>) {
        viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.VISIBLE
        ridePreviewViewModel.currentState.ridePreviewSelectedService?.let { selectedService ->
            ridePreviewState.data.ridePreviewData.torvaVex.categories.firstOrNull { category ->
                category.allCategoryServices.any { allService -> allService.key == selectedService.ridePreviewServiceKey }
            }?.let { category ->
                if (categoryViewModel.selectedCategory == null) {
                    categoryViewModel.selectedCategory = category
                }
                categoryViewModel.selectedService = selectedService.ridePreviewService
            }
        }
        // maxSize must be set before updateAdapterData, which reads it.
        categoryViewModel.setMaxSize(ridePreviewState.data.ridePreviewData.torvaVex.categories)
        updateAdapterData(ridePreviewState.data.ridePreviewData.torvaVex.categories)
        updateListHeight(categoryViewModel.maxSize)
    }

    private fun renderPreviewState(ridePresetState: RequestState<RidePreviewResponse>) {
        when (ridePresetState) {
            is LoadingState -> showLoading()
            IdleState -> return
            is ErrorState -> {
                viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.GONE
            }
            is SuccessState -> {
                viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.VISIBLE
                ridePreviewViewModel.currentState.ridePreviewSelectedService?.let { selectedService ->
                    ridePresetState.data.ridePreviewData.torvaVex.categories.firstOrNull { category ->
                        category.allCategoryServices.any { allService -> allService.key == selectedService.ridePreviewServiceKey }
                    }?.let { category ->
                        if (categoryViewModel.selectedCategory == null) {
                            categoryViewModel.selectedCategory = category
                        }
                        categoryViewModel.selectedService = selectedService.ridePreviewService
                    }
                }
                categoryViewModel.setMaxSize(ridePresetState.data.ridePreviewData.torvaVex.categories)
                updateAdapterData(ridePresetState.data.ridePreviewData.torvaVex.categories)
                // Unlike renderRidePreview, the height here is animated rather than set directly.
                animateCollapse { }
            }
        }
    }

    private fun updateAdapterData(data: List<RidePreviewCategory>?) {
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).updateAdapter(
            data,
            categoryViewModel.maxSize,
            categoryViewModel.selectedService,
            categoryViewModel.selectedCategory?.key,
            categoryViewModel.groupOpenState
        )
    }

    private fun updateListHeight(listSize: Int) {
        val binding = viewBinding
        val categoryList = binding.torvaVexVerticalCategoryList
        categoryList.suppressLayout(false)
        var groupItemsHeight = 0
        val selectedCategory = categoryViewModel.selectedCategory ?: categoryViewModel.categories.firstOrNull()
        selectedCategory?.items?.let {
            it.filterIsInstance<ServiceGroup>()
                .map {
                    it.services
                }
                .flatten()
                .forEach {
                    // Same per-row rule as in animateCollapse; the two height calculations must
                    // stay in step, or the list jumps when the animation ends.
                    groupItemsHeight += when {
                        (it.prices.first().discount != 0L) -> getItemHeight(ItemSize.SubgroupItemWithDiscount)
                        it.subtitle.isNullOrBlank().not() -> getItemHeight(ItemSize.SubgroupItemWithSubtitle)
                        else -> getItemHeight(ItemSize.SimpleSubgroupItem)
                    }
                }
        }
        // Same formula as animateCollapse, using listSize in place of the selected category's item
        // count.
        var height =
            ((listSize - 1) * getItemHeight(ItemSize.UnselectedItem).dp
                    + getItemHeight(ItemSize.SelectedItem).dp
                    + getItemHeight(ItemSize.Header).dp
                    + getItemHeight(ItemSize.Padding).dp
                    + if (categoryViewModel.groupOpenState) groupItemsHeight.dp else 0)
        binding.torvaVexVerticalCategoryRootView.updateLayoutParams {
            if (listSize <= 2) {
                height += getItemHeight(ItemSize.ItemPadding).dp
                this.height = height
            } else {
                this.height = height
            }
        }
        (categoryList.adapter as RidePreviewVerticalCategoryAdapter).collapse()
        // After the height changes, the selected category is scrolled back into view.
        categoryList.scrollToPosition((categoryList.adapter as RidePreviewVerticalCategoryAdapter).getSelectedCategoryPosition())
        categoryList.suppressLayout(true)
    }

    // Heights in dp
    private fun getItemHeight(itemSize: ItemSize): Int {
        return when (itemSize) {
            ItemSize.SelectedItem,
            ItemSize.UnselectedItem -> {
                82
            }
            ItemSize.Header,
            ItemSize.ItemPadding -> 12
            ItemSize.Padding -> 14
            ItemSize.Loading -> 80
            ItemSize.SimpleSubgroupItem -> 42
            ItemSize.SubgroupItemWithDiscount -> 54
            ItemSize.SubgroupItemWithSubtitle -> 48
        }
    }

    private enum class ItemSize {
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

    private fun showLoading() {
        val binding = viewBinding
        binding.torvaVexVerticalCategoryExpandableLayout.visibility = View.GONE
        (binding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).showLoading()
        binding.torvaVexVerticalCategoryRootView.updateLayoutParams {
            // While loading, the root has a fixed height of 80 dp and the header row is hidden.
            height = getItemHeight(ItemSize.Loading).dp
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed while expanded and collapses the list; otherwise it is passed on.
        return if (categoryViewModel.currentState.isExpanded) {
            AnalyticsLogger.log(RidePreviewEvents.ridePreviewClickDown)
            animateCollapse {
                categoryViewModel.changeState()
                categoryViewModel.isGoingToChangeState()
                handleState(ridePreviewViewModel.torvaVex.value!!)
            }
            true
        } else
            super.onBackPressed()
    }

    // Grows the root view up to the status bar
    private fun animateExpand(onAnimationFinished: () -> Unit) {
        val binding = viewBinding
        val startLocation = IntArray(2)
        binding.torvaVexVerticalCategoryRootView.getLocationOnScreen(startLocation)
        val startHeight = binding.torvaVexVerticalCategoryRootView.height
        val statusBarHeight = resources.getDimension(R.dimen.status_bar_height)
        // This is the gap between the root's top edge on screen and the status bar. Growing by
        // that amount brings the top up to the status bar; with the top at 900 px and a 60 px
        // status bar, the root grows by 840 px.
        val targetHeight = (startLocation[1] - statusBarHeight)
        ValueAnimator.ofFloat(1f).apply {
            addUpdateListener { updateAnimation ->
                val updatedHeight =
                    (startHeight + updateAnimation.animatedFraction * targetHeight).toInt()
                binding.torvaVexVerticalCategoryRootView.updateLayoutParams {
                    height = updatedHeight
                }

                if (updateAnimation.animatedFraction == 1f) {
                    onAnimationFinished()
                }
            }
        }.start()
        (binding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).expand()
    }

    // Shrinks the root view down to the height needed by the selected category
    private fun animateCollapse(onAnimationFinished: (Int) -> Unit) {
        val categoryList = viewBinding.torvaVexVerticalCategoryList
        val layoutManager = categoryList.adapter as RidePreviewVerticalCategoryAdapter
        val position = layoutManager.getSelectedCategoryPosition()
        var groupItemsHeight = 0
        val categoryItemsSize = categoryViewModel.selectedCategory?.items?.size ?: categoryViewModel.maxSize
        val selectedCategory = categoryViewModel.selectedCategory ?: categoryViewModel.categories.firstOrNull()
        selectedCategory?.items?.let {
            it.filterIsInstance<ServiceGroup>()
                .map {
                    it.services
                }
                .flatten()
                .forEach {
                    // A discount on the first price takes precedence over a subtitle. prices must
                    // be non-empty, because first() throws otherwise. Two services, one discounted
                    // and one plain, add 54 + 42 = 96 dp.
                    groupItemsHeight += when {
                        (it.prices.first().discount != 0L) -> getItemHeight(ItemSize.SubgroupItemWithDiscount)
                        it.subtitle.isNullOrBlank().not() -> getItemHeight(ItemSize.SubgroupItemWithSubtitle)
                        else -> getItemHeight(ItemSize.SimpleSubgroupItem)
                    }
                }
        }
        // Target height in dp: one selected row, the other rows unselected, plus header and
        // padding, plus the subgroup rows only while groups are open. With 3 items and groups
        // closed: 2*82 + 82 + 12 + 14 = 272 dp.
        val targetHeight = ((categoryItemsSize - 1) * getItemHeight(ItemSize.UnselectedItem).dp
                + getItemHeight(ItemSize.SelectedItem).dp
                + getItemHeight(ItemSize.Header).dp
                + getItemHeight(ItemSize.Padding).dp
                + if (categoryViewModel.groupOpenState) groupItemsHeight.dp else 0)
        // Short lists of two or fewer items get 12 dp of extra padding, so 2 items give 190 + 12 =
        // 202 dp.
        val updatedTargetHeight = if (categoryItemsSize <= 2) {
            targetHeight + getItemHeight(ItemSize.ItemPadding).dp
        } else {
            targetHeight
        }
        // This is the distance still to shrink, not a height. At fraction 0 the root keeps its
        // current height, and at fraction 1 it equals updatedTargetHeight.
        val startHeight = viewBinding.torvaVexVerticalCategoryRootView.height - updatedTargetHeight

        ValueAnimator.ofFloat(1f).apply {
            addUpdateListener { updateAnimation ->
                viewBinding.torvaVexVerticalCategoryList.scrollToPosition(position)
                // Only animatedFraction is read, so the animator's own value range does not
                // matter; the fraction runs from 0 to 1.
                val updatedHeight = (updatedTargetHeight + (1 - updateAnimation.animatedFraction) * startHeight).toInt()
                val updatedHeightIsValid = updatedHeight
                viewBinding.torvaVexVerticalCategoryRootView.updateLayoutParams {
                    height = updatedHeightIsValid
                }
                // The callback runs once, on the frame where the fraction reaches exactly 1, and
                // receives the final height.
                if (updateAnimation.animatedFraction == 1f) {
                    onAnimationFinished(updatedHeightIsValid)
                }

            }
        }.start()
        (viewBinding.torvaVexVerticalCategoryList.adapter as RidePreviewVerticalCategoryAdapter).collapse()
    }
}
