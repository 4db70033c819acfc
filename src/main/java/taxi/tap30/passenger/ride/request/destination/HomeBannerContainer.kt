/*
 * Runs the destination screen's loyalty-star banner and announcement banner, which share one slot,
 * from a fragment's lifecycle. On each start it subscribes to the loyalty view model once per view
 * lifecycle owner. Each loyalty state shows or hides the loyalty banner and then schedules a
 * delayed read of the loaded home page to show its announcement. After an announcement has been
 * shown, later starts redraw it directly from the home view model's current state and do not
 * subscribe again. Showing either banner slides the other away, so whichever call runs last holds
 * the slot.
 */
package taxi.tap30.passenger.ride.request.destination

import analytics4.log
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import ui.safeclick.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView
import app.ui.view.getDrawableCompat
import events.getSelectAnnouncementBannerEvent
import home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loyalty.viewmodel.LoyaltyViewModel
import navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.java.KoinJavaComponent
import resources.R
import core.ui.extension.gone
import core.ui.extension.visible
import app.android.ext.load
import app.android.ext.slideDownAndGone
import app.android.ext.slideUpAndVisible
import app.android.ext.toLocaleDigits
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkRoute
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.databinding.LayoutAnnouncementBannerBinding
import taxi.tap30.passenger.feature.home.databinding.LayoutLoyaltyBannerBinding
import taxi.tap30.passenger.feature.home.databinding.ScreenDestinationSelectionBinding

class HomeBannerContainer(
    private val fragment: Fragment
) : LifecycleObserver {

    /**
     * Set only in checkHomePage, after a non-null item was read from a Loaded state; created
     * relies on that to cast currentState to Loaded without a check.
     */
    private var homePageShown: Boolean = false

    /**
     * Compared by identity, so a stop/start on the same view registers no second loyalty observer,
     * while a recreated view with a new owner gets a fresh one.
     */
    private var observedOwner: LifecycleOwner? = null

    private val homeViewModel: HomeViewModel by fragment.activityViewModel()

    private val loyaltyViewModel: LoyaltyViewModel by fragment.activityViewModel()

    private val navigator: Navigator by fragment.inject()

    private val viewBinding: ScreenDestinationSelectionBinding by viewBound(fragment) {
        ScreenDestinationSelectionBinding.bind(it)
    }
    private val announcementBannerBinding: LayoutAnnouncementBannerBinding by viewBound(fragment) {
        LayoutAnnouncementBannerBinding.bind(it)
    }

    private val loyaltyBannerBinding: LayoutLoyaltyBannerBinding by viewBound(fragment) {
        LayoutLoyaltyBannerBinding.bind(it)
    }

    /**
     * Runs on every ON_START of whatever lifecycle this observer is added to, not only the first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {

        if (homePageShown) {
            showAnnouncement((homeViewModel.currentState as HomeViewModel.Loaded).homePage.data)
        } else if (observedOwner !== fragment.viewLifecycleOwner) {
            observedOwner = fragment.viewLifecycleOwner

            // Order matters: loyalty is drawn first, and checkHomePage then waits 4 seconds, so a
            // non-null announcement replaces the loyalty banner afterwards.
            loyaltyViewModel.observe(fragment.viewLifecycleOwner) { state ->
                showLoyalty(state.loyalty)
                checkHomePage()
            }


        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
    }

    /**
     * The Navigator is resolved from Koin at click time; the announcement is opened by the item's
     * id.
     */
    fun onBannerClick(item: HomePageItem) {
        if (!item.tag.clickable) return
        log(getSelectAnnouncementBannerEvent())
        val deepLinkNavigator: Navigator by KoinJavaComponent.inject(Navigator::class.java)
        deepLinkNavigator.navigate(
            fragment.requireActivity(),
            DeepLinkRoute.AnnouncementDetail(item.id)
        )
    }

    /**
     * A null item hides the card. Only tag types "TEXT" and "IMAGE" are handled; any other type
     * leaves both banners as they were.
     */
    fun showAnnouncement(item: HomePageItem?) {
        if (item == null) {
            viewBinding.announcementBannerRootCardView.root.gone()
            return
        }


        val isText = item.tag.type == "TEXT"


        val isImage = item.tag.type == "IMAGE"

        if (isImage) {
            // An IMAGE tag without an image does nothing. With one, the card is made visible at
            // once, but the click setup and the slide that replaces the loyalty banner wait for a
            // successful load and are skipped if the fragment was detached meanwhile.
            item.tag.image?.let { img ->
                announcementBannerBinding.announcementBannerFullImage.visible()
                announcementBannerBinding.announcementBannerFullImage.isVisible = !isText
                viewBinding.announcementBannerRootCardView.root.visible()
                announcementBannerBinding.announcementBannerFullImage.load(img, onSuccess = {
                    if (fragment.isAdded) {
                        setupMoreInfo(item)
                        announcementBannerBinding.announcementBannerTextGroup.isVisible = isText
                        viewBinding.announcementBannerRootCardView.root.slideUpAndVisible()
                        viewBinding.destinationLoyaltyBanner.root.slideDownAndGone()
                    }
                })
            }
        }

        if (isText) {
            setupMoreInfo(item)
            announcementBannerBinding.announcementBannerTextGroup.isVisible = isText
            announcementBannerBinding.announcementBannerFullImage.isVisible = !isText
            viewBinding.destinationLoyaltyBanner.root.slideDownAndGone()
            viewBinding.announcementBannerRootCardView.root.slideUpAndVisible()

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without a leading '#'; a missing theme or field simply keeps the current
            // colours.
            val backgroundColor =
                item.tag.theme?.backgroundColor?.let { color -> Color.parseColor(color) }
            val textColor = item.tag.theme?.tintColor?.let { color -> Color.parseColor(color) }

            if (textColor != null) {
                announcementBannerBinding.announcementBannerMoreInfoImage.setColorFilter(textColor)
            }

            val iconUrl = item.tag.iconUrl
            // Without an icon URL a bundled drawable is used, and the tint below still applies to
            // it.
            if (iconUrl != null) {
                announcementBannerBinding.announcementBannerIconImage.load(iconUrl)
            } else {
                announcementBannerBinding.announcementBannerIconImage.setImageDrawable(
                    fragment.requireActivity().getDrawableCompat(R.drawable.ic_subscription_white)
                )
            }


            if (textColor != null) {
                announcementBannerBinding.announcementBannerIconImage.setColorFilter(
                    textColor
                )
            }

            announcementBannerBinding.announcementBannerTitleText.text = item.tag.title
            if (textColor != null) {
                announcementBannerBinding.announcementBannerTitleText.setTextColor(
                    textColor
                )
            }

            if (backgroundColor != null) {
                (viewBinding.announcementBannerRootCardView.root as? MaterialCardView)?.setCardBackgroundColor(
                    backgroundColor
                )
            }

            // The alpha is (255 * 0.08f).toInt() = 20, so the icon backdrop is the card colour at
            // about 8% opacity, e.g. parsed #FF3366 gives argb(20, 255, 51, 102).
            backgroundColor?.let { color ->
                val backgroundWithOverlay =
                    Color.argb(
                        (255 * 0.08f).toInt(),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )


                announcementBannerBinding.announcementBannerIconBackgroundView.setBackgroundColor(
                    backgroundWithOverlay
                )
            }
        }
    }

    /**
     * Zero or negative counts hide only the loyalty banner and leave the announcement untouched; a
     * positive count takes the slot from the announcement.
     */
    fun showLoyalty(loyalty: Int) {
        if (loyalty <= 0) {
            viewBinding.destinationLoyaltyBanner.root.gone()
            return
        }

        loyaltyBannerBinding.loyaltyBannerMoreInfoImage.slideUpAndVisible()
        viewBinding.destinationLoyaltyBanner.root.slideUpAndVisible()

        viewBinding.announcementBannerRootCardView.root.slideDownAndGone()

        // toLocaleDigits renders the count in the locale's digits, e.g. 12 shown with the app
        // locale's numerals.
        loyaltyBannerBinding.loyaltyBannerStarCountText.text = loyalty.toLocaleDigits(false)
        viewBinding.destinationLoyaltyBanner.root.setSafeOnClickListener {
            navigator.navigate(
                fragment.requireActivity(),
                DeepLinkRoute.Loyalty
            )
        }
    }

    /**
     * Called before a TEXT banner is shown, and for an IMAGE banner only after its image loads; a
     * clickable item gets the more-info arrow and a card click that goes to onBannerClick.
     */
    fun setupMoreInfo(item: HomePageItem) {

        if (item.tag.clickable) {
            announcementBannerBinding.announcementBannerMoreInfoImage.visible()
            viewBinding.announcementBannerRootCardView.root.setSafeOnClickListener {
                onBannerClick(item)
            }
        } else {
            announcementBannerBinding.announcementBannerMoreInfoImage.gone()
        }
    }

    fun checkHomePage() {
        // launchWhenStarted pauses the block while the view lifecycle is below STARTED and cancels
        // it when the view is destroyed, so the 4000 ms delay never touches a dead view.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            kotlinx.coroutines.delay(4000L)

            // Any state other than Loaded ends the block quietly; the next loyalty emission
            // schedules another check.
            val homePage = (homeViewModel.currentState as? HomeViewModel.Loaded ?: return@launchWhenStarted).homePage.data

            withContext(Dispatchers.Main) {
                showAnnouncement(homePage)

                // A null page leaves the flag false, so the next start re-checks via the observer
                // path instead of the direct cast.
                if (homePage!=null) homePageShown = true


            }
        }
    }
}
