/*
 * Shows one carpool ticket: an embedded map centred on the origin station, driver and vehicle
 * details, the price, the ticket codes, and buttons to call the driver, open navigation or cancel.
 * onViewCreated installs the map fragment and subscribes to the view model built for the ticket id
 * from the navigation arguments. Each SuccessState runs bindTicket, which fills the views and then
 * calls showOriginStation to move the camera and attach the origin label. The
 * isOriginLabelAttached flag allows only one label overlay per view, and onDestroyView resets it
 * and removes the map fragment.
 */
package taxi.tap30.passenger.feature.carpool.ticket

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.map.cartographer.CameraUpdate
import com.map.cartographer.overlay.OverlayView
import com.zalrerex.cartographer.MapFragment

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import taxi.app.common.state.ErrorState
import taxi.app.common.state.LoadingState
import taxi.app.common.state.SuccessState
import taxi.app.passenger.feature.carpool.CarpoolTicket
import taxi.app.passenger.feature.carpool.R
import taxi.app.passenger.feature.carpool.databinding.CarpoolStationLabelContentBinding
import taxi.app.passenger.feature.carpool.databinding.CarpoolTicketPairBinding
import taxi.app.passenger.feature.carpool.databinding.FragmentCarpoolTicketBinding
import taxi.app.passenger.feature.carpool.ticket.CarpoolTicketArgs
import taxi.app.passenger.feature.carpool.ticket.CarpoolTicketFragmentDirections
import taxi.app.passenger.feature.carpool.ticket.CarpoolTicketViewModel
import taxi.app.passenger.feature.carpool.ticket.fillTicketItem
import taxi.app.passenger.feature.carpool.ticket.updatePosition
import taxi.app.passenger.map.style.MapStyleViewModel
import app.android.ext.getImperativeUiDp
import app.android.ext.taggedHolder
import app.android.ext.toLocaleDigits
import ui.safeclick.setSafeOnClickListener
import core.ui.extension.gone
import taxi.app.ui.view.visibility.visible
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.carpool.CarpoolStationLabelView
import app.map.api.projectionHandler

class CarpoolTicketScreen : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_carpool_ticket
    override val applyTopMargin: Boolean = false
    private val ticketArgs by navArgs<CarpoolTicketArgs>()
    /**
     * Resolved lazily, so ticketArgs is read on first use, when the fragment already has its
     * arguments; the ticket id is passed to the view model as its constructor parameter.
     */
    private val ticketViewModel: CarpoolTicketViewModel by inject { parametersOf(ticketArgs.id) }
    private val mapStyleViewModel by inject<MapStyleViewModel>()
    private val binding by viewBound(FragmentCarpoolTicketBinding::bind)
    /**
     * Set once the origin label overlay is added to the current map, so later SuccessStates do not
     * stack duplicate labels; cleared when the view is destroyed because the next view gets a
     * fresh map.
     */
    private var isOriginLabelAttached = false

    /**
     * Looked up by tag on every access rather than cached, so it is null before onViewCreated
     * commits the map and after onDestroyView removes it.
     */
    private val carpoolMap: MapFragment?
        get() {
            return childFragmentManager.findFragmentByTag("carpoolMap") as? MapFragment
        }

    /**
     * The signature matches the toolbar's click listener so it can be passed by reference; when
     * the back stack has nothing to pop, the hosting activity is finished instead.
     */
    private fun navigateBack(toolbar: View) {
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is used;
     * without a dialer the exception is just printed and the user sees nothing.
     */
    private fun callDriver(
        ticket: CarpoolTicket,
        view: View
    ) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + ticket.driver.phoneNumber)
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a geo URI that searches for the origin coordinates, e.g. latitude 35.7 and longitude
     * 51.4 give "geo:0,0?q=35.7,51.4"; any exception from startActivity, not only a missing
     * handler, ends in the toast.
     */
    private fun openNavigation(
        ticket: CarpoolTicket,
        view: View
    ) {
        val coordinates = ticket.originStation.location
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("geo:0,0?q=${coordinates.latitude},${coordinates.longitude}")
        )

        try {
            startActivity(intent)

        } catch (e: Exception) {
            Toast.makeText(requireContext(), getString(R.string.no_navigation_app), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The map is removed with commitAllowingStateLoss because the view can be destroyed after the
     * instance state is saved, when a plain commit would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isOriginLabelAttached = false
        carpoolMap?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses a map fragment the child fragment manager already holds under the tag, otherwise
        // creates one; replace keeps a single fragment in the container.
        val map = carpoolMap ?: MapFragment()
        childFragmentManager.beginTransaction().replace(R.id.carpoolTicketMap, map, "carpoolMap").commit()
        map.setupPassengerMap(requireContext(), mapStyleViewModel.mapStyle, isMyLocationEnabled = false)
        // Once the map initialises, touch is disabled so the map acts as a fixed preview, and 16dp
        // of padding is kept on every side.
        map.onInitialized {
            setMapTouchEnabled(false)
            val padding = getImperativeUiDp(16)
            setPadding(padding, padding, padding, padding)
        }
        with(binding) {
            carpoolTicketToolbar.setTitle(getString(R.string.ecoline_ticket))
            carpoolTicketToolbar.setNavigationIcon(R.drawable.ic_back_primary)
            carpoolTicketToolbar.setNavigationOnClickListener(::navigateBack)
            ticketViewModel.observe(viewLifecycleOwner) {}
            // Maps each UI state to the loading overlay: visible while loading, hidden after
            // success or error.
            ticketViewModel.observe(viewLifecycleOwner) {
                when (it) {
                    is SuccessState -> {
                        // A success is expected to carry a ticket; a null ticket throws a
                        // NullPointerException here.
                        bindTicket(this, it.data.ticket!!)
                        carpoolTicketLoadingView.root.gone()

                    }

                    is LoadingState -> {
                        carpoolTicketLoadingView.root.visible()
                    }

                    is ErrorState -> {
                        Toast.makeText(requireContext(), getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
                        // On failure the user gets a generic error toast and the screen pops
                        // itself off the back stack.
                        findNavController().popBackStack()
                        carpoolTicketLoadingView.root.gone()
                    }
                }
            }
            carpoolTicketInfoLayout.root.setBackgroundResource(R.drawable.carpool_transaction_ticket_info_round_white_two)
            carpoolTicketInfoLayout.carpoolTicketItemOriginDestinationArrowImage.gone()
        }
    }

    /**
     * Runs on every bind: the camera always moves to the origin at zoom 15, but the label is added
     * only on the first call for this view.
     */
    private fun showOriginStation(ticket: CarpoolTicket) {
        carpoolMap?.onReady {
            camera.move(CameraUpdate.newLatLngZoom(ticket.originStation.location.toLatLng(), 15f, 0f))
        }
        carpoolMap?.onInitialized {
            // Checked inside the callback rather than before it, so the guard holds even when
            // several bindings queue onInitialized before the map is ready.
            if (isOriginLabelAttached) return@onInitialized
            isOriginLabelAttached = true
            CarpoolStationLabelView(requireContext()).also { labelView ->
                val contentInflated = LayoutInflater.from(labelView.context)
                    .inflate(R.layout.carpool_station_label_content, labelView, false)
                CarpoolStationLabelContentBinding.bind(contentInflated).carpoolStationLabelContentTitle.text =
                    getString(R.string.origin_station)
                labelView.addView(contentInflated)
                attach(OverlayView(labelView))
                // Places the label once after 200 ms, so it is positioned even if the camera never
                // moves after the overlay is attached.
                labelView.postDelayed(
                    {
                        updatePosition(
                            labelView,
                            projectionHandler.toScreenLocation(ticket.originStation.location.toLatLng())
                        )
                    },
                    200L
                )
                // On every camera move the station is projected to screen coordinates again, so
                // the label follows the station on screen.
                addOnMoveChangedListener {
                    updatePosition(
                        labelView,
                        projectionHandler.toScreenLocation(ticket.originStation.location.toLatLng())
                    )
                }
            }
        }
    }

    private fun bindTicket(
        binding: FragmentCarpoolTicketBinding,
        ticket: CarpoolTicket
    ) {
        val requireContext = requireContext()
        fillTicketItem(ticket, binding.carpoolTicketInfoLayout, requireContext)
        // The shared ticket item layout has an origin and destination description block that this
        // screen does not show.
        binding.carpoolTicketInfoLayout.carpoolTicketItemOriginDestinationDescriptionLayout.gone()
        binding.carpoolTicketCarText.text = ticket.driver.vehicle.model
        with(binding.carpoolTicketCarPlateLayout) {
            // Both plate kinds fill the same four fields from the same properties; only the order
            // of the assignments differs.
            when (val plateNumber = ticket.driver.vehicle.plateNumber) {
                is LicencePlateNumber.Normal -> {
                    plateCityPart.text = plateNumber.provinceCode.toLocaleDigits()
                    disabledPlateFirstPart.text = plateNumber.firstPart.toLocaleDigits()
                    disabledPlateSecondPart.text = plateNumber.secondPart.toLocaleDigits()
                    disabledPlateLetterPart.text = plateNumber.letter.toLocaleDigits()
                }

                is LicencePlateNumber.PublicTransport -> {
                    disabledPlateFirstPart.text = plateNumber.firstPart.toLocaleDigits()
                    disabledPlateSecondPart.text = plateNumber.secondPart.toLocaleDigits()
                    plateCityPart.text = plateNumber.provinceCode.toLocaleDigits()
                    disabledPlateLetterPart.text = plateNumber.letter.toLocaleDigits()
                }
            }
        }

        binding.carpoolTicketItems.itemCarpoolTicketPrice.carpoolTicketPairFirst.text = getString(R.string.pay_cost)
        binding.carpoolTicketItems.itemCarpoolTicketPrice.carpoolTicketPairSecond.text =
            "${ticket.price.toLocaleDigits(true)} ${getString(R.string.toman_only)}"
        // Cleared first because bindTicket runs on every SuccessState, and re-adding rows would
        // otherwise repeat each code.
        binding.carpoolTicketItems.itemCarpoolTicketTickets.removeAllViews()
        val layoutInflater = LayoutInflater.from(requireContext())
        // Each code becomes one inflated row labelled with its 1-based position, e.g. codes ["X",
        // "Y"] give rows formatted with 1 and 2; the rows are added after the whole list is built.
        ticket.ticketCodes.mapIndexed { index, code ->
            layoutInflater.inflate(R.layout.item_carpool_ticket_pair, binding.carpoolTicketItems.itemCarpoolTicketTickets, false)
                .apply {
                    taggedHolder { CarpoolTicketPairBinding.bind(this) }.apply {
                        carpoolTicketPairFirst.text = getString(R.string.ticket_code_formatted, index + 1)
                        carpoolTicketPairSecond.text = code
                    }
                }
        }.forEach {
            binding.carpoolTicketItems.itemCarpoolTicketTickets.addView(it)
        }
        // The cancel destination receives only the ticket id, not the ticket object.
        binding.carpoolTicketCancelText.setSafeOnClickListener {
            findNavController().navigate(CarpoolTicketFragmentDirections.actionCarpoolTicketToCancel(ticket.id))
        }
        binding.carpoolTicketCancelText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            VectorDrawableCompat.create(
                resources,
                R.drawable.ic_carpool_cancel_orange,
                null
            ), null, null, null
        )
        binding.carpoolTicketCancelText.compoundDrawablePadding = getImperativeUiDp(8)
        binding.carpoolTicketCallText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            VectorDrawableCompat.create(
                resources,
                R.drawable.ic_call_orange,
                null
            ), null, null, null
        )
        binding.carpoolTicketCallText.compoundDrawablePadding = getImperativeUiDp(8)
        // The description text is shown only when the ticket has one; otherwise its visibility
        // stays as the layout sets it.
        ticket.description?.let {
            binding.carpoolTicketOriginLocationDescriptionText.visible()
            binding.carpoolTicketOriginLocationDescriptionText.text = it
        }
        showOriginStation(ticket)
        binding.carpoolTicketDriverText.text = ticket.driver.fullName
        // Listeners are set again on each bind, so they always use the ticket from the latest
        // SuccessState.
        binding.carpoolTicketCallText.setOnClickListener {
            callDriver(ticket, it)
        }
        binding.carpoolTicketNavigationText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            VectorDrawableCompat.create(
                resources,
                R.drawable.ic_forward,
                null
            ),
            null
        )
        binding.carpoolTicketNavigationText.compoundDrawablePadding = getImperativeUiDp(8)
        binding.carpoolTicketNavigationText.setOnClickListener {
            openNavigation(ticket, it)
        }
    }
}
