/*
 * Builds the passenger drawer menu: it assembles the app's own list of menu entries from the menu
 * state and the drawer state, merges that list with the server's menu configuration through
 * MenuAggregator, and applies the result to the RecyclerView adapter with a DiffUtil diff.
 * populateMenu is triggered by both view models, by drawer updates through subscribeOnView and by
 * menu state changes through observe. Each call rebuilds the whole menu from the current state of
 * both. The same pass fills the profile header and the support badge, and Navigator deep links are
 * wired to the profile and support clicks.
 */
package taxi.tap30.passenger.menu.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import adapter.ItemListAdapter
import aggregator.MenuAggregator
import ui.safeclick.setSafeOnClickListener
import drawer.DrawerState
import extension.load
import extension.toLocaleDigits
import extension.toPersianDigits
import feature.FeatureFlag
import menu.MenuAdapterFactory
import menu.MenuItem
import navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import resource.getDrawableCompat
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.domain.util.deeplink.DeepLink
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.menu.R
import taxi.tap30.passenger.menu.databinding.MenuDrawerLayoutBinding
import viewmodel.DrawerViewModel
import viewmodel.MenuStateViewModel
import core.ui.extension.gone
import core.ui.extension.visible

class GeneralMenuScreen : BaseFragment() {
    /**
     * Both view models are scoped to the host activity, so other screens in that activity share
     * these instances and their current state.
     */
    val menuStateViewModel: MenuStateViewModel by activityViewModel()
    val drawerViewModel: DrawerViewModel by activityViewModel()
    val navigator: Navigator by inject()

    val viewBinding by viewBound { MenuDrawerLayoutBinding.bind(it) }
    override val applyTopMargin = true
    override val layoutId: Int = R.layout.menu_drawer_layout
    override var drawerState: DrawerState = DrawerState.NotChanged

    /**
     * This fragment keeps one aggregator, and only mergeMenuItems uses it.
     */
    private val menuAggregator = MenuAggregator()

    /**
     * populateMenu reads currentState from both view models instead of taking values from the
     * trigger, so whichever observer fires, the menu reflects the latest state of both. Before the
     * merge the list holds eight entries, nine with inbox or BNPL, and ten with both, always in
     * the order written below.
     */
    fun populateMenu(adapter: ItemListAdapter<MenuItem>) {

        val menuState = menuStateViewModel.currentState

        val items = buildList {
            if (FeatureFlag.isInboxEnabled.enabled) {
                add(
                    MenuItem.Badge(
                        R.string.messages,
                        R.drawable.ic_menu_inbox,
                        DeepLink.Inbox,
                        menuStateViewModel.currentState.inboxCount,
                    ),
                )
            }
            add(
                MenuItem.Credit(
                    R.string.menu_sollafen_wallet,
                    R.drawable.ic_menu_credit_black,
                    DeepLink.Credit(),
                    menuState.credit.data?.let {
                        it.toLocaleDigits(true)
                    },
                ),
            )

            // This local name shadows the fragment's overridden drawerState property, so inside
            // the builder drawerState refers to the view model's loaded state.
            val drawerState: DrawerViewModel.Loaded = drawerViewModel.currentState

            // The first component decides whether the BNPL entry appears, and the second becomes
            // its description.
            val (bnplVisible, bnplDescriptionInfo) = drawerState.bnplSettingInfo

            if (bnplVisible) {
                add(
                    MenuItem.Bnpl(
                        R.string.menu_sollafen_bnpl,
                        R.drawable.ic_menu_bnpl,
                        DeepLink.Bnpl,
                        menuState.shouldBeSettledBNPL.data,
                        bnplDescriptionInfo,
                    ),
                )
            }

            add(
                MenuItem.Loyalty(
                    R.string.menu_loyalty,
                    R.drawable.ic_menu_sollafen_ufo,
                    DeepLink.Loyalty,
                    menuState.loyalty,
                ),
            )
            add(
                MenuItem.Simple(
                    R.string.menu_discount_code,
                    R.drawable.ic_menu_coupon,
                    DeepLink.DiscountCode,
                ),
            )
            add(
                MenuItem.Badge(
                    R.string.menu_ride_history,
                    R.drawable.ic_menu_recents,
                    DeepLink.RideHistory,
                    menuState.rideHistoryCount,
                ),
            )
            add(
                MenuItem.Simple(
                    R.string.menu_safety,
                    R.drawable.ic_menu_safety,
                    DeepLink.Safety,
                ),
            )
            add(
                MenuItem.Simple(
                    R.string.menu_favorite,
                    R.drawable.ic_menu_saved_places,
                    DeepLink.Favorite,
                ),
            )
            add(
                MenuItem.Simple(
                    R.string.menu_settings,
                    R.drawable.ic_menu_settings_black,
                    DeepLink.Settings,
                ),
            )
            add(
                MenuItem.Simple(
                    R.string.menu_referral,
                    R.drawable.ic_menu_referral,
                    DeepLink.Referral,
                ),
            )
        }

        // The header is written only through onLoad, so until a profile loads the name, phone and
        // avatar views keep whatever they last showed.
        menuState.profile.onLoad { personalInfo ->
            viewBinding.drawerMenuPersonName.text = getString(
                R.string.userTitle,
                personalInfo.firstName,
                personalInfo.lastName,
            )
            viewBinding.drawerMenuPersonPhone.text =
                personalInfo.phoneNumber?.toPersianDigits()
            // The isNullOrEmpty check guarantees the URL is non-null before the !! below. A null
            // or empty URL falls back to the default avatar drawable.
            if (!personalInfo.profilePictureUrl.isNullOrEmpty()) {
                viewBinding.drawerMenuAvatar.load(personalInfo.profilePictureUrl!!, isCircular = true)
            } else {
                viewBinding.drawerMenuAvatar.setImageDrawable(
                    requireContext().getDrawableCompat(R.drawable.ic_avatar),
                )
            }
        }

        // The badge shows only when faq > 0, but the Support link receives faq != 0. For example,
        // faq = 3 shows "3" and navigates with true, and faq = 0 hides the badge and passes false.
        val faq = menuState.faq
        updateSupportBadge(faq)

        // The listener is replaced on every populateMenu call, so it always captures the faq value
        // from the latest state.
        viewBinding.drawerMenuSupportSection.setSafeOnClickListener {
            navigator.navigate(
                requireActivity(),
                DeepLink.Support(faq != 0),
            )
        }

        updateMenuItems(adapter, items)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created once per view and reused by both refresh paths. A reference to
        // closeMenu is handed to the factory together with the navigator.
        val drawerMenuItemAdapter = MenuAdapterFactory.createGeneralMenuAdapter(
            requireActivity(),
            navigator,
            ::closeMenu,
        )
        viewBinding.drawerMenuItemsRecycler.adapter = drawerMenuItemAdapter

        // Every drawer view model update rebuilds the full menu through populateMenu.
        subscribeOnView(drawerViewModel) {
            populateMenu(
                drawerMenuItemAdapter,
            )
        }
        // This registers the second refresh path, and it feeds the same adapter.
        observeMenuState(drawerMenuItemAdapter)
        bindProfileClicks()
    }

    fun bindProfileClicks() {
        viewBinding.drawerMenuProfileSection.setSafeOnClickListener {
            // The profile section and the chevron run the same action, closing the menu with the
            // profile navigation passed as its block.
            closeMenu { navigator.navigate(requireActivity(), DeepLink.Profile) }
        }
        viewBinding.chevronStartIcon.setSafeOnClickListener {
            closeMenu { navigator.navigate(requireActivity(), DeepLink.Profile) }
        }
    }

    @Synchronized
    fun updateMenuItems(
        drawerMenuItemAdapter: ItemListAdapter<MenuItem>,
        items: List<MenuItem>,
    ) {
        // toList makes a new list, so the diff compares against the previous contents even after
        // the adapter's list is cleared.
        val oldItems = drawerMenuItemAdapter.items.toList()
        val newItems = mergeMenuItems(items, drawerViewModel.currentState.menuItems)

        // The diff is computed on the calling thread. isTheSameAs pairs up entries, and
        // isOfTheSameContentAs decides whether a paired entry must be rebound.
        val diffResult = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldItems.size

                override fun getNewListSize(): Int = newItems.size

                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean = oldItems[oldItemPosition].isTheSameAs(newItems[newItemPosition])

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean {
                    return oldItems[oldItemPosition].isOfTheSameContentAs(newItems[newItemPosition])
                }
            },
        )

        // The backing list is replaced before dispatchUpdatesTo, so when the adapter receives the
        // notify calls its data already matches the new positions.
        drawerMenuItemAdapter.items.clear()
        drawerMenuItemAdapter.items.addAll(newItems)

        diffResult.dispatchUpdatesTo(drawerMenuItemAdapter)
    }

    fun updateSupportBadge(faq: Int) {
        if (faq > 0) {
            viewBinding.drawerMenuSupportBadgeLayout.root.visible()
            // The safe call skips setting the number when the binding has no countUpBadgeNumber
            // view, while the badge root is still shown.
            viewBinding.drawerMenuSupportBadgeLayout.countUpBadgeNumber?.text = faq.toString()
        } else {
            viewBinding.drawerMenuSupportBadgeLayout.root.gone()
        }
    }

    fun observeMenuState(drawerMenuItemAdapter: ItemListAdapter<MenuItem>) {
        menuStateViewModel.observe(viewLifecycleOwner) {
            populateMenu(drawerMenuItemAdapter)
        }
    }

    // Combines the client's built-in items with the server's menu configuration.
    fun mergeMenuItems(
        clientHardcodedMenuItems: List<MenuItem>,
        serverMenuItemsDto: List<MenuConfigDto.Item>,
    ): List<MenuItem> {
        // The server configuration is passed first and the built-in items second, the reverse of
        // this method's parameter order.
        return menuAggregator.aggregate(
            serverMenuItemsDto,
            clientHardcodedMenuItems,
        )
    }
}
