package taxi.tap30.passenger.feature.home.servicewelcome

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ui.safeclick.setSafeOnClickListener
import itemadapter.AdapterItemLayout
import itemadapter.ItemAdapter
import localization.getLocale
import localization.isRtl
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.RidePreviewWelcomeItem
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ItemRidePreviewServiceWelcomeItemBinding
import taxi.tap30.passenger.feature.home.databinding.ScreenRidePreviewWelcomeBinding
import app.android.ext.load
import app.android.ext.slideUpAndVisible
import app.android.ext.taggedHolder
import taxi.tap30.passenger.extension.viewBound
import core.ui.extension.gone
import core.ui.extension.visible
import welcome.ServiceWelcomeViewModel

class RidePreviewServiceWelcomeScreen : BaseFragment() {

    override val layoutId = R.layout.screen_ride_preview_welcome
    override val applyTopMargin: Boolean
        get() = false
    override fun onBackPressed() = true
    val viewModel: ServiceWelcomeViewModel by navArgs()
    private val viewBinding by viewBound(ItemRidePreviewServiceWelcomeItemBinding::bind)
    val screenBinding by viewBound(ScreenRidePreviewWelcomeBinding::bind)
    /**
     * Reads and writes go straight to the pager. Setting a different page triggers onPageSelected,
     * which updates the indicator and buttons.
     */
    var currentPage: Int
        set(value) {
            screenBinding.torvaVexWelcomeViewPager.setCurrentItem(
                value
            )
        }
        get() = screenBinding.torvaVexWelcomeViewPager.currentItem

    val pageChangeListener = PageChangeListener()
    private fun navigateBack() {
        findNavController().popBackStack()
    }

    fun onPageChanged() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener reads screenBinding, so it is removed here to stop page callbacks from
        // reaching a destroyed view.
        screenBinding.torvaVexWelcomeViewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenBinding.torvaVexWelcomeTitle.text = viewModel.serviceTitle
        screenBinding.torvaVexWelcomeTitle.setTextColor(viewModel.serviceColor)
        screenBinding.torvaVexWelcomeNext.setBackgroundColor(viewModel.serviceColor)
        screenBinding.torvaVexWelcomePrevious.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white_mellow
            )
        )
        screenBinding.torvaVexWelcomeIndicator.setSelectedColor(viewModel.serviceColor)
        screenBinding.torvaVexWelcomeIndicator.setCount(viewModel.welcomePages.items.size)
        // Keeps up to seven pages on each side bound, so a page revisited within that range is not
        // bound again and does not replay its slide-up animations.
        screenBinding.torvaVexWelcomeViewPager.offscreenPageLimit = 7
        (screenBinding.torvaVexWelcomeViewPager.getChildAt(0) as? RecyclerView)?.overScrollMode =
            View.OVER_SCROLL_NEVER
        // Pages run right-to-left when the locale is Persian.
        ViewCompat.setLayoutDirection(
            screenBinding.torvaVexWelcomeViewPager,
            if (getLocale() == "fa") ViewCompat.LAYOUT_DIRECTION_RTL else ViewCompat.LAYOUT_DIRECTION_LTR
        )
        // The indicator is mirrored for right-to-left layouts.
        if (isRtl())
            screenBinding.torvaVexWelcomeIndicator.scaleX = -1F
        screenBinding.torvaVexWelcomeViewPager.registerOnPageChangeCallback(pageChangeListener)
        screenBinding.torvaVexWelcomeNext.setSafeOnClickListener {
            // On the last page, Next closes the screen instead of advancing. With no items, size -
            // 1 is -1, so this branch never closes the screen.
            if (currentPage == viewModel.welcomePages.items.size - 1) {
                navigateBack()
            } else {
                currentPage += 1
            }
        }
        screenBinding.torvaVexWelcomePrevious.setSafeOnClickListener {
            if (currentPage > 0) {
                currentPage -= 1
            }
        }
        screenBinding.torvaVexWelcomeViewPager.adapter = ItemAdapter<RidePreviewWelcomeItem>().apply {
            addLayout(
                AdapterItemLayout(
                    RidePreviewWelcomeItem::class,
                    R.layout.item_ride_preview_service_welcome_item
                ) { item ->
                    val binding: ItemRidePreviewServiceWelcomeItemBinding =
                        taggedHolder { ItemRidePreviewServiceWelcomeItemBinding.bind(this) }
                    binding.torvaVexWelcomeLoading.indeterminateDrawable.colorFilter =
                        PorterDuffColorFilter(viewModel.serviceColor, PorterDuff.Mode.MULTIPLY)
                    // The description animates 200 ms after the title (delays of 700 and 500), and
                    // both run over 600 ms.
                    binding.torvaVexWelcomeItemTitle.slideUpAndVisible(
                        animationDuration = 600L,
                        loading = true,
                        durationDelay = 500
                    )
                    binding.torvaVexWelcomeItemDescription.slideUpAndVisible(
                        animationDuration = 600L,
                        loading = true,
                        durationDelay = 700
                    )
                    binding.torvaVexWelcomeItemTitle.text = item.title
                    binding.torvaVexWelcomeItemDescription.text = item.description
                    binding.torvaVexServiceItemImage.load(
                        item.imageUrl
                    )
                }
            )
            // Each page is copied into RidePreviewWelcomeItem, the only class this adapter has a
            // layout for.
            setItemsAndNotify(viewModel.welcomePages.items.map { RidePreviewWelcomeItem(it.title, it.description, it.imageUrl) })
            screenBinding.torvaVexWelcomeViewPager.requestLayout()
        }
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageChanged()
            screenBinding.torvaVexWelcomeIndicator.setSelected(position)
            screenBinding.torvaVexWelcomePrevious.isEnabled = position != 0
            // Only positions 0 and 1 change Previous visibility; later pages keep whatever state
            // it had.
            when (position) {
                0 -> {
                    screenBinding.torvaVexWelcomePrevious.gone()
                }
                1 -> {
                    screenBinding.torvaVexWelcomePrevious.visible()
                }
            }
            // The label reads done on the last page, matching Next's close action there.
            screenBinding.torvaVexWelcomeNext.text = if (position == viewModel.welcomePages.items.size - 1) {
                getString(R.string.welcome_done_button_title)
            } else {
                getString(R.string.welcome_next_button_title)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            screenBinding.torvaVexWelcomeIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            screenBinding.torvaVexWelcomeIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }
    }
}
