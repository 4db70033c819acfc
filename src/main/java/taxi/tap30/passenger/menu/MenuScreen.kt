/*
 * Shows the drawer menu: a profile header, two referral entries and a list of menu items built
 * from the shared MenuViewModel state. onViewCreated subscribes to state, creates the adapter,
 * binds header clicks and then fills the list. Each state emission updates the header views and
 * rebuilds the whole item list. Header clicks, and items through the adapter's callback, call
 * closeMenu with a block that navigates through the lazily resolved Navigator.
 */
package taxi.tap30.passenger.menu

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.screen_menu.*

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

import app.shared.core.adapter.ItemAdapter
import app.resource.Success
import app.shared.framework.base.navigation.screen.RouterProvider
import app.shared.framework.base.navigation.screen.drawer.DrawerScreen
import app.shared.framework.base.navigation.screen.drawer.DrawerState
import app.shared.framework.utils.getDrawableCompat
import ui.safeclick.setSafeOnClickListener
import app.shared.passenger.image.load
import app.shared.passenger.menu.BadgeState
import app.shared.passenger.menu.FaqBadge
import app.shared.passenger.menu.MenuItem
import app.shared.passenger.menu.MenuViewModel
import app.shared.passenger.menu.R
import app.shared.passenger.menu.createMenuAdapter
import app.shared.passenger.navigation.api.Navigator
import app.shared.passenger.routing.destination.menu.MenuDestination

class MenuScreen : BaseFragment(), DrawerScreen {

    override val layoutId = R.layout.screen_menu

    override var drawerState: DrawerState = DrawerState.NotChanged

    override val applyTopMargin: Boolean = true

    /**
     * Assigned in onViewCreated; updateMenuItems writes into it, so it must be set before the list
     * is filled.
     */
    internal lateinit var menuAdapter: ItemAdapter<MenuItem>

    // The view model is shared with the hosting activity.
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The lazy is unsynchronized, and requireActivity() throws if the fragment is detached, so
        // the first access must come while the fragment is attached.
        getViewModel(
            null,
            null,
            { ViewModelOwner.from(requireActivity(), requireActivity()) },
            MenuViewModel::class,
            null
        )
    }

    // The navigator is resolved with the hosting activity's router, if it provides one.
    private val navigatorLazy: Lazy<Navigator> = run {
        // Kept as a lambda so the activity and its router are read when the Navigator is resolved,
        // not when the fragment is built. A non-RouterProvider activity yields parametersOf(null),
        // because plain let passes the null through.
        val routerParams = {
            (activity as? RouterProvider)?.router.let {
                parametersOf(it)
            }
        }
        // The root scope is looked up while the fragment is constructed, so Koin must already be
        // started by then.
        val rootScope = KoinJavaComponent.getKoin().scopeRegistry.rootScope
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { rootScope.get<Navigator>(Navigator::class, null, routerParams) }
    }

    fun getNavigator(): Navigator = navigatorLazy.value
    fun getViewModel(): MenuViewModel = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToState()
        // Items navigate through the same Navigator, and the adapter gets closeMenu so an item can
        // close the drawer before running its action.
        menuAdapter = createMenuAdapter(requireActivity(), getNavigator()) { closeMenu(it) }
        menuFragmentItemNavigationList.adapter = menuAdapter
        bindClickListeners()
        updateMenuItems()
    }

    fun subscribeToState() {
        subscribe(getViewModel()) { menuViewModelState ->
            menuViewModelState.profile.onLoad {
                profileAreaUserTitle.apply {
                    text = getString(R.string.userTitle, it.firstName, it.lastName)
                }
                val profilePictureUrl = it.profilePictureUrl
                // A null or empty URL falls back to the bundled avatar drawable.
                if (!profilePictureUrl.isNullOrEmpty()) {
                    profileAreaUserImage.load(profilePictureUrl, isCircular = true)
                } else {
                    profileAreaUserImage.setImageDrawable(getDrawableCompat(requireContext(), R.drawable.ic_avatar))
                }
            }

            menuViewModelState.referral.onLoad {
                referralContainerReferralLabel.apply {
                    text = it.imageText
                }
            }
            menuViewModelState.pdReferral.onLoad {
                pdReferralContainerLabelTitle.apply {
                    text = it.title
                }
                // The tint is applied only when the entry is promoted.
                if (it.isPromoted) {
                    pdReferralContainerIsPromotedImage.apply {
                        setColorFilter(ContextCompat.getColor(context, R.color.refer_driver_is_promoted), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
            // These three fields only feed the item list, so they rebuild it. The unconditional
            // call at the end rebuilds it on every emission anyway.
            menuViewModelState.prebookCount.onLoad {
                updateMenuItems()
            }
            menuViewModelState.faq.onLoad {
                updateMenuItems()
            }
            menuViewModelState.loyalty.onLoad {
                updateMenuItems()
            }
            updateMenuItems()
        }
    }

    fun updateMenuItems() {
        // A loaded prebook count other than zero is shown as a badge on the ride history item.
        val prebookCount = getViewModel().currentState.prebookCount
            ?.takeIf { it is Success<*> }
            ?.takeIf { it.data != 0 }
            ?.let { BadgeState.Count(it.data!!) }
            ?: BadgeState.Hidden

        // A loaded FAQ with count 0 counts as unavailable, and the Help destination below then
        // gets false.
        val faq = getViewModel().currentState.faq
            ?.takeIf { it is Success<*> }
            ?.takeIf { it.data!!.count != 0 }
            ?.let { FaqBadge.Available(it.data!!) }
            ?: FaqBadge.Unavailable

        val loyalty = getViewModel().currentState.loyalty

        // The boolean flag becomes a badge count of 1 or 0 for the settings item.
        val showOptionalUpdateBadge = if (getViewModel().currentState.optionalUpdate) 1 else 0

        val currentRideBadgeCount = getViewModel().currentState.badgeCount

        val items = mutableListOf<MenuItem>()

        // The loyalty item is added only when loaded and is then first. Otherwise the list starts
        // with credit.
        loyalty?.onLoad {
            items += MenuItem.Loyalty(
                R.string.menu_loyalty,
                R.drawable.ic_menu_loyalty_spaceship,
                it,
                MenuDestination.Loyalty
            )
        }

        items += MenuItem.Simple(R.string.menu_credit, R.drawable.ic_menu_credit, MenuDestination.Credit)
        items += MenuItem.Simple(R.string.menu_promotions, R.drawable.ic_menu_promotion, MenuDestination.Promotions)
        items += MenuItem.RideHistory(
            R.string.menu_ride_history,
            R.drawable.ic_menu_last_trip,
            prebookCount,
            currentRideBadgeCount,
            MenuDestination.RideHistory
        )
        items += MenuItem.Simple(R.string.menu_favorite, R.drawable.ic_menu_favorite, MenuDestination.Favorite)
        // The icon comes from a view-model flag, while the label and destination stay the same.
        val safetyIcon = if (getViewModel().isSafetyV2Enabled()) {
            R.drawable.ic_menu_safety_v2
        } else {
            R.drawable.ic_menu_safety
        }
        items += MenuItem.Simple(R.string.menu_safety, safetyIcon, MenuDestination.Safety)
        items += MenuItem.Simple(
            R.string.menu_settings,
            R.drawable.ic_menu_settings,
            MenuDestination.Settings,
            showOptionalUpdateBadge
        )
        // The Help destination's flag mirrors the badge state, so both change together.
        items += MenuItem.Help(
            R.string.menu_help, R.drawable.ic_menu_support, faq, MenuDestination.Help(faq is FaqBadge.Available)
        )
        // The whole list is replaced on each call rather than updated item by item.
        menuAdapter.setItemsAndNotify(items)
    }

    fun bindClickListeners() {
        // Each header entry closes the drawer first and navigates inside the closeMenu block.
        menuFragmentProfileAreaContainer.setSafeOnClickListener {
            closeMenu {
                getNavigator().navigate(requireActivity(), MenuDestination.Profile)
            }
        }
        menuFragmentPDReferralContainer.setSafeOnClickListener {
            closeMenu {
                getNavigator().navigate(requireActivity(), MenuDestination.PdReferral)
            }
        }
        menuFragmentReferralContainer.setSafeOnClickListener {
            closeMenu {
                getNavigator().navigate(requireActivity(), MenuDestination.Referral)
            }
        }
    }
}
