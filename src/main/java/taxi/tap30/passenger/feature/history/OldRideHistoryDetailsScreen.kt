/*
 * Shows the details of one past ride. The fragment reads a ride id from its navigation arguments
 * and builds a view model scoped to that id. It then observes two streams: the ride-history state
 * and the send-receipt request. When the ride history is loaded, bindRideHistory fills in the
 * receipt items, payment method, driver, plate, rider, map route, date and itinerary rows. After
 * each emission from either stream, updateLoadingState recomputes the loading indicators, and a
 * receipt send ends in a top snackbar on success or a toast on failure.
 */
package taxi.tap30.passenger.feature.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.safeclick.setSafeOnClickListener
import com.bumptech.glide.Glide
import common.isNotNull
import datetime.toLocaleFormat
import drawable.LineDrawable
import app.resource.Loading
import map.MapController
import mapstyle.MapStyleProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject
import ridehistory.RideHistoryArgs
import ridehistory.RideHistoryReceiptItemAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ScreenRidehistorydetailsBinding
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Rider
import taxi.tap30.passenger.domain.entity.WalletType
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.domain.entity.toLatLng
import theme.getColorFromTheme
import theme.getDrawableCompat
import util.setVisible
import util.toLocaleDigits
import taxi.tap30.passenger.extension.viewBound
import viewmodel.RideHistoryViewModel
import core.ui.extension.visible

@Deprecated(message = "Deprecated, replaced with redesigned Ride History.(clean-up backlog)")
class OldRideHistoryDetailsScreen :
    BaseFragment() {
    private val viewBinding: ScreenRidehistorydetailsBinding by viewBound { ScreenRidehistorydetailsBinding.bind(it) }
    private val navArgs: RideHistoryArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read only on first use; the view model factory below
     * passes this id as its parameter.
     */
    private val rideId: RideId by lazy { RideId(navArgs.rideHistoryId) }
    private val viewModel: RideHistoryViewModel by viewModel {
        parametersOf(rideId)
    }

    private val mapStyleProvider: MapStyleProvider by inject(MapStyleProvider::class.java)
    /**
     * Lazy, so the map style is read only when bindRideHistory first touches the controller.
     */
    private val mapController: MapController by lazy(::createMapController)

    override val layoutId: Int = R.layout.screen_ridehistorydetails

    // region Snack Bar
    private var snackBar: TopErrorSnackBar? = null
    // endregion

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Click listeners are attached before observe starts delivering state to the view.
        initializeView()
        observe()
    }

    override fun dispose() {
        // The success snackbar is kept in a field so it can be dismissed here and not outlive the
        // screen.
        snackBar?.dismiss()

        super.dispose()
    }

    // region Screen logic
    private fun sendReceipt() {
        viewModel.sendReceiptRequested()
    }
    // endregion

    // region View
    private fun initializeView() {
        viewBinding.buttonRidehistorydetailsSendreceipt.setSafeOnClickListener {
            sendReceipt()
        }

        viewBinding.fancytoolbarRidehistorydetails.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun hideLoading() {
        // INVISIBLE keeps the small progress bar's layout space, while GONE removes the full
        // loading view from layout.
        viewBinding.progressbarRidehistorydetailsLoading.visibility = View.INVISIBLE
        viewBinding.loadingView.visibility = View.GONE
    }

    private fun showLoading() {
        viewBinding.progressbarRidehistorydetailsLoading.visibility = View.VISIBLE
        // The full loading view appears only while the ride itself is loading. While only a
        // receipt send is pending, just the small progress bar shows, and the loading view is not
        // made visible.
        if (viewModel.currentState.rideHistory is Loading) {
            viewBinding.loadingView.visibility = View.VISIBLE
        }
    }

    private fun loadDriverAvatar(avatarUrl: String) {
        // Glide is bound to the activity, and the placeholder icon shows until the bitmap arrives.
        Glide
            .with(requireActivity())
            .asBitmap()
            .load(avatarUrl)
            .placeholder(R.drawable.ic_account_circle_black)
            .into(viewBinding.imageviewRidehistorydetailsDriveravatar)
    }

    private fun showReceiptSentSnackBar() {
        // Each success replaces the stored reference, so dispose can dismiss only the latest
        // snackbar.
        snackBar =
            TopErrorSnackBar.makeSuccessMode(
                viewBinding.linearlayoutRidehistorydetailsRoot,
                resources.getString(R.string.ridehistorydetails_sent_success_receipt),
                false,
            )
        snackBar?.show()
    }

    private fun createMapController(): MapController = MapController(mapStyleProvider.mapStyle)
    // endregion

    // region Itinerary
    private fun bindItinerary() {
        val state = viewModel.currentState
        // Nothing is rendered unless the ride history in the current state has loaded.
        state.rideHistory onLoad { rideHistory ->
            renderItinerary(rideHistory)
        }
    }
    // endregion

    // region Render
    private fun updateLoadingState() {
        val state = viewModel.currentState

        // The loading UI shows if either request is loading and hides only when neither is.
        if (state.rideHistory is Loading ||
            viewModel.sendReceiptLiveData().value is Loading
        ) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun bindRideHistory(rideHistoryDetail: RideHistoryDetail) {
        // A new adapter is created on each bind and holds only this ride's receipt items.
        viewBinding.rideHistoryItems.adapter =
            RideHistoryReceiptItemAdapter().apply {
                setItemsAndNotify(rideHistoryDetail.receipt.items)
            }
        viewBinding.textviewRidehistorydetailsServicecategory.text = rideHistoryDetail.serviceTitle
        viewBinding.textviewRidehistorydetailsRideid.text = rideHistoryDetail.code
        // A missing passenger rate is shown as an empty string.
        viewBinding.textviewRidehistorydetailsRate.text = rideHistoryDetail.passengerRate?.toLocaleDigits().orEmpty()
        viewBinding.textviewRidehistorydetailsPaymentmethod.text =
            when (rideHistoryDetail.receipt.paymentMethod) {
                // Cash is matched directly; any other method is labelled from the wallet type.
                PaymentMethod.Cash -> getString(R.string.cash)
                else ->
                    // A missing wallet type is shown as the Sollafen wallet
                    when (rideHistoryDetail.receipt.walletType ?: WalletType.SollafenWallet) {
                        WalletType.BNPL -> getString(R.string.bnpl_title)
                        WalletType.SollafenWallet -> getString(R.string.sollafen_wallet)
                    }
            }

        // The plate number is set on this view and again on the plate view below, so both show the
        // same plate.
        viewBinding.rideHistoryGarleRenNumber
            .setData(rideHistoryDetail.driver.vehicle.plateNumber)
        viewBinding.rideHistoryGarleRenNumber.visible()

        loadDriverAvatar(rideHistoryDetail.driver.profile.pictureUrl)
        viewBinding.textviewRidehistorydetailsPassengershareTitle.text =
            rideHistoryDetail.receipt.passengerShare.name
        viewBinding.textviewRidehistorydetailsPassengershare.text =
            rideHistoryDetail.receipt.passengerShare.value
                .toLocaleDigits()
        viewBinding.textviewRidehistorydetailsPassengershareUnit.text =
            rideHistoryDetail.receipt.passengerShare.unit

        viewBinding.garlerenRidehistorydetails.setData(rideHistoryDetail.driver.vehicle.plateNumber)

        viewBinding.textviewRidehistorydetailsDrivername.text =
            rideHistoryDetail.driver.profile.getFullName()
        viewBinding.textviewRidehistorydetailsCar.text =
            rideHistoryDetail.driver.vehicle.getFullCarInfo()
        bindRider(rideHistoryDetail.rider)

        // The route needs a ready map. The listener is registered before decorate, so origin and
        // destinations are converted and drawn once the map reports it is ready.
        mapController.setListener(
            object : MapController.Listener {
                override fun onMapIsReady() {
                    val origin = rideHistoryDetail.origin.location.toLatLng()
                    val destinations =
                        rideHistoryDetail.destinations
                            .map { destination ->
                                destination.location.toLatLng()
                            }
                    mapController.showRoute(origin, destinations)
                }
            },
        )
        mapController.decorate(this@OldRideHistoryDetailsScreen)

        // The creation time is formatted using the activity as context.
        viewBinding.textviewRidehistorydetailsDatetime.text =
            rideHistoryDetail.createdAt.toLocaleFormat(requireActivity())

        // bindItinerary does not use the detail passed in here; it reads the ride again from the
        // view model's current state.
        bindItinerary()
    }

    private fun updateRide(state: RideHistoryViewModel.State) {
        val rideHistory = state.rideHistory
        // Binding happens only for the loaded state, but the loading indicators are refreshed on
        // every state.
        rideHistory onLoad { rideHistoryDetail ->
            bindRideHistory(rideHistoryDetail)
        }
        updateLoadingState()
    }

    private fun bindRider(rider: Rider?) {
        // A null rider hides the container. The name text is still set, with an empty name.
        val isVisible = rider.isNotNull()
        viewBinding.riderContainer.setVisible(isVisible)
        viewBinding.riderName.text =
            getString(
                R.string.rfo_ride_history_rider_name,
                rider?.fullName ?: "",
            )
    }

    private fun renderItinerary(rideHistory: RideHistoryDetail) {
        // The origin is added first, so index 0 gets the origin icon and every later index a
        // destination icon.
        val itemList = mutableListOf<String>()
        itemList.add(rideHistory.origin.address)
        rideHistory.destinations.forEach {
            itemList.add(it.address)
        }

        // One row is inflated per address and appended to the itinerary container.
        itemList.forEachIndexed { index, item ->
            val inflater = LayoutInflater.from(activity)
            // attachToRoot is false so the container's layout params apply while adding stays
            // explicit, through addView below.
            val itineraryItemView =
                inflater.inflate(
                    R.layout.item_ridehistorydetails_itinerary,
                    viewBinding.linearlayoutRidehistorydetailsItinerary,
                    false,
                )
            val addressTextView = itineraryItemView.findViewById<TextView>(R.id.textview_ridehistoryitem_address)
            val bulletImageView = itineraryItemView.findViewById<AppCompatImageView>(R.id.view_ridehistoryitem_bullet)
            val bottomLine = itineraryItemView.findViewById<ImageView>(R.id.view_ridehistory_bottomline)
            addressTextView.text = item
            bulletImageView.setImageDrawable(
                itineraryItemView.context.getDrawableCompat(
                    if (index == 0) R.drawable.ic_origin_gray else R.drawable.ic_destination_gray,
                ),
            )
            // Only the last row hides its connecting line, using INVISIBLE so its space is kept.
            // For example, an origin plus two destinations gives size 3: rows 0 and 1 show the
            // line, and row 2 does not.
            bottomLine.visibility = if (index < itemList.size.minus(1)) View.VISIBLE else View.INVISIBLE
            bottomLine.setImageDrawable(
                LineDrawable(bottomLine.context.getColorFromTheme(R.attr.colorTextDisabled)),
            )

            viewBinding.linearlayoutRidehistorydetailsItinerary.addView(itineraryItemView)
        }
    }
    // endregion

    // region Observables
    private fun observe() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        viewModel.observe(viewLifecycleOwner) { newState ->
            updateRide(newState)
        }

        viewModel.sendReceiptLiveData().observe(viewLifecycleOwner) { state ->
            updateLoadingState()
            state onLoad {
                showReceiptSentSnackBar()
            }

            // The button shows its own loading spinner only while the send is in progress.
            viewBinding.buttonRidehistorydetailsSendreceipt.showLoading(state is Loading)

            // When the server sends no error message, a generic unknown-error string is shown.
            state onFailed { _, errorMessage ->
                Toast
                    .makeText(
                        requireActivity(),
                        errorMessage ?: getString(R.string.error_parser_server_unknown_error),
                        Toast.LENGTH_SHORT,
                    ).show()
            }
        }
    }
    // endregion
}
