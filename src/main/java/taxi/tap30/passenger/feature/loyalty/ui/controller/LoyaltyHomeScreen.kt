/*
 * Drives the loyalty club home screen from the activity-scoped SignUpStateViewModel: each emitted
 * state switches the loading, content and failure views and, once data is loaded, fills the
 * content from a LoyaltyHomeSuccess. On its first view the fragment may also jump once to a start
 * destination taken from the navigation arguments. Rendering wires the click handlers, can start a
 * six-step tooltip chain and sets up four tier rows. The isExpanded field and the current tier,
 * worked out from finished rides, decide which of those rows are visible.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import args.LoyaltyHomeScreenArgs
import browser.openUrl
import ui.safeclick.setSafeOnClickListener
import databinding.ScreenLoyaltyHomeBinding
import extensions.load
import extensions.setVisible
import extensions.toLocaleDigits
import taxi.tap30.passenger.extension.viewBound
import featured.FeaturedItemAdapters
import featured.LoyaltyItemClickListener
import loadable.RequestFailure
import loadable.RequestLoading
import loadable.RequestSuccess
import loyalty.LayoutIds
import loyalty.LoyaltyBundles
import loyalty.LoyaltyEvents
import loyalty.NavIds
import loyalty.StringIds
import loyalty.TierResources
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.tooltip.TooltipConfig
import taxi.tap30.core.ui.tooltip.TooltipView
import taxi.tap30.passenger.data.featuretoggle.Feature
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.datastore.LoyaltyClubBanner
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.domain.util.deeplink.LoyaltyStartDestination
import tierstate.TierState
import tutorial.TutorialBuilder
import tutorial.TutorialDirection
import uiutils.dp
import uiutils.getDrawableCompat
import viewmodel.SignUpStateViewModel

class LoyaltyHomeScreen : BaseFragment() {
    override val layoutId = LayoutIds.screen_loyalty_home

    override val applyTopMargin: Boolean = false

    /**
     * Scoped to the activity, so other screens of the same activity see the same loyalty state and
     * tooltip flag.
     */
    private val viewModel by activityViewModel<SignUpStateViewModel>()
    /**
     * Starts true, but onViewCreated sets it to false, so every new view shows the tier rows
     * collapsed until the user taps expand.
     */
    private var isExpanded = true
    private val navArgs by navArgs<LoyaltyHomeScreenArgs>()
    /**
     * This flag lives on the fragment instance, not on the view, so a new view for the same
     * instance does not repeat the start navigation. It is also saved in the Bundle, so a
     * recreated instance does not navigate again.
     */
    private var hasNavigatedToStart = false  // ✅ prevent re-navigation
    /**
     * Read lazily, so the navigation arguments are only needed when the delayed start navigation
     * runs.
     */
    private val startDestination: LoyaltyStartDestination by lazy {
        navArgs.startDestination
    }

    private val viewBinding: ScreenLoyaltyHomeBinding by viewBound(ScreenLoyaltyHomeBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in onSaveInstanceState, or a recreated fragment would
        // navigate to the start destination again.
        if (savedInstanceState?.getBoolean("hasNavigatedToStart") == true) hasNavigatedToStart = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("hasNavigatedToStart", hasNavigatedToStart)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the toggle and hides all tier rows before data arrives, so the first successful
        // render goes through the collapsed path.
        isExpanded = false
        hideTierStates(view)
        subscribeToViewModel()
        if (!hasNavigatedToStart) {
            // Set before the post rather than inside it, so a second onViewCreated within the 200
            // ms window does not queue another navigation.
            hasNavigatedToStart = true

            // Runs 200 ms after the view is created; findNavController is called only then, from
            // inside the posted block.
            view.postDelayed({
                when (startDestination) {
                    LoyaltyStartDestination.STORE -> {
                        findNavController().navigate(LoyaltyDirections.openLoyaltyStore())

                    }
                    LoyaltyStartDestination.PURCHASE_LIST -> {
                        findNavController().navigate(LoyaltyDirections.openLoyaltyPurchaseList())

                    }
                    LoyaltyStartDestination.TIER_BENEFITS ->{
                        findNavController().navigate(LoyaltyDirections.openLoyaltyLevels())
                    }
                    LoyaltyStartDestination.STARS_HELP ->{
                        findNavController().navigate(LoyaltyDirections.openLoyaltyTransaction(true))
                    }
                    else -> {
                    }
                }
            }, 200)
        }
        viewBinding.loyaltyHomeBackImageView.setOnClickListener { onBackClick(it) }
    }

    private fun subscribeToViewModel() {
        subscribeOnView(viewModel) { newState ->
            (newState.loyalty.data as? LoyaltyHomeSuccess)?.status?.seasonChange?.let {
                if (viewModel.tierUpgradeLiveData.value != null) {
                    findNavController().navigate(
                        LoyaltyDirections.openLoyaltyTierUpgrade(
                            it,
                            (newState.loyalty.data as LoyaltyHomeSuccess).status.activeTierType
                        )
                    )
                }
            }

            // Exactly one of the three containers is visible for each request type: loading,
            // success or failure.
            with(viewBinding) {
                loyaltyHomeLoading.visibility =
                    if (newState.loyalty is RequestLoading) View.VISIBLE else View.GONE
                loyaltyHomeContentContainer.visibility =
                    if (newState.loyalty is RequestSuccess) View.VISIBLE else View.GONE
                loyaltyHomeFailureMessage.visibility =
                    if (newState.loyalty is RequestFailure) View.VISIBLE else View.GONE
            }
            // The data is rendered only while the fragment has a view and the payload is a
            // LoyaltyHomeSuccess.
            newState.loyalty.onLoad { _ ->
                view?.let {
                    (newState.loyalty.data as? LoyaltyHomeSuccess)?.let { loyaltyHome ->
                        renderLoyaltyHome(it, loyaltyHome)
                        // When the data arrives in a state other than RequestSuccess, the tier
                        // rows are hidden instead of being expanded or collapsed.
                        if (newState.loyalty is RequestSuccess)
                            toggleExpand(requireView(), isExpanded)
                        else
                            hideTierStates(requireView())
                    }
                }
            }
            // Only the message is shown; the throwable is not used here.
            newState.loyalty.onFailed { throwable, message ->
                viewBinding.loyaltyHomeFailureMessage.text = message
            }
        }
    }

    /**
     * Shows the tooltips on the screen's own TooltipView, which showTutorials reuses for every
     * step.
     */
    private fun showTooltips(tutorials: MutableList<Pair<TutorialBuilder, View>>) {
        val tooltipView = viewBinding.loyaltyTooltipView
        showTutorials(tutorials, tooltipView)
    }

    fun openStore(v: View) {
        findNavController().navigate(LoyaltyDirections.openLoyaltyStore())
        Analytics.log(LoyaltyEvents.loyaltyVisitStoreEvent)
    }

    fun openFaq(v: View) {
        findNavController().navigate(LoyaltyDirections.openLoyaltyFAQ())
    }


    fun openMyScore(v: View) {
        findNavController().navigate(LoyaltyDirections.openLoyaltyTransaction())
    }

    private fun renderLoyaltyHome(
        view: View,
        loyaltyHome: LoyaltyHomeSuccess
    ) {
        // The tutorial is built only when the view model says it should be shown. It has six
        // steps, each with its position and the total of 6 formatted by toLocaleDigits. The last
        // two point upward with a -16 dp margin because they target the store and purchase
        // buttons.
        if (viewModel.shouldShowTooltip()) {
            val tutorials = mutableListOf(
                Pair(
                    TutorialBuilder().apply {
                        setText(view.context.getString(StringIds.loyalty_tutorial_guide))
                        setDirection(TutorialDirection.BOTTOM)
                        setSequence(1.toLocaleDigits(false))
                        setTotalTutorial(6.toLocaleDigits(false))
                    },
                    viewBinding.loyaltyHomeGuideContainer
                ),

                Pair(
                    TutorialBuilder().apply {
                        setText(view.context.getString(StringIds.loyalty_tutorial_currentstate))
                        setDirection(TutorialDirection.BOTTOM)
                        setSequence(2.toLocaleDigits(false))
                        setTotalTutorial(6.toLocaleDigits(false))
                    },
                    viewBinding.loyaltyCurrentStateLayout
                ),
                Pair(
                    TutorialBuilder().apply {
                        setText(view.context.getString(StringIds.loyalty_tutorial_score))
                        setDirection(TutorialDirection.BOTTOM)
                        setSequence(3.toLocaleDigits(false))
                        setTotalTutorial(6.toLocaleDigits(false))
                    },
                    viewBinding.loyaltyHomeMyScoreContainer
                ),


                Pair(
                    TutorialBuilder().apply {
                        setText(view.context.getString(StringIds.loyalty_tutorial_level))
                        setDirection(TutorialDirection.BOTTOM)
                        setSequence(4.toLocaleDigits(false))
                        setTotalTutorial(6.toLocaleDigits(false))
                    },
                    viewBinding.loyaltyLevelView
                ),

                Pair(
                    TutorialBuilder().apply {
                        setText(view.context.getString(StringIds.loyalty_tutorial_store))
                        setDirection(TutorialDirection.TOP)
                        setSequence(5.toLocaleDigits(false))
                        setTotalTutorial(6.toLocaleDigits(false))
                        setMargin((-16).dp)
                    },
                    viewBinding.loyaltyHomeStoreButton
                ),



                Pair(
                    TutorialBuilder().apply {
                        setText(view.context.getString(StringIds.loyalty_tutorial_purchase))
                        setDirection(TutorialDirection.TOP)
                        setSequence(6.toLocaleDigits(false))
                        setTotalTutorial(6.toLocaleDigits(false))
                        setMargin((-16).dp)
                    },
                    viewBinding.loyaltyHomePurchaseButton
                ),

            )
            // Posted to the view's queue, so the tooltips start after this render has finished
            // setting up the views they point to.
            view.post { showTooltips(tutorials) }
        }
        // Animates the visibility and layout changes made below inside loyaltyHomeContainer.
        TransitionManager.beginDelayedTransition(viewBinding.loyaltyHomeContainer)

        viewBinding.loyaltyHomeScoreTextView.text =
            loyaltyHome.status.point.toLocaleDigits(false)

        // The banner container is made visible only when a banner is present. Its click handler
        // captures this banner instance.
        loyaltyHome.loyaltyClubBanner?.let {
            viewBinding.loyaltyBannerContainer.setVisible(true)
            viewBinding.loyaltyBannerImageView.load(it.image)
            viewBinding.loyaltyBannerImageView.setOnClickListener { v ->
                onBannerClick(it, v)
            }


        }
        // The string resource is a format string that takes the current season title, for example
        // the header with that season's title put into it.
        viewBinding.loyaltyHomeHeaderTextView.text = String.format(
            resources.getString(StringIds.loyalty_home_header),
            loyaltyHome.status.currentSeason.title
        )

        viewBinding.loyaltyHomeToolbarImageView.setImageDrawable(
            requireContext().getDrawableCompat(TierResources.getBackgroundImage(loyaltyHome.status.activeTierType))
        )

        // The listener captures the root view passed to this render, which onExpandClick hands on
        // to toggleExpand.
        viewBinding.loyaltyHomeExpandButton.setOnClickListener { onExpandClick(view, it) }


        viewBinding.loyaltyHomeHeaderImageView.setImageDrawable(
            requireContext().getDrawableCompat(TierResources.getImage(loyaltyHome.status.activeTierType))
        )

        viewBinding.loyaltyHomeExpandableTitleTextView.text = String.format(
            resources.getString(StringIds.loyalty_home_next_season),
            loyaltyHome.status.nextSeason.title
        )
        viewBinding.loyaltyHomeExpandableDescriptionTextView.text =
            loyaltyHome.status.nextSeason.text

        viewBinding.loyaltyHomeTierNameTextView.text =
            resources.getString(TierResources.getName(loyaltyHome.status.activeTierType))

        // Each row gets its own tier, the next tier's minimum ride count, the user's finished
        // rides, the current tier type and the next tier type. first throws if the tiers list has
        // no entry of the requested type.
        viewBinding.LoyaltyEarthTierStateView.show(
            TierState(
                loyaltyHome.tiers.first { it.type == TierType.EARTH },
                loyaltyHome.tiers.first { it.type == TierType.MOON }.minNumOfRides,
                loyaltyHome.status.finishedRides,
                getCurrentTierType(loyaltyHome),
                TierType.MOON
            )
        )

        viewBinding.loyaltyMoonTierStateView.show(
            TierState(
                loyaltyHome.tiers.first { it.type == TierType.MOON },
                loyaltyHome.tiers.first { it.type == TierType.SUN }.minNumOfRides,
                loyaltyHome.status.finishedRides,
                getCurrentTierType(loyaltyHome),
                TierType.SUN
            )
        )

        viewBinding.loyaltySunTierStateView.show(
            TierState(
                loyaltyHome.tiers.first { it.type == TierType.SUN },
                loyaltyHome.tiers.first { it.type == TierType.GALAXY }.minNumOfRides,
                loyaltyHome.status.finishedRides,
                getCurrentTierType(loyaltyHome),
                TierType.GALAXY
            )
        )

        // The galaxy row gets 0 for the next minimum, the galaxy minimum itself in the
        // finished-rides slot, and GALAXY as its own next type.
        viewBinding.loyaltyGalaxyTierStateView.show(
            TierState(
                loyaltyHome.tiers.first { it.type == TierType.GALAXY },
                0,
                loyaltyHome.tiers.first { it.type == TierType.GALAXY }.minNumOfRides,
                getCurrentTierType(loyaltyHome),
                TierType.GALAXY
            )
        )

        // Featured items are shown only when the list is non-null and non-empty, which is why the
        // later !! cannot fail.
        if (!loyaltyHome.featuredItems.isNullOrEmpty()) {
            viewBinding.loyaltyHomeFeaturedRecyclerView.run {
                layoutManager = LinearLayoutManager(view.context)
                // The adapter gets the user's point balance, and so does the purchase-item screen
                // opened on an item click, along with the item's details put into a bundle.
                adapter = FeaturedItemAdapters.createLoyaltyHomeFeaturedItemAdapter(
                    loyaltyHome.status.point,
                    object : LoyaltyItemClickListener {
                        override fun onItemClicked(loyaltyItemDetail: LoyaltyItemDetail) {
                            findNavController().navigate(
                                LoyaltyDirections.openLoyaltyPurchaseItem(
                                    LoyaltyBundles.toBundle(loyaltyItemDetail),
                                    loyaltyHome.status.point
                                )
                            )
                        }
                    }).apply {
                    setItemsAndNotify(loyaltyHome.featuredItems!!)
                }
            }
        } else {
            viewBinding.loyaltyHomeFeaturedTextView.visibility = View.GONE
        }

        viewBinding.loyaltyHomePurchaseTitle.setOnClickListener {
            openPurchaseHistory(it)
        }

        viewBinding.loyaltyHomeStoreButton.setOnClickListener {
            openStore(it)
        }

        viewBinding.loyaltyHomeGuideContainer.setOnClickListener { openFaq(it) }
        viewBinding.loyaltyHomeMyScoreContainer.setOnClickListener { openMyScore(it) }


        // Uses the safe-click listener and a navigation id, unlike the other handlers here, which
        // use plain listeners and LoyaltyDirections.
        viewBinding.loyaltyCurrentStateLayout.setSafeOnClickListener {
            findNavController().navigate(NavIds.openLoyaltyLevels)
        }
    }

    /**
     * Takes the first pair off the shared mutable list and shows it. Each tooltip click calls this
     * again with what is left. When the list is empty, the tooltip is hidden and the tutorial is
     * marked as seen. Example: with 6 pairs, six clicks show steps 2 to 6 and then close it.
     */
    private fun showTutorials(
        tutorials: MutableList<Pair<TutorialBuilder, View>>,
        tooltipView: TooltipView
    ) {
        // When the LoyaltyRedesign toggle is on, no tooltip is shown and the tutorial is marked as
        // seen straight away.
        if (FeatureToggles.isFeatureEnabled(Feature.LoyaltyRedesign)) {
            viewModel.seenLoyaltyTooltip()

        } else {
            val tutorial = tutorials.firstOrNull()
            tutorial?.let { item ->
                tutorials.remove(item)
                tooltipView.show(
                    item.second,
                    TooltipConfig {
                        setOnClicked {
                            if (tutorials.isNotEmpty()) showTutorials(tutorials, tooltipView)
                            else {
                                tooltipView.hide(false)
                                viewModel.seenLoyaltyTooltip()
                            }
                        }
                        setTutorial(item.first.build())
                    }
                )
            } ?: viewModel.seenLoyaltyTooltip()
        }
    }

    fun openPurchaseHistory(v: View) {
        Analytics.log(LoyaltyEvents.loyaltyShowPurchaseHistoryListEvent)
        findNavController().navigate(LoyaltyDirections.openLoyaltyPurchaseList())
    }

    fun onBackClick(v: View) {
        pressBackOnActivity()
    }

    /**
     * Opens the banner's URL only when it has a link; otherwise the click does nothing.
     */
    fun onBannerClick(
        loyaltyBanner: LoyaltyClubBanner,
        v: View
    ) {
        loyaltyBanner.link?.let {
            v.context.openUrl(it.url)
        }
    }

    fun onExpandClick(
        view: View,
        v: View
    ) {
        // The new state is passed in before the field is flipped, so both always agree after the
        // call.
        toggleExpand(view, !isExpanded)
        isExpanded = !isExpanded
    }

    private fun toggleExpand(
        view: View,
        isExpanded: Boolean
    ) {
        if (isExpanded) showExpandedState(view)
        else showCollapsedState(view)
    }

    /**
     * Shows all four tier rows and rotates the arrow by 180 degrees to point the other way.
     */
    private fun showExpandedState(view: View) {
        viewBinding.loyaltyMoonTierStateView.visibility = View.VISIBLE
        viewBinding.LoyaltyEarthTierStateView.visibility = View.VISIBLE

        viewBinding.loyaltySunTierStateView.visibility = View.VISIBLE
        viewBinding.loyaltyGalaxyTierStateView.visibility = View.VISIBLE

        viewBinding.loyaltyHomeExpandImageView.rotation = 180F
        viewBinding.loyaltyHomeExpandTextView.text = getString(StringIds.loyalty_home_less)
    }

    /**
     * Rereads the loyalty data from the view model's current state instead of taking a parameter.
     * If that state is not a successful LoyaltyHomeSuccess, nothing changes, not even the arrow or
     * label.
     */
    private fun showCollapsedState(view: View) {
        val loyaltyHome =
            ((viewModel.currentState as SignUpStateViewModel.SignUpState).loyalty as? RequestSuccess<*>)?.data
        if (loyaltyHome is LoyaltyHomeSuccess) {
            // Rows are filtered only when the moon row reports hasCurrentTier. Then only the rows
            // whose getCurrentTier equals the computed tier stay visible.
            if (viewBinding.loyaltyMoonTierStateView.hasCurrentTier()) {
                val currentTier = getCurrentTierType(loyaltyHome)
                viewBinding.loyaltyMoonTierStateView.visibility =
                    if (viewBinding.loyaltyMoonTierStateView.getCurrentTier() == currentTier)
                        View.VISIBLE
                    else View.GONE
                viewBinding.LoyaltyEarthTierStateView.visibility =
                    if (viewBinding.LoyaltyEarthTierStateView.getCurrentTier() == currentTier)
                        View.VISIBLE
                    else View.GONE
                viewBinding.loyaltyGalaxyTierStateView.visibility =
                    if (viewBinding.loyaltyGalaxyTierStateView.getCurrentTier() == currentTier)
                        View.VISIBLE
                    else View.GONE
                viewBinding.loyaltySunTierStateView.visibility =
                    if (viewBinding.loyaltySunTierStateView.getCurrentTier() == currentTier)
                        View.VISIBLE
                    else View.GONE
            }
            viewBinding.loyaltyHomeExpandImageView.rotation = 0F
            viewBinding.loyaltyHomeExpandTextView.text = getString(StringIds.loyalty_home_more)
        }
    }

    private fun hideTierStates(view: View) {
        viewBinding.loyaltyMoonTierStateView.visibility = View.GONE
        viewBinding.LoyaltyEarthTierStateView.visibility = View.GONE
        viewBinding.loyaltySunTierStateView.visibility = View.GONE
        viewBinding.loyaltyGalaxyTierStateView.visibility = View.GONE
    }

    /**
     * Takes the last tier whose minimum ride count is within finishedRides, so the list order sets
     * the result. Example: minimums 0, 20, 50, 100 with 35 finished rides match the first two,
     * giving the second tier. If no tier matches, last throws.
     */
    private fun getCurrentTierType(loyaltyHomeSuccess: LoyaltyHomeSuccess): TierType {
        return loyaltyHomeSuccess.tiers
            .last { it.minNumOfRides <= loyaltyHomeSuccess.status.finishedRides }.type
    }
}
