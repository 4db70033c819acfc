/*
 * Shows one past ride's details. The ride id from the navigation arguments is passed to a view
 * model, and once the history state holds loaded data the screen fills in the receipt list,
 * payment method, driver, rider, map route and itinerary stops. A second live data tracks the
 * send-receipt request started by the button: success shows a top snackbar and failure shows a
 * toast. Both observers call updateLoadingState, which checks the current value of both streams,
 * so the progress bar stays up while either one is loading.
 */
package taxi.tap30.passenger.feature.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import uiutils.getColorFromTheme
import uiutils.getDrawableCompat
import core.ui.extension.visible
import routemap.RouteMap
import app.resource.Loading
import uiext.setVisible
import uiext.toLocaleDigits
import uiext.toLocaleFormat
import taxi.tap30.passenger.extension.viewBound
import databinding.ScreenRidehistorydetailsBinding
import drawables.SolidColorDrawable
import nullability.isNotNull
import analytics.Analytics
import analyticsevents.AnalyticsEvents
import ridehistory.ReceiptItemsAdapter
import ridehistory.RideHistoryDetailsArgs
import ticket.TicketNavigation
import org.koin.java.KoinJavaComponent.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.Rider
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.WalletType
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.R
import ui.safeclick.setSafeOnClickListener
import mapconfig.MapConfig
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class RideHistoryDetailsScreen : BaseFragment(), TicketNavigation {

  /**
   * Lazy, so the navigation arguments are read only on first access, which happens when the view
   * model factory runs parametersOf.
   */
  private val rideHistoryId: RideId by lazy { RideId(args.rideHistoryId) }
  private val viewBinding: ScreenRidehistorydetailsBinding by viewBound {
    ScreenRidehistorydetailsBinding.bind(it)
  }
  private val args: RideHistoryDetailsArgs by navArgs()
  /**
   * The view model is built with this screen's ride id, so each ride id gets its own parameterised
   * instance.
   */
  private val viewModel: RideHistoryDetailsViewModel by viewModel { parametersOf(rideHistoryId) }
  private val mapConfig: MapConfig by inject<MapConfig>(MapConfig::class.java)
  override val layoutId: Int = R.layout.screen_ridehistorydetails
  /**
   * Kept in a field so dispose can dismiss a success message that is still showing when the screen
   * is torn down.
   */
  private var errorSnackBar: TopErrorSnackBar? = null
  /**
   * Created on first bind with the map style from the injected config, then reused; each bind
   * replaces its ready listener.
   */
  private val mapView: RouteMap by lazy { RouteMap(mapConfig.mapStyle) }

  /**
   * Dismisses the snackbar before the base class cleans up, so it does not outlive the screen.
   */
  override fun dispose() {
    errorSnackBar?.dismiss()
    super.dispose()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    val binding = viewBinding
    binding.buttonRidehistorydetailsSendreceipt.setSafeOnClickListener {
      requestSendReceipt()
    }
    binding.fancytoolbarRidehistorydetails.setNavigationOnClickListener {
      findNavController().popBackStack()
    }

    // The ride is bound only when the state carries loaded data, but the loading indicators are
    // refreshed on every emission, including failures.
    viewModel.observe(viewLifecycleOwner) { state ->
      state.rideHistory.onLoad { rideHistory ->
        bindRideHistory(binding, rideHistory)
      }
      updateLoadingState(binding)
    }
    viewModel.sendReceiptLiveData().observe(viewLifecycleOwner) { sendReceiptState ->
      updateLoadingState(binding)
      sendReceiptState.onLoad { showReceiptSent(binding) }
      // The button shows its own spinner only while the request is Loading, separate from the
      // shared progress bar.
      binding.buttonRidehistorydetailsSendreceipt.showLoading(sendReceiptState is Loading)
      // When the failure has no message, the toast shows a generic server error string.
      sendReceiptState.onFailed { _, msg ->
        Toast.makeText(
          requireActivity(),
          msg ?: getString(R.string.error_parser_server_unknown_error),
          Toast.LENGTH_SHORT
        ).show()
      }
    }
  }

  override fun popControllerForTicket() {
    findNavController().popBackStack()
  }

  /**
   * The thin progress bar appears for either load. The full loadingView overlay appears only while
   * the ride details load, so a receipt request does not cover details already shown.
   */
  private fun showLoading(binding: ScreenRidehistorydetailsBinding) {
    binding.progressbarRidehistorydetailsLoading.visibility = View.VISIBLE

    if (viewModel.currentState.rideHistory is Loading) {
      binding.loadingView.visibility = View.VISIBLE
    }
  }

  /**
   * Hides the bar with INVISIBLE, which keeps its layout space. The overlay uses GONE.
   */
  private fun hideLoading(binding: ScreenRidehistorydetailsBinding) {
    binding.progressbarRidehistorydetailsLoading.visibility = View.INVISIBLE
    binding.loadingView.visibility = View.GONE
  }

  private fun requestSendReceipt() {
    Analytics.log(AnalyticsEvents.getSendRideReceiptEvent())
    viewModel.sendReceiptRequested()
  }

  private fun showReceiptSent(binding: ScreenRidehistorydetailsBinding) {
    errorSnackBar = TopErrorSnackBar.makeSuccessMode(
      binding.linearlayoutRidehistorydetailsRoot,
      resources.getString(R.string.ridehistorydetails_sent_success_receipt),
      false
    )
    errorSnackBar?.show()
  }

  /**
   * Example: if the details are loaded and the receipt request is Loading, only the progress bar
   * shows. Once both have finished, hideLoading clears both views.
   */
  private fun updateLoadingState(binding: ScreenRidehistorydetailsBinding) {
    if (
      viewModel
        .currentState
        .rideHistory is Loading ||
      viewModel
        .sendReceiptLiveData()
        .value is Loading
    ) {
      showLoading(binding)
    } else {
      hideLoading(binding)
    }
  }

  private fun bindRideHistory(
    binding: ScreenRidehistorydetailsBinding,
    detail: RideHistoryDetail
  ) {
    val adapter = ReceiptItemsAdapter()
    // A new adapter is attached on every bind, so the list always shows the latest receipt items.
    adapter.setItemsAndNotify(detail.receipt.items)
    binding.rideHistoryItems.adapter = adapter

    binding.textviewRidehistorydetailsServicecategory.text = detail.serviceTitle
    binding.textviewRidehistorydetailsRideid.text = detail.code
    // A missing rate is shown as empty text rather than a placeholder.
    binding.textviewRidehistorydetailsRate.text = (detail.passengerRate ?: "").toLocaleDigits()
    // Cash gets its own label. Any other payment method is labelled by wallet type: BNPL gets its
    // title, and every other wallet type falls back to the default wallet string.
    binding.textviewRidehistorydetailsPaymentmethod.text = when (detail.receipt.paymentMethod) {
      PaymentMethod.Cash -> getString(R.string.cash)
      else -> {
        when (detail.receipt.walletType) {
          WalletType.BNPL -> {
            getString(R.string.bnpl_title)
          }

          else -> {
            getString(R.string.sollafen_wallet)
          }
        }
      }
    }
    // The plate number is set here and again on garlerenRidehistorydetails below.
    detail.driver.vehicle.let {
      binding.rideHistoryGarleRenNumber.setData(it.plateNumber)
      binding.rideHistoryGarleRenNumber.visible()
    }
    // This uses viewBinding directly instead of the binding parameter, so it needs the view to
    // still be bound.
    loadDriverAvatar(detail.driver.profile.pictureUrl)

    binding.textviewRidehistorydetailsPassengershareTitle.text =
      detail.receipt.passengerShare.name
    binding.textviewRidehistorydetailsPassengershare.text =
      detail.receipt.passengerShare.value.toLocaleDigits()
    binding.textviewRidehistorydetailsPassengershareUnit.text =
      detail.receipt.passengerShare.unit
    binding.garlerenRidehistorydetails.setData(
      detail.driver.vehicle.plateNumber
    )
    binding.textviewRidehistorydetailsDrivername.text =
      detail.driver.profile.getFullName()
    binding.textviewRidehistorydetailsCar.text = detail.driver.vehicle.getFullCarInfo()

    binding.bindRider(detail.rider)

    // The route is drawn only after the map reports that it is ready: the origin first, then the
    // destinations in their list order.
    mapView.setListener(object : RouteMap.MapReadyListener {
      override fun onMapIsReady() {
        mapView.showRoute(detail.origin.location.toLatLng(),
          detail.destinations.map { it.location.toLatLng() })
      }
    })
    mapView.decorate(this@RideHistoryDetailsScreen)

    binding.textviewRidehistorydetailsDatetime.text =
      detail.createdAt.toLocaleFormat(requireActivity())

    // Reads the itinerary from the view model's current state instead of from detail.
    showItinerary(binding)
  }

  private fun ScreenRidehistorydetailsBinding.bindRider(rider: Rider?) {
    // Hides the rider container when there is no rider. The name text is still set, using an empty
    // name.
    riderContainer.setVisible(rider.isNotNull())
    riderName.text = getString(R.string.rfo_ride_history_rider_name, rider?.fullName ?: "")
  }

  private fun showItinerary(binding: ScreenRidehistorydetailsBinding) = with(binding) {
    val rideHistory = viewModel.currentState.rideHistory
    // Builds one address list with the origin first and then each destination. For example, an
    // origin plus two destinations gives three rows.
    rideHistory.onLoad { details ->
      val addresses = arrayListOf<String>().also { address ->
        address.add(details.origin.address)
        for (destination in details.destinations) {
          address.add(destination.address)
        }
      }
      // Each row is inflated without attaching to the container, then added at the end.
      addresses.forEachIndexed { index, address ->
        val rideHistoryItem = LayoutInflater.from(activity)
          .inflate(
            R.layout.item_ridehistorydetails_itinerary,
            linearlayoutRidehistorydetailsItinerary,
            false
          )

        val addressTextView =
          rideHistoryItem.findViewById<TextView>(R.id.textview_ridehistoryitem_address)
        val bulletImage = rideHistoryItem.findViewById<AppCompatImageView>(
          R.id.view_ridehistoryitem_bullet
        )
        val bottomLine = rideHistoryItem.findViewById<ImageView>(R.id.view_ridehistory_bottomline)

        addressTextView.text = address
        bulletImage.setImageDrawable(
          rideHistoryItem.context.getDrawableCompat(
            if (index == 0) {
              // Only the first row, the origin, gets the origin bullet. Every later stop gets the
              // destination bullet.
              R.drawable.ic_origin_gray
            } else {
              R.drawable.ic_destination_gray
            }
          )
        )
        // The connecting line is shown below every stop except the last one
        bottomLine.visibility = if (index < addresses.size - 1) {
          View.VISIBLE
        } else {
          // INVISIBLE keeps the last row the same height as the others while hiding its line.
          View.INVISIBLE
        }

        // The line colour is resolved from the row's theme attribute and painted as a solid
        // drawable.
        val bottomLineColor = bottomLine.context.getColorFromTheme(R.attr.colorTextDisabled)
        bottomLine.setImageDrawable(SolidColorDrawable(bottomLineColor))

        linearlayoutRidehistorydetailsItinerary.addView(rideHistoryItem)
      }
    }
  }

  /**
   * Glide.with(activity) ties the request to the activity lifecycle. The placeholder fills the
   * avatar view until the bitmap arrives.
   */
  private fun loadDriverAvatar(pictureUrl: String?) {
    Glide.with(requireActivity())
      .asBitmap()
      .load(pictureUrl)
      .placeholder(R.drawable.ic_account_circle_black)
      .into(viewBinding.imageviewRidehistorydetailsDriveravatar)
  }
}
