package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.animation.doOnEnd
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics4.log
import bottomcard.RidePreviewBottomCardLayoutViewModel
import buttonclick.RidePreviewButtonClickHandler
import ui.safeclick.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import compose.extension.LaunchOnce
import composetools.state
import delivery.DeliveryNavigator
import app.theme2.PassengerTheme
import featureeligibility.FeatureEligibility
import incentive.IncentiveViewModel
import incentivenavigation.IncentiveNavigator
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import legacystate.RidePreviewLegacyStateHolder
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import mapstate.MapScreen
import mapstate.MapScreenStateHolder
import mapstate.RidePreviewMapStateHolder
import app.ui.theme.PassengerOldTheme
import app.ui.theme.PassengerOldThemeWithNewToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ridepreview.analytics.originSearchPreviewBackClickedEvent
import passengernavigation.RidePreviewNavigationStep
import passengernavigation.SuperAppNavigator
import passengernavigation.originDestinationId
import performancetracking.EventId
import performancetracking.PerformanceTracker
import app.ui.view.dp
import app.ui.view.getColorFromTheme
import app.ui.view.getDrawableCompat
import ridepreviewargs.RidePreviewScreenArgs
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import ridepreviewmodels.RidePreviewButtonState
import ridepreviewmodels.RidePreviewServiceUiModel
import ridepreviewmodels.SurgePricingInfo
import ridepreviewnavigation.RidePreviewNavigationViewModel
import ridepreviewnavigation.getRideRequestScreenNavDirections
import ridepreviewtools.createLocationPairs
import taxi.tap30.passenger.feature.home.newridepreview.onViewSizeChangedListener
import app.ridepreview.util.rememberThrottleFirst
import ridepreviewtools.toNto
import ridepreviewviewmodel.RidePreviewViewModel
import ridesettingevents.rideSettingClick
import riderequest.RideRequestHandler
import statusbar.StatusBarTintUtil
import surgemapping.toSurgePriceChangeNto
import surgemapping.toSurgePriceChangeRequestNto
import surgemapping.toSurgePricingNto
import surgepricechange.SurgePriceChangeRequestResultKey
import surgepricechange.SurgePriceChangeResult
import surgepricing.SurgePricingViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.prebook.ui.PrebookViewModel
import taxi.tap30.passenger.feature.ridepreview.R
import taxi.tap30.passenger.feature.ridepreview.databinding.ScreenRidePreviewBinding
import taxi.tap30.passenger.ridepreview.redesign.ui.screen.navigateToPreviewSettingsScreen
import taxi.tap30.passenger.shared_ui.ridepreview.RidePreviewErrorContent
import taxi.tap30.passenger.shared_ui.ridepreview.RidePreviewException
import app.navigator.SollafenNavigator
import core.ui.extension.gone
import core.ui.extension.visible
import app.android.ext.fadeInAndVisible
import app.android.ext.fadeOutAndGone
import viewtools.hideKeyboard
import app.android.ext.makeCompatible
import app.android.ext.mediumFont
import app.android.ext.slideDownAndGone
import app.android.ext.slideUpAndVisible
import viewtools.typeName
import taxi.tap30.passenger.extension.viewBound
import welcome.toNto

@Deprecated(message = "Deprecated, replaced with redesigned Ride Preview.(clean-up backlog)") class RidePreviewScreen : BaseFragment() {
      private val viewModel : RidePreviewViewModel by viewModel()
      internal val navigationViewModel : RidePreviewNavigationViewModel by inject()
      private val prebookViewModel : PrebookViewModel by activityViewModel()
      private val sollafenNavigator : SollafenNavigator by inject()
      private val bottomCardViewModel : RidePreviewBottomCardLayoutViewModel by viewModel()
      internal val legacyStateHolder : RidePreviewLegacyStateHolder by inject()
      private val mapStateManager : RidePreviewMapStateHolder by activityViewModel()
      private val mapScreenStateHolder : MapScreenStateHolder by activityViewModel()
      private val surgePricingViewModel : SurgePricingViewModel by viewModel()
      /**
       * Each new value triggers a map padding pass; see observeViewSize and
       * setUpBottomSheetStateFlow.
       */
      private val refreshKeyFlow : MutableStateFlow<String> = MutableStateFlow<String>("initial")
      /**
       * These two fields together hold the insets last pushed to the map, compared in
       * updateMapPadding to skip identical updates.
       */
      private var lastBottomInset : Int = 0
      private var lastMapPadding : Int = 0
      private lateinit var serviceCategoryNavController:NavController
      override val layoutId : Int
        get() = R.layout.screen_ride_preview
      private val deliveryNavigator : DeliveryNavigator by viewModel()
      private val featureEligibility : FeatureEligibility by viewModel()
      internal val incentiveViewModel : IncentiveViewModel by viewModel()
      private val viewBinding : ScreenRidePreviewBinding by viewBound { ScreenRidePreviewBinding.bind(it) }
      private val rideRequestHandler : RideRequestHandler by lazy {
        RideRequestHandler(viewModel, this, { handleSsnVerification() }, { isLoading -> setPrebookVisibility(isLoading) })
      }
      private val paramsArgs : RidePreviewScreenArgs by navArgs()

      private fun getServiceTypeName ( ) : String {
        return viewModel.currentState.appServiceType.name.lowercase(Locale.ROOT)
      }

      private fun getRideRequestTitle ( service : RidePreviewServiceUiModel ) : String {
        // Prebook always uses the date-submit label. Other types use the service config title, and
        // the !! throws if that title is null.
        return (if (viewModel.currentState.appServiceType == AppServiceType.Prebook) getString(R.string.prebook_submit_date) else service.ridePreviewServiceConfig.requestTitle)!!
      }

      /**
       * The back press is always consumed. This screen is popped first, then either the
       * ride-request screen or the legacy destination selection is opened.
       */
      override fun onBackPressed ( ) : Boolean {
        // The delivery navigator is told before any navigation happens.
        notifyBackToReceiver()
        val navController = findNavController()
        navController.popBackStack()
        if (featureEligibility.isRideRequestRefactorEligible() && !paramsArgs.param.shouldShowLegacyFlow){
          log(originSearchPreviewBackClickedEvent)
          navController.navigate(getRideRequestScreenNavDirections(paramsArgs.param.origin.toLatLng(), paramsArgs.param.destinations.map { it.toLatLng() }))
        }else{
        // Only the first destination is carried over, and it throws if destinations is empty. The
        // remaining trip options are copied from the screen arguments.
        navController.navigate(NavGraphNewDestinationSelectionViewDirections.actionGlobalNewDestinationSelectionView(null, null, DestinationScreenParams(paramsArgs.param.origin, emptyList(),
          destination = paramsArgs.param.destinations.first(), waitingTime = paramsArgs.param.waitingTime, hasReturn = paramsArgs.param.hasReturn, needTrunk = paramsArgs.param.needTrunk, silentMode = paramsArgs.param.silentMode
        )))}
        return true
      }

      private fun notifyBackToReceiver ( ) : Unit {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
          deliveryNavigator.backToReceiverClicked()
        }
      }

      override fun onResultProvided ( request : Any , result : Any ) : Boolean {
        // A surge price-change result shows the success banner and is consumed; any other result
        // goes to the base class.
        if (request is SurgePriceChangeRequestResultKey && result is SurgePriceChangeResult){
          showSuccessSurgePriceChangeToast(result)
          return true
        }
        return super.onResultProvided(request, result)
      }

      override fun onPause ( ) : Unit {
        super.onPause()
        viewModel.ridePreviewScreenPaused(true)
      }

      override fun onResume ( ) : Unit {
        super.onResume()
        viewModel.ridePreviewScreenPaused(false)
      }

      override fun onViewCreated ( view : View , savedInstanceState : Bundle ? ) : Unit {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()
        setStatusBarColor(android.R.color.transparent)
        // The preview is refetched only when the discount screen reports true. runCatching
        // swallows any exception from reading the bundle or retrying.
        setFragmentResultListener("discount_result_key"){ _, bundle ->
          runCatching {
            if (bundle.getBoolean("discount_result_value")){
              viewModel.retryGettingTorvaVex()
            }
          }
        }
        viewBinding.fragmentTorvaVexWidgetSetting.visibility = View.GONE
        viewBinding.torvaVexOptions.setContent {
          val scope = rememberCoroutineScope()
            // Taps within 500ms of the first are dropped, so settings opens once per burst.
            val onClickCallback = rememberThrottleFirst(500L, scope, ::openRideSettings)
          PassengerOldTheme {
             RidePreviewSettingContent(this@RidePreviewScreen, onClickCallback)
          }
        }
        subscribeOnView(surgePricingViewModel) { state ->
          updateSurgeInfo(state.surgePricingInfo)
        }
        // The location pairs are rebuilt on every call from the current state, so selected service
        // pick-up and drop-off points replace the raw arguments once known.
        val mapHandler by lazy {
          RidePreviewMapHandler(
            requireContext(),
            viewLifecycleOwner,
            mapStateManager,
            mapScreenStateHolder
          ) {
            createLocationPairs(
              requireContext(),
              paramsArgs.param.origin,
              paramsArgs.param.destinations,
              viewModel.currentSelectedService?.pickUpLocation,
              viewModel.currentSelectedService?.dropOffLocations?.filterNotNull(),
              viewModel.currentState.torvaVex is Success<*>,
              viewModel.currentState.appServiceType,
            )
          }
        }
        // Every view model state re-applies the selected service and clears the prebook loading
        // state.
        viewModel.observe(viewLifecycleOwner) {
          viewModel.currentSelectedService?.let { selectedService ->
            handleServiceSelected(selectedService)
          }
          setPrebookVisibility(false)
        }
        viewBinding.rideRequestAppCompatButton.setOnClickListener {
          navigationViewModel.submitButtonClicked()
        }
        viewBinding.torvaVexPrebookButton.setOnClickListener {
          prebookViewModel.checkAvailablePrebook()
          observePrebookAvailability()
        }
        // Navigation runs only with a selected service and when the step is null, Initial,
        // RidePreview, RequestRide, Confirmation or Guide. The false result marks the click as not
        // handled.
        RidePreviewButtonClickHandler(navigationViewModel, viewLifecycleOwner).setOnClickListener { step ->
          if (viewModel.currentSelectedService != null && (step == null || step.shouldNavigateBack()
              || step == RidePreviewNavigationStep.Confirmation || step == RidePreviewNavigationStep.Guide)) {
            requireActivity().hideKeyboard()
            processNavigationStep(navigationViewModel.getNextStep(viewModel.currentSelectedService!!.toNto()))
          } else {
            false
          }
        }
        updateRideRequestButtonState()
        observeButtonState()
        viewBinding.torvaVexHeaderBackButton.root.setOnClickListener {
          activity?.onBackPressed()
        }
        updateBasedOnNavigationFlow()
        showRidePreviewLoading()
        loadIncentiveViews()
        // The preview state is rendered only while the navigation step is RidePreview; in other
        // steps the UI is left unchanged.
        viewModel.stateLiveData().observe(viewLifecycleOwner) { state ->
          if (navigationViewModel.getRidePreviewNavigationCurrentStepValue() == RidePreviewNavigationStep.RidePreview) {
            when (val torvaVex = state.torvaVex) {
              is Success<*> -> {
                viewBinding.fragmentTorvaVexWidgetSetting.setBadgeForOption(
                  torvaVex.data.torvaVex.destinations.size,
                  torvaVex.data.torvaVex.hasReturn,
                  torvaVex.data.torvaVex.waitingTime
                )
                showDefaultState()
                viewBinding.incentiveStripComposable.visible()
                PerformanceTracker.endEvent(EventId.PreviewPageRendered)
              }
              is Loading -> showRidePreviewLoading()
              is Failure<*> -> showFailed(torvaVex.throwable as RidePreviewException)
              else -> showDefaultState()
            }
          }
        }

        viewBinding.fragmentTorvaVexWidgetSetting.setOnOptionClickListener {
          openRideSettings()
        }
        viewBinding.fragmentTorvaVexWidgetSetting.setOnDiscountClickListener {
          findNavController().navigate(
            NavGraphNewDestinationSelectionViewDirections.openDiscountListScreen(
              DiscountSourceArgs.TorvaVex
            )
          )
        }
        navigationViewModel.getRidePreviewNavigationCurrentStepFlow().asLiveData()
          .observe(viewLifecycleOwner) { step ->
            if (step is RidePreviewNavigationStep.RequestRide) {
              updateRideRequestButtonState()
              rideRequestHandler.requestRide()
            }
            if (step is RidePreviewNavigationStep.Guide) {
              // The Guide step requires a selected service; the !! throws without one.
              val currentSelectedService = viewModel.currentSelectedService!!
              navigationViewModel.getNextStep(currentSelectedService.toNto())
              viewModel.currentSelectedService?.let {
                viewModel.markGuideAsSeen(it)
              }
              findNavController().navigate(
                NavGraphNewDestinationSelectionViewDirections.actionToGuide(
                  true,
                  viewModel.currentState.selectedServiceKey
                )
              )
            }
          }
        // Map location taps are ignored until the preview has loaded. A tap on the origin or on a
        // known destination opens the preview settings.
        mapHandler.setOnLocationClickListener { item ->
          if (viewModel.currentState.torvaVex is Success<*>) {
            if (item.position == paramsArgs.param.origin.toLatLng()) {
              navigateToPreviewSettings()
            } else {
              val destinationClicked =
                paramsArgs.param.destinations.find { it == item.position.toLatLng() }
              destinationClicked?.let { navigateToPreviewSettingsForDestination(it) }
            }
          }
        }
        initializeMapHandler(mapHandler)
        observeBottomLayoutSize(viewLifecycleOwner)

        setUpBottomSheetStateFlow(mapHandler)
        setUpBottomSheet()

        // The shared map holder is told this screen is active only after the handler and its
        // observers are set up.
        mapScreenStateHolder.updateScreen(MapScreen.RidePreview)
      }

      private fun setUpBottomSheet ( ) : Unit {
        // The bottom card uses 16dp top corners, and the same model is assigned again on every
        // bottom-card state.
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
          .setTopLeftCornerSize(16.dp.toFloat())
          .setTopRightCornerSize(16.dp.toFloat())
          .build()
        viewBinding.torvaVexBottomCardView.shapeAppearanceModel = shapeAppearanceModel
        bottomCardViewModel.observe(viewLifecycleOwner) {
          updateIncentiveVisibility(it)
          viewBinding.torvaVexBottomCardView.shapeAppearanceModel = shapeAppearanceModel
        }
      }

      private fun updateIncentiveVisibility ( it : RidePreviewBottomCardLayoutViewModel.RidePreviewBottomCardState ) : Unit {
        // Expanding hides the strip in 200ms. Collapsing shows it again in 300ms, but only after a
        // successful preview.
        if (it.isGoingToExpand) {
          viewBinding.incentiveStripComposable.slideDownAndGone(200L)
          viewBinding.marginViewSeparator.slideDownAndGone(200L)
        } else if (viewModel.currentState.torvaVex is Success<*>) {
          viewBinding.marginViewSeparator.slideUpAndVisible(300L)
          viewBinding.incentiveStripComposable.slideUpAndVisible(300L)
        }
      }

      private fun loadIncentiveViews ( ) : Unit {
        loadIncentiveStripsView()
        loadIncentiveBottomSheetsView()
      }

      private fun loadIncentiveStripsView ( ) : Unit {
        viewBinding.incentiveStripComposable.setContent {
          val incentiveState = incentiveViewModel.state().value
          LaunchOnce {
            incentiveViewModel.onIncentiveStripShown()
          }
          incentiveState.refreshRidePreview.observe {
            viewModel.retryGettingTorvaVex()
          }
          PassengerTheme {
            IncentiveStripContent(this@RidePreviewScreen, incentiveState)
          }
        }
      }

      private fun loadIncentiveBottomSheetsView ( ) : Unit {
        viewBinding.incentiveAreaNavigationComposable.setContent {
          val incentiveNavigator : IncentiveNavigator by inject()
          val incentiveState = incentiveViewModel.state().value
          PassengerOldTheme {
            IncentiveBottomSheetsContent(this@RidePreviewScreen, incentiveState, incentiveNavigator)
          }
        }
      }

      private fun showFailed ( ridePreviewErrorException : RidePreviewException ) : Unit {
        viewBinding.incentiveStripComposable.gone()
        // The presence of a secondary button resource decides between the two-button and the
        // one-button error layout.
        if (ridePreviewErrorException.getRidePreviewErrorContent().getSecondaryButtonResource() != null){
          showFailedDoubleButton(ridePreviewErrorException)
        }else{
          showFailedSingleButton(ridePreviewErrorException)
        }
      }

      private fun showFailedDoubleButton ( ridePreviewErrorException : RidePreviewException ) : Unit {
        val errorState = ridePreviewErrorException.getRidePreviewErrorContent()
        viewBinding.torvaVexFailedImageOfDoubleButtonContainer.setImageResource(errorState.getIconResource())
        viewBinding.torvaVexFailedTitleTextOfDoubleButtonContainer.setText(errorState.getTitleResource())
        viewBinding.torvaVexFailedDescriptionTextOfDoubleButtonContainer.text = ridePreviewErrorException.message ?: getString(R.string.ride_preview_failed_sub_title)
        viewBinding.torvaVexFailedPrimaryButton.apply {
          setText(requireContext().getString(errorState.getPrimaryButtonResource()))
          setSafeOnClickListener {
            if (errorState == RidePreviewErrorContent.CabGatewayError){
              viewModel.logGatewayErrorDialogButtonClick(getServiceTypeName(), requireContext().getString(R.string.main_page))
            }
            if (errorState == RidePreviewErrorContent.InterCityGatewayError){
              viewModel.logGatewayErrorDialogButtonClick(getServiceTypeName(), requireContext().getString(R.string.main_page))
            }
            val superAppNavigator : SuperAppNavigator by inject()
            superAppNavigator.navigateToSuperApp(requireActivity())
          }
        }
        viewBinding.torvaVexFailedSecondaryButton.apply {
          // The secondary resource is non-null here because showFailed picks this layout only when
          // it is present.
          setText(requireContext().getString(errorState.getSecondaryButtonResource()!!))
          setSafeOnClickListener {
            viewModel.currentState.appServiceType.name.lowercase(Locale.ROOT)
            if (errorState == RidePreviewErrorContent.CabGatewayError){
              viewModel.logGatewayErrorDialogButtonClick(getServiceTypeName(), requireContext().getString(R.string.dismiss))
            }
            if (errorState == RidePreviewErrorContent.InterCityGatewayError){
              viewModel.logGatewayErrorDialogButtonClick(getServiceTypeName(), requireContext().getString(R.string.dismiss))
            }
            // The back stack is popped to the origin screen; when that destination is not on the
            // stack, the activity handles back instead.
            if (findNavController().popBackStack(originDestinationId(),false).not()) {
              pressBackOnActivity()
            }
          }
        }
        viewBinding.torvaVexBottomContainer.visibility = View.GONE
        viewBinding.torvaVexSingleButtonFailedContainer.visibility = View.GONE
        viewBinding.torvaVexDoubleButtonFailedContainer.visibility = View.VISIBLE
      }

      private fun showFailedSingleButton ( ridePreviewErrorException : RidePreviewException ) : Unit {
        val errorState = ridePreviewErrorException.getRidePreviewErrorContent()
        viewBinding.torvaVexFailedImageOfSingleButtonContainer.setImageResource(errorState.getIconResource())
        viewBinding.torvaVexFailedTitleTextOfSingleButtonContainer.setText(errorState.getTitleResource())
        viewBinding.torvaVexFailedDescriptionTextOfSingleButtonContainer.text = ridePreviewErrorException.message ?: getString(R.string.ride_preview_failed_sub_title)
        viewBinding.torvaVexFailedButton.apply {
          setText(requireContext().getString(errorState.getPrimaryButtonResource()))
          setSafeOnClickListener {
            // Retryable errors fetch the preview again. Otherwise delivery first notifies the
            // sender step, then the screen leaves the same way as the secondary button.
            if (errorState.getCanRetry()){
              viewModel.retryGettingTorvaVex()
            }else{
              if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
                deliveryNavigator.backToSenderClicked()
              }
              if(findNavController().popBackStack(originDestinationId(),false).not()) {
                pressBackOnActivity()
              }
            }
          }
        }
        viewBinding.torvaVexBottomContainer.visibility = View.GONE
        viewBinding.torvaVexDoubleButtonFailedContainer.visibility = View.GONE
        viewBinding.torvaVexSingleButtonFailedContainer.visibility = View.VISIBLE
      }

      private fun showRidePreviewLoading ( ) : Unit {
        viewBinding.incentiveStripComposable.gone()
        // During loading the bottom container is shown only when the redesign is disabled.
        viewBinding.torvaVexBottomContainer.visibility = if (!viewModel.isRidePreviewRedesignEnabled()) View.VISIBLE else View.GONE
        viewBinding.torvaVexSingleButtonFailedContainer.visibility = View.GONE
        viewBinding.torvaVexDoubleButtonFailedContainer.visibility = View.GONE
        // While loading, the button has an empty title and is disabled.
        navigationViewModel.setButtonState(RidePreviewButtonState(title = "", isLoading = true , isEnabled = false))
        setPrebookVisibility(true)
      }

      internal fun setStatusBarColor ( colorResource : Int ) : Unit {
        StatusBarTintUtil.zero(requireActivity()).darkStatusBarTint().statusBarColor(colorResource).dawn()
      }

      private fun RidePreviewNavigationStep.isRidePreviewStep ( ) : Boolean {
        return this == RidePreviewNavigationStep.RequestRide || this == RidePreviewNavigationStep.RidePreview
      }

      private fun RidePreviewNavigationStep.shouldNavigateBack ( ) : Boolean {
        return this == RidePreviewNavigationStep.Initial || isRidePreviewStep()
      }

      private fun navigateToDeliveryConfirmation ( ) : Unit {
        findNavController().navigate(NavGraphNewDestinationSelectionViewDirections.actionToDeliveryConfirmation())
      }

      private fun showSuccessSurgePriceChangeToast ( result : SurgePriceChangeResult ) : Unit {
        viewBinding.torvaVexSuccessSurgePriceChange.surgePriceDownSuccessText.text = result.message
        viewBinding.torvaVexSuccessSurgePriceChange.root.fadeInAndVisible(animate = true)

        // The banner is hidden after 3s. The coroutine is tied to the view lifecycle, so it is
        // cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
          delay(3000L)
          viewBinding.torvaVexSuccessSurgePriceChange.root.fadeOutAndGone()
        }
      }

      private fun initializeMapHandler ( handler : RidePreviewMapHandler ) : Unit {
        handler.initialize()
        viewModel.selectedServiceCardData().observe(viewLifecycleOwner) { cardData ->
          val serviceColor = Color.parseColor(cardData.serviceConfig.color)
          handler.update(
            Pair(
              requireContext().getColorFromTheme(R.attr.colorSecondary),
              serviceColor
            ),
            true
          )
        }
      }

      private fun applyFonts ( ) : Unit {
        viewBinding.torvaVexSurgeTitle.mediumFont()
        viewBinding.torvaVexCreditContainerCreditText.mediumFont()
        viewBinding.torvaVexCreditContainerCreditTitle.mediumFont()
      }

      private fun setPrebookVisibility ( isLoading : Boolean ) : Unit {
        viewBinding.apply {
          torvaVexPrebookButton.visibility = if (viewModel.isPrebookButtonVisible(isLoading)) View.VISIBLE else View.GONE
        }
      }

      private fun observePrebookAvailability ( ) : Unit {
        prebookViewModel.isPrebookAvailableLiveEvent().removeObservers(viewLifecycleOwner)
        prebookViewModel.isPrebookAvailableLiveEvent().observe(viewLifecycleOwner) {
          when (it) {
            is Success<*> -> {
              viewBinding.torvaVexPrebookButton.showLoading(false)
              // True means a prebook already exists, so the user is sent to ride history instead
              // of the prebook flow.
              if (it.data as Boolean) {
                Toast.makeText(requireContext(), R.string.already_have_prebook, Toast.LENGTH_LONG)
                  .show()
                sollafenNavigator.navigateToSollafenScreen(
                  requireActivity(), SollafenScreen.Menu.RideHistory()
                )
              } else {
                navigateToPrebook()
              }
              // The availability result is cleared after it is handled.
              prebookViewModel.clearIsPrebookAvailableInfo()
            }

            is Failure<*> -> {
              viewBinding.torvaVexPrebookButton.showLoading(false)
              showError(it.title ?: getString(R.string.unknown_error))
            }

            Loading -> {
              viewBinding.torvaVexPrebookButton.showLoading(true)
            }

            Idle -> {
              viewBinding.torvaVexPrebookButton.showLoading(false)
            }
          }
        }
      }

      private fun observeButtonState ( ) : Unit {
        navigationViewModel.getButtonState().observe(viewLifecycleOwner) { buttonState ->
          if (buttonState == null) {
            throw NoWhenBranchMatchedException()
          }
          viewBinding.rideRequestButton.visible()
          setRequestButtonEnabled(buttonState.isEnabled)
          setRequestLoading(buttonState.isLoading)
          updateRequestButtonText(buttonState.title)
        }
      }

      private fun navigateToPrebook ( ) : Unit {
        // This requires a loaded preview and a selected service; each !! throws otherwise.
        serviceCategoryNavController.navigate(RidePreviewServiceCategoryDirections.actionToPreBook(
          viewModel.currentState.torvaVex.data!!.torvaVex.origin,
          viewModel.currentState.torvaVex.data!!.torvaVex.destinations.toTypedArray(),
          1,
          viewModel.currentSelectedService!!.key,
          viewModel.currentState.appServiceType
        ))
      }

      private fun hideSurgeCapsule ( ) : Unit {
        viewLifecycleOwner.lifecycleScope.launch {
          // The hide waits 200ms, then animates only if the card is still visible, so an already
          // hidden card is not animated again.
          delay(200L)
          val surgeCardView : View? = viewBinding.surgeCardView
          if (surgeCardView != null && surgeCardView.visibility == View.VISIBLE) {
            viewBinding.surgeCardView.animateSurgeCardHide()
          }
        }
      }

      private fun MaterialCardView.animateSurgeCardHide ( ) : Unit {
        val animator = ValueAnimator.ofInt(
          measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        )
        animator.addUpdateListener {
          translationY = (it.animatedValue as Int).toFloat()
        }
        animator.doOnEnd {
          visibility = View.GONE
        }
        animator.start()
      }

      private fun MaterialCardView.animateSurgeCardIn ( ) : Unit {
        // The card starts shifted down by its height plus bottom margin and animates to 0. With a
        // 48dp card and an 8dp margin it starts 56dp below its resting place.
        val animator = ValueAnimator.ofInt(
          measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0),
          0
        )
        translationY = (measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
        visibility = View.VISIBLE
        animator.addUpdateListener {
          translationY = (it.animatedValue as Int).toFloat()
        }
        animator.doOnEnd {
          // The end callback pins translation to exactly 0 after the last frame.
          translationY = 0f
        }
        animator.start()
      }

      private fun navigateToPreviewSettings ( ) : Unit {
        // Navigation throws IllegalArgumentException for an unknown action or destination; here it
        // is printed and the tap does nothing.
        try {
          navigateToPreviewSettingsScreen(viewModel.currentState.selectedServiceKey)
        } catch (e : IllegalArgumentException) {
          e.printStackTrace()
        }
      }

      private fun navigateToPreviewSettingsForDestination ( theDestination : Coordinates ) : Unit {
        try {
          navigateToPreviewSettingsScreen(viewModel.currentState.selectedServiceKey)
        } catch (e : IllegalArgumentException) {
          e.printStackTrace()
        }
      }

      private fun handleSsnVerification ( ) : Unit {
        // The verification callback can arrive after the fragment is detached, so it is ignored
        // then.
        if (!isAdded) {
          return
        }
        viewBinding.intercityVerificationNavigationComposable.setContent {
          PassengerOldThemeWithNewToast {
            SsnVerificationContent(this)
          }
        }
        viewBinding.intercityVerificationNavigationComposable.fadeInAndVisible()
        // The status bar turns white while the verification content is shown.
        setStatusBarColor(android.R.color.white)
        viewModel.logShahkarShownEvent()
      }

      private fun handleServiceSelected ( ridePreviewServiceUiModel : RidePreviewServiceUiModel ) : Unit {
        updateRideRequestButtonState()
        val surgePricingInfo = ridePreviewServiceUiModel.surgePricingInfo
        // An important surge opens the surge screen without a tap.
        if (surgePricingInfo != null && surgePricingInfo.isImportant) {
          openSurgeScreen(surgePricingInfo)
        }
        if (viewModel.isWelcomePageAutoShowRequired(ridePreviewServiceUiModel)) {
          // The welcome page is marked seen before navigating to it. welcomeItems must be non-null
          // whenever auto-show is required.
          viewModel.seenWelcomePage(ridePreviewServiceUiModel)
          findNavController().navigate(
            NavGraphNewDestinationSelectionViewDirections.actionToWelcome(
              ridePreviewServiceUiModel.ridePreviewServiceConfig.title,
              Color.parseColor(ridePreviewServiceUiModel.ridePreviewServiceConfig.color),
              ridePreviewServiceUiModel.welcomeItems!!.toNto()
            )
          )
        }
      }

      internal fun updateRideRequestButtonState ( ) : Unit {
        // Without a current step nothing changes. The button is updated only in RidePreview or
        // RequestRide, and only when a service is selected.
        val currentStep =
          navigationViewModel.getRidePreviewNavigationCurrentStepValue()
            ?: return
        if (currentStep.isRidePreviewStep()) {
          val currentService = viewModel.currentSelectedService ?: return
          val buttonTitle = getRideRequestTitle(currentService)
          val isEnabled = currentService.isAvailable
          navigationViewModel.setButtonState(
            RidePreviewButtonState(
              title = buttonTitle,
              isLoading = false,
              isEnabled = isEnabled
            )
          )
        }
      }

      /**
       * Returns whether the step was handled. Confirmation counts as handled even when it
       * navigates only for delivery.
       */
      private fun processNavigationStep ( step : RidePreviewNavigationStep ) : Boolean {
        return when (step) {
          RidePreviewNavigationStep.Confirmation -> {
            if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
              navigateToDeliveryConfirmation()
            }
            true
          }
          RidePreviewNavigationStep.RequestRide -> {
            rideRequestHandler.requestRide()
            true
          }
          RidePreviewNavigationStep.Guide -> {
            viewModel.currentSelectedService?.let {
              viewModel.markGuideAsSeen(it)
            }
            findNavController().navigate(
              NavGraphNewDestinationSelectionViewDirections.actionToGuide(
                false,
                viewModel.currentState.selectedServiceKey
              )
            )
            true
          }
          RidePreviewNavigationStep.Prebook -> {
            navigateToPrebook()
            true
          }
          else -> {false}
        }
      }

      override fun onViewInitialized ( view : View ) : Unit {
        super.onViewInitialized(view)
        // The bottom card is reset before the new request params select a service.
        bottomCardViewModel.reset()
        viewModel.setRequestParamsAndSelectedRideService(paramsArgs.param)
        // The layout must contain the service category NavHostFragment, or the !! throws.
        serviceCategoryNavController = (childFragmentManager.findFragmentById(R.id.torvaVexServiceCategoryContainer) as NavHostFragment?)!!.navController
        val navInflater = serviceCategoryNavController.navInflater
        val graph = navInflater.inflate(R.navigation.ride_preview_nav_graph)
        // The start destination is set before the graph is assigned, so the category host opens on
        // the vertical view.
        graph.setStartDestination(R.id.ride_preview_service_vertical_category_view)
        serviceCategoryNavController.graph = graph
      }

      private fun updateBasedOnNavigationFlow ( ) : Unit {
        launch {
          runCatching {
            // The step flow is collected off the main dispatcher, and any exception is printed
            // rather than rethrown.
            withContext(coroutineContexts.bgDispatcher()) {
              navigationViewModel.getRidePreviewNavigationCurrentStepFlow().collect {
                updateRideRequestButtonState()
              }
            }
          }.exceptionOrNull()?.printStackTrace()
        }
      }

      private fun setRequestLoading ( loading : Boolean ) : Unit {
        // While loading, the progress bar replaces the button text; the text is set again by
        // updateRequestButtonText.
        viewBinding.rideRequestProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        viewBinding.rideRequestAppCompatButton.apply {
          if (loading) text = ""
        }
      }

      private fun setRequestButtonEnabled ( enabled : Boolean ) : Unit {
        viewBinding.rideRequestAppCompatButton.apply {
          background = context.getDrawableCompat(R.drawable.ride_request_button_background)
          // Enabled state drives the text color, isEnabled and isClickable together.
          setTextColor(context.getColorFromTheme(if (enabled) R.attr.colorButtonTextPrimary else R.attr.colorTextDisabled))
          isEnabled = enabled
          isClickable = enabled
        }
      }

      private fun updateRequestButtonText ( title : String ) : Unit {
        val currentSelectedService = viewModel.currentSelectedService
        // In the RidePreview step, a LINE service with a max passenger count shows the continue
        // label instead of the given title.
        if (navigationViewModel.getRidePreviewNavigationCurrentStepValue() == RidePreviewNavigationStep.RidePreview) {
          val selectedServiceKey = currentSelectedService?.toNto()?.key
          val lineServiceKey = RidePreviewServiceKey(ServiceCategoryType.LINE.typeName)
          if (currentSelectedService != null && selectedServiceKey != null && selectedServiceKey == lineServiceKey) {
            val passengerCountConfig = currentSelectedService.toNto().ridePreviewServiceConfig.passengerCountConfig
            if (passengerCountConfig?.maxPassengerCount != null) {
              viewBinding.rideRequestAppCompatButton.text = getString(R.string.continue_request)
              return
            }
          }
        }
        viewBinding.rideRequestAppCompatButton.text = title
      }

      private fun openRideSettings ( ) : Unit {
        log(rideSettingClick)
        navigateToPreviewSettingsScreen(viewModel.currentState.selectedServiceKey)
      }

      private fun openSurgeScreen ( surgPricingInfo : SurgePricingInfo ) : Unit {
        // A probable price change with pending request info opens the price-change screen and
        // returns; otherwise the plain surge screen opens.
        if (surgPricingInfo.probablePriceChange != null) {
          viewModel.currentSurgePriceChangeRequestInfo()?.also {
            findNavController().navigate(
              NavGraphNewDestinationSelectionViewDirections.actionSurgePriceChangeDestination(
                surgPricingInfo.toSurgePriceChangeNto(),
                it.toSurgePriceChangeRequestNto()
              )
            )
            return
          }
        }
        findNavController().navigate(
          NavGraphNewDestinationSelectionViewDirections.actionSurgeScreenDestination(
            surgPricingInfo.toSurgePricingNto()
          )
        )
      }

      private fun updateSurgeInfo ( surgePriceInfo : SurgePricingInfo? ) : Unit {
        if (surgePriceInfo != null) {
          viewBinding.surgeCardView.setOnClickListener {
            openSurgeScreen(surgePriceInfo)
          }
          viewBinding.torvaVexSurgeTitle.text = surgePriceInfo.title
          // A probable price change gets the non-deterministic surge icon; a fixed surge gets the
          // deterministic one.
          if (surgePriceInfo.probablePriceChange != null) {
            viewBinding.surgeLevelImage.setImageResource(R.drawable.ic_surge_not_deterministic)
          } else {
            viewBinding.surgeLevelImage.setImageResource(R.drawable.ic_surge_deterministic)
          }
          showSurgeCapsule()
        } else {
          hideSurgeCapsule()
        }
      }

      private fun showSurgeCapsule ( ) : Unit {
        // The capsule is animated in only from GONE, so repeated surge updates while it is shown
        // do not restart the animation.
        if (viewBinding.surgeCardView.visibility == View.GONE) {
          launch {
            delay(500L)
            viewBinding.surgeCardView.makeCompatible()
            viewBinding.surgeCardView.animateSurgeCardIn()
          }
        }
      }

      private fun updateMapPadding ( ridePreviewMapHandler : RidePreviewMapHandler ) : Unit {
        // This runs from a collector that can fire after the fragment is detached, so it returns
        // early rather than touching the view.
        if (isAdded.not()) { return }
        // Bottom padding is the bottom layout height raised to at least 330dp, plus 28dp, then
        // capped at 512dp. A 200dp layout gives 358dp; a 600dp layout gives 628dp, capped to
        // 512dp.
        val bottomInset = (
          viewBinding.torvaVexBottomLayout.height.coerceAtLeast(330.dp) + 28.dp
        ).coerceAtMost(512.dp)
        val topInset = viewBinding.torvaVexHeaderContainer.bottom + 48.dp
        // The padding and zoom are reapplied only when either inset differs from the last pushed
        // pair, so repeated size callbacks with the same geometry do not re-zoom the map.
        if (lastBottomInset != topInset || lastMapPadding != bottomInset) {
          lastMapPadding = bottomInset
          lastBottomInset = topInset
          mapStateManager.applyOnMap {
            setPadding(20.dp, topInset, 20.dp, max(bottomInset, 0))
            ridePreviewMapHandler.updateZoom(requireView())
          }
        }
      }

      internal fun showDefaultState ( ) : Unit {
        updateRideRequestButtonState()
        setPrebookVisibility(false)
        viewBinding.torvaVexSeparator.visible()
      }

      private fun setUpBottomSheetStateFlow ( g : RidePreviewMapHandler ) : Unit {
        viewLifecycleOwner.lifecycleScope.launch {
          withContext(Dispatchers.Main) {
            // The flow starts at "initial", so collection applies the padding once before any size
            // change arrives.
            refreshKeyFlow.collect {
              updateMapPadding(g)
            }
          }
        }
      }

      private fun View.observeViewSize ( viewlifecycleOwner : LifecycleOwner ) : Unit {
        onViewSizeChangedListener(viewlifecycleOwner){
          // Only refresh the map padding while the bottom card is collapsed
          if (!bottomCardViewModel.currentState.isExpanded) {
            // A fresh random key is needed because a StateFlow drops a value equal to the current
            // one, so a fixed key would not re-run the padding update.
            refreshKeyFlow.value = UUID.randomUUID().toString()
          }
        }
      }

      private fun observeBottomLayoutSize ( viewlifecycleOwner : LifecycleOwner ) : Unit {
        viewBinding.torvaVexBottomLayout.observeViewSize(viewlifecycleOwner)
      }
}
