package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import d10.CategoryTracker
import d10.RidePreviewCategory
import ridepreview.ui.RidePreviewEvents
import taxi.tap30.passenger.datastore.RidePreviewService
import e10.RidePreviewHorizontalCategorySliderAdapter
import e10.RidePreviewHorizontalPageViewHolder
import e10.RidePreviewTabsAdapter
import h00.R
import ks.RidePreviewStep
import ks.RidePreviewStepViewModel
import analytics4.log
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import s00.ScreenTorvaVexBinding
import s00.ScreenTorvaVexHorizontalCategoryBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.newridepreview.navigator.RidePreviewButtonHandler
import tq.RidePreviewError
import tq.RidePreviewIdle
import tq.RidePreviewLoaded
import tq.RidePreviewLoading
import v10.TabItemDecoration
import v10.TabSnapHelper
import wx.imperativeUiDp
import app.android.ext.load

class RidePreviewHorizontalCategoryScreen : BaseFragment() {

    private val viewBinding by viewBound(ScreenTorvaVexBinding::bind)
    private val horizontalViewBinding by viewBound(ScreenTorvaVexHorizontalCategoryBinding::bind)
    private val sharedViewModel: RidePreviewSharedViewModel by activityViewModel()
    private val stepViewModel: RidePreviewStepViewModel by inject()
    private val categoryTracker = CategoryTracker()
    private var tabSnapHelper: TabSnapHelper? = null
    private var tabScrollListener: RecyclerView.OnScrollListener? = null

    override val layoutId: Int
        get() = R.layout.screen_ride_preview_horizontal_category

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sliderAdapter = RidePreviewHorizontalCategorySliderAdapter {
            log(RidePreviewEvents.selectCarCategoryInfo)
            findNavController().navigate(RidePreviewDirections.actionToGuide(false))
        }
        horizontalViewBinding.torvaVexViewPager.adapter = sliderAdapter
        horizontalViewBinding.torvaVexViewPager.orientation =
            ViewPager2.ORIENTATION_HORIZONTAL
        val tabsAdapter = setupTabs()
        horizontalViewBinding.torvaVexTabLayout.adapter = tabsAdapter
        sharedViewModel
            .torvaVex
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is RidePreviewLoaded -> {
                        horizontalViewBinding.torvaVexHorizontalLoadingShimmer.visibility = View.GONE
                        horizontalViewBinding.torvaVexHorizontalLoadedLayout.visibility =
                            View.VISIBLE
                        setCategories(state.data.ridePreviewData.torvaVex.categories)
                    }

                    RidePreviewIdle -> Unit
                    is RidePreviewLoading -> {
                        horizontalViewBinding.torvaVexHorizontalLoadedLayout.visibility =
                            View.GONE
                        // The car image is loaded only when a loading image URL is available;
                        // otherwise the view keeps what it shows.
                        sharedViewModel.getRidePreviewLoadingImageUrl()?.let {
                            horizontalViewBinding
                                .ridePreviewHorizontalLoadingCarImage
                                .load(it)
                        }
                        // The shimmer is started before it is made visible, so it appears already
                        // animating.
                        horizontalViewBinding.torvaVexHorizontalLoadingShimmer.startShimmerAnimation()
                        horizontalViewBinding.torvaVexHorizontalLoadingShimmer.visibility = View.VISIBLE
                    }

                    is RidePreviewError -> {
                        horizontalViewBinding.torvaVexHorizontalLoadedLayout.visibility =
                            View.GONE
                        horizontalViewBinding.torvaVexHorizontalLoadingShimmer.visibility = View.GONE
                    }
                }
            }

        val buttonHandler = RidePreviewButtonHandler(
            stepViewModel,
            viewLifecycleOwner
        )
        // Only the Ready step is handled here; any other step returns false.
        buttonHandler.setOnClickListener { step ->
            when (step) {
                is RidePreviewStep.Ready -> {
                    handleNextStep()
                }

                else -> false
            }
        }
    }

    private fun setupTabs(): RidePreviewTabsAdapter {
        horizontalViewBinding.torvaVexTabLayout.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        // Spacing between tabs, 16 dp.
        val tabItemDecoration = TabItemDecoration(16.imperativeUiDp)
        horizontalViewBinding.torvaVexTabLayout.addItemDecoration(tabItemDecoration)
        val indicatorAdapter = RidePreviewTabsAdapter()
        return indicatorAdapter
    }

    private fun setCurrentCategory(position: Int) {
        horizontalViewBinding.torvaVexViewPager.currentItem = position
    }

    private fun setCategories(categories: List<RidePreviewCategory>) {
        // Prefer the category holding the selected service, else the last selected category
        val categoryIndex = categories.indexOfFirst { category ->
            category.services.any { service ->
                service.key == sharedViewModel.getCurrentState().ridePreviewSelectedService?.ridePreviewServiceKey
            }
        }.takeIf { it > -1 }?.also { index ->
            sharedViewModel.selectedRidePreviewCategory(index)
        } ?: sharedViewModel.ridePreviewSelectedCategoryLiveData.value!!

        // Searches every category's services for the selected key; when no service matches, the
        // previous selection is kept.
        val service = categories.map(RidePreviewCategory::services)
            .flatten()
            .find { service ->
                service.key == sharedViewModel.getCurrentState().ridePreviewSelectedService?.ridePreviewServiceKey
            }

        service?.let { sharedViewModel.selectedRidePreviewService(it) }

        // Detach the page callback and both click listeners while the adapters are refilled and
        // positioned, so the programmatic page and tab moves below do not report a user selection
        // or log events. They are attached again at the end.
        horizontalViewBinding.torvaVexViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        val sliderAdapter = horizontalViewBinding.torvaVexViewPager.adapter as RidePreviewHorizontalCategorySliderAdapter
        val tabsAdapter = horizontalViewBinding.torvaVexTabLayout.adapter as RidePreviewTabsAdapter

        sliderAdapter.onItemClicked = null
        tabsAdapter.onTabClicked = null

        sliderAdapter.updateAdapter(
            categories,
            sharedViewModel.getCurrentSelectedService()
        )

        // The enter transition waits until pages and tabs hold the new data, so shared elements
        // animate from the final layout.
        postponeEnterTransition()

        tabSnapHelper?.attachToRecyclerView(null)
        val snapHelper = TabSnapHelper()
        tabSnapHelper = snapHelper
        snapHelper.attachToRecyclerView(horizontalViewBinding.torvaVexTabLayout)
        tabsAdapter.setItemsAndNotify(categories)
        // After a fling settles, the snapped tab becomes the selected one, so the highlight
        // follows the scroll as well as taps.
        tabScrollListener?.let { horizontalViewBinding.torvaVexTabLayout.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(recyclerView.layoutManager)?.let { snapView ->
                        recyclerView.findContainingViewHolder(snapView)?.let { snapViewHolder ->
                            (horizontalViewBinding.torvaVexTabLayout.adapter as RidePreviewTabsAdapter)
                                .updateSelection(snapViewHolder.adapterPosition)
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        }
        tabScrollListener = scrollListener
        horizontalViewBinding.torvaVexTabLayout.addOnScrollListener(scrollListener)

        // Jumps without animation so the restored category shows at once instead of scrolling
        // through the pages before it.
        horizontalViewBinding.torvaVexViewPager.setCurrentItem(categoryIndex, false)
        // Keeps the tab strip on the same index as the pager.
        snapHelper.scrollTo(categoryIndex, false)

        startPostponedEnterTransition()

        sliderAdapter.onItemClicked = { position: Int, service: RidePreviewService ->
            sharedViewModel.selectedRidePreviewCategory(position)
            sharedViewModel.selectedRidePreviewService(service)
            log(RidePreviewEvents.selectCarCategory(service.key))
        }

        tabsAdapter.onTabClicked = { position: Int, category: RidePreviewCategory ->
            snapHelper.scrollTo(position, true)
            setCurrentCategory(position)
            categoryTracker.tabSelected()
        }
        // Registered last, after the initial position is set, so the jump to categoryIndex does
        // not trigger onCategorySelected.
        horizontalViewBinding.torvaVexViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Reacts only once the pager settles, so a swipe across several pages yields one
            // selection instead of one per frame.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                onCategorySelected(horizontalViewBinding.torvaVexViewPager.currentItem)
            }
        }
    }

    private fun onCategorySelected(position: Int) {
        // Reads the title at the pager's current item to report the category to the tracker.
        sharedViewModel.torvaVex.value?.data?.ridePreviewData?.torvaVex?.categories?.get(
            horizontalViewBinding.torvaVexViewPager.currentItem
        )?.let {
            categoryTracker.sendEvent(it.title)
        }
        sharedViewModel.selectedRidePreviewCategory(position)
        val recycler =
            horizontalViewBinding.torvaVexViewPager.getChildAt(0) as RecyclerView
        val sliderViewHolder =
            recycler.findViewHolderForAdapterPosition(position) as RidePreviewHorizontalPageViewHolder?
        sharedViewModel.selectedRidePreviewService(sliderViewHolder!!.selectedItem)

        val tabsAdapter = horizontalViewBinding.torvaVexTabLayout.adapter as RidePreviewTabsAdapter
        tabsAdapter.updateSelection(position)
    }

    override fun onResume() {
        super.onResume()
        val currentStep = stepViewModel.currentStep()
        // On return to this screen any step other than Initial or Ready is reset to Ready, so the
        // button again means "go to the next step".
        if (currentStep != RidePreviewStep.Initial && currentStep != RidePreviewStep.Ready) {
            stepViewModel.setCurrentStep(RidePreviewStep.Ready)
        }
    }

    private fun handleNextStep(): Boolean {
        // Returns false without navigating when no service is selected; true means a navigation
        // was started.
        if (sharedViewModel.getCurrentSelectedService() == null) {
            return false
        }
        val currentService = sharedViewModel.getCurrentSelectedService()!!
        val nextStep = stepViewModel.getNextStep(currentService.toNto())
        return when (nextStep) {
            RidePreviewStep.NextStepAction -> {
                navigateToRideRequestOption()
                true
            }

            RidePreviewStep.RideRequestOptionStep -> {
                navigateToRidePreviewLineSelection()
                true
            }

            RidePreviewStep.GuideStep -> {
                sharedViewModel.getCurrentSelectedService()?.let {
                    // The guide is marked as seen for the current service before it is shown.
                    sharedViewModel.markGuideAsSeen(it)
                }
                findNavController().navigate(
                    RidePreviewDirections.actionToGuide(true)
                )
                true
            }

            else -> false
        }
    }

    private fun navigateToRidePreviewLineSelection() {
        val extras = selectedViewExtras()
        if (extras != null) {
            findNavController().navigate(RidePreviewDirections.actionRidePreviewLineSelection(), extras)
        } else {
            findNavController().navigate(RidePreviewDirections.actionRidePreviewLineSelection())
        }
    }

    private fun navigateToRideRequestOption() {
        val extras = selectedViewExtras()
        if (extras != null) {
            findNavController().navigate(RidePreviewDirections.actionToRideRequestOption(), extras)
        } else {
            findNavController().navigate(RidePreviewDirections.actionToRideRequestOption())
        }
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        return when (request) {
            RidePreviewGuideDialogScreen.Request.GuideDialogResult -> {
                // The guide dialog asks for the next step to be checked again only when its bundle
                // sets should_check_next_step. The request is consumed either way.
                if ((result as Bundle).getBoolean("should_check_next_step")) {
                    handleNextStep()
                }
                true
            }

            else -> super.onResultProvided(request, result)
        }
    }

    private fun selectedViewExtras(): FragmentNavigator.Extras? {
        val recycler = horizontalViewBinding.torvaVexViewPager.getChildAt(0) as RecyclerView
        val sliderViewHolder =
            recycler.findViewHolderForAdapterPosition(horizontalViewBinding.torvaVexViewPager.currentItem) as RidePreviewHorizontalPageViewHolder
        // The selected service view is passed as a shared element; the destination must use the
        // transition name "selectedServiceLayout" for the animation to match.
        return FragmentNavigatorExtras(
            sliderViewHolder.selectedView to "selectedServiceLayout"
        )
    }
}
