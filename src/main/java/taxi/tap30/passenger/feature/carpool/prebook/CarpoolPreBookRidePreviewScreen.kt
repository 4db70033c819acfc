package taxi.tap30.passenger.feature.carpool.prebook

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import taxi.tap30.common.state.ErrorState
import taxi.tap30.common.state.LoadingState
import taxi.tap30.common.state.SuccessState
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.CarpoolNavigator
import taxi.tap30.passenger.CarpoolTicketRidePreviewNto
import taxi.tap30.passenger.Step
import taxi.tap30.passenger.SubmitButtonViewModel
import analytics4.log
import taxi.tap30.passenger.error.mapper.error
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.carpool.Carpool
import taxi.tap30.passenger.feature.carpool.CarpoolAnalyticsEvents
import taxi.tap30.passenger.feature.carpool.CarpoolDateAdapter
import taxi.tap30.passenger.feature.carpool.CarpoolInfo
import taxi.tap30.passenger.feature.carpool.R
import taxi.tap30.passenger.feature.carpool.carpoolConfirmEvent
import taxi.tap30.passenger.feature.carpool.carpoolDateNumberOfPassengerChangeEvent
import taxi.tap30.passenger.feature.carpool.carpoolDatePickerSelectEvent
import taxi.tap30.passenger.feature.carpool.databinding.FragmentCarpoolTicketReserveRidePreviewBinding
import taxi.tap30.passenger.feature.carpool.reserve.CarpoolPreBookViewModel
import taxi.tap30.passenger.feature.carpool.reserve.CarpoolPreviewArgs
import taxi.tap30.passenger.feature.carpool.reserve.CarpoolReserveException
import taxi.tap30.passenger.feature.guide.navigation.CarpoolGuideDirections
import app.datetime.format.getOpenUrlIntent
import app.datetime.format.startActivityIfExists
import taxi.tap30.passenger.pricing.CarpoolPriceType
import taxi.tap30.passenger.ridepreview.binding.RidePreviewSelectedItemBinding
import taxi.tap30.passenger.ridepreview.item.RidePreviewItem
import taxi.tap30.passenger.ridepreview.item.RidePreviewPrice
import taxi.tap30.passenger.ridepreview.item.RidePreviewSelectedBinder
import taxi.tap30.passenger.submit.SubmitButtonAction
import taxi.tap30.passenger.submit.SubmitButtonData
import taxi.tap30.ui.widget.CarpoolDateScrollListener
import taxi.tap30.ui.widget.CarpoolDateSnapHelper
import core.ui.extension.gone
import taxi.tap30.ui.widget.extensions.visible

/**
 * A simple view to pick the date of the Carpool.
 */
class CarpoolPreBookRidePreviewScreen : BaseFragment() {
    override val layoutId = R.layout.fragment_carpool_ticket_reserve_ride_preview
    private val viewBinding by viewBound(FragmentCarpoolTicketReserveRidePreviewBinding::bind)
    private val carpoolViewModel by viewModel<CarpoolPreBookViewModel>()
    private val submitViewModel by inject<SubmitButtonViewModel>()
    private val navigator by inject<CarpoolNavigator>()
    private lateinit var ridePreviewItemBinding: RidePreviewSelectedItemBinding
    private lateinit var snapHelper: CarpoolDateSnapHelper
    private lateinit var adapter: CarpoolDateAdapter
    private lateinit var args: CarpoolPreviewArgs
    private val defaultArgs by navArgs<CarpoolPreviewArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CarpoolDateAdapter()
        snapHelper = CarpoolDateSnapHelper()
        // When an arguments bundle is present, its "param" entry is read and cast directly; the
        // navArgs value is used only when there is no bundle at all.
        args = arguments?.run {
            CarpoolPreviewArgs(getSerializable("param") as CarpoolTicketRidePreviewNto)
        } ?: defaultArgs
    }

    override fun onResume() {
        super.onResume()
        // This is reset on every resume so that submit clicks route back to this screen after
        // another step has taken over the button.
        submitViewModel.setCurrentStep(Step.CARPOOL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        log(CarpoolAnalyticsEvents.hamkhatRidePreview)
        navigator.updateCarpoolDetail(Unit)

        ridePreviewItemBinding = RidePreviewSelectedItemBinding(view)
        RidePreviewSelectedBinder().viewCreated(
            viewBinding.torvaVexSelected,
            carpoolViewModel.carpoolInfo.map {
                // A null carpoolInfo maps to a null preview item.
                it?.toRidePreviewItem()
            },
            viewLifecycleOwner
        )

        view.findViewById<ImageView>(R.id.torvaVexSelectedItemGuideImageView)
            .setOnClickListener(::onGuideClick)

        submitViewModel.updateSubmitButtonData(SubmitButtonData(args.param.title))
        // Only the fields Carpool needs are copied from the navigation payload into the date
        // adapter.
        adapter.updateAdapter(args.param.carpools.map {
            Carpool(it.carpoolId, it.serverTimeStamp, it.remaining, it.price)
        })

        log(carpoolDatePickerSelectEvent)

        carpoolViewModel.reserveState.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    is LoadingState -> {
                        submitViewModel.updateSubmitButtonData(SubmitButtonData("", true))
                    }
                    is SuccessState -> {
                        submitViewModel.updateSubmitButtonData(
                            SubmitButtonData(
                                args.param.title,
                                false
                            )
                        )
                    }
                    is ErrorState -> {
                        submitViewModel.updateSubmitButtonData(
                            SubmitButtonData(
                                args.param.title,
                                false
                            )
                        )
                        // A reservation-specific failure closes this screen before the error
                        // message is shown.
                        if (it.throwble is CarpoolReserveException) {
                            findNavController().popBackStack()
                        }
                        // Falls back to a generic message when the error mapper yields no message.
                        showError(error(it.throwble)?.message ?: getString(R.string.unknown_error))
                    }
                }
            }
        })

        // This action is shared by the full-capacity state and by every requestCap outcome, so the
        // button always triggers the same capacity request for the currently centred date.
        val submitToDemandCapacityAction: () -> Unit = {
            log(CarpoolAnalyticsEvents.hamkhatDemandCapacity)
            carpoolViewModel.requestCap(
                adapter.getSelectedCarpool().carpoolId,
                args.param.origin,
                args.param.destinations,
                System.currentTimeMillis()
            )
        }

        carpoolViewModel.carpoolInfo.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // A max of zero means no seats remain for this date. The submit button switches to
                // the demand-capacity action, both counter buttons are locked, and the price texts
                // are hidden.
                if (it.max == 0) {
                    log(CarpoolAnalyticsEvents.hamkhatViewFullCapacity)
                    submitViewModel.updateSubmitButtonData(
                        SubmitButtonAction(
                            true,
                            submitToDemandCapacityAction
                        )
                    )
                    disableButton(viewBinding.carpoolPreBookTorvaVexButtonMinus)
                    disableButton(viewBinding.carpoolPreBookTorvaVexButtonPlus)
                    ridePreviewItemBinding.torvaVexSelectedItemPassengerShareTextView.gone()
                    ridePreviewItemBinding.currencyTextView.gone()
                    ridePreviewItemBinding.discountTextView.gone()
                } else {
                    // Submit is enabled only when at least one passenger is selected.
                    submitViewModel.updateSubmitButtonData(
                        SubmitButtonData(
                            args.param.title,
                            enabled = it.count > 0
                        )
                    )

                    // With a count of 1 the minus button is locked, so the UI never lets the count
                    // go below 1.
                    if (it.count == 1) {
                        disableButton(viewBinding.carpoolPreBookTorvaVexButtonMinus)
                    } else {
                        enableButton(viewBinding.carpoolPreBookTorvaVexButtonMinus)
                    }

                    // Plus stays enabled only while count is below max. For example, with max 3,
                    // plus is locked once count reaches 3.
                    if (it.count < it.max) {
                        enableButton(viewBinding.carpoolPreBookTorvaVexButtonPlus)
                    } else {
                        disableButton(viewBinding.carpoolPreBookTorvaVexButtonPlus)
                    }

                    ridePreviewItemBinding.torvaVexSelectedItemPassengerShareTextView.visible()
                    ridePreviewItemBinding.currencyTextView.visible()
                    ridePreviewItemBinding.discountTextView.visible()
                }
                viewBinding.carpoolPreBookTorvaVexImagePerson.setImageResource(
                    if (it.count > 1) {
                        R.drawable.ic_man_02
                    } else {
                        R.drawable.ic_man_01
                    }
                )
                viewBinding.carpoolPreBookTorvaVexTextPersonCount.text =
                    getString(R.string.person_count_formatted, it.count)
            }
        })

        carpoolViewModel.ticketReserveSubmit.observe(viewLifecycleOwner, Observer {
            // The outcomes are tried in order: a URL wins over an id. The toast shows only when
            // both url and id are null, because each let block returns a non-null value that stops
            // the elvis chain.
            it.url?.let {
                findNavController().popBackStack()
                val openUrlIntent = it.getOpenUrlIntent()
                val canOpen = requireActivity().startActivityIfExists(openUrlIntent)
                canOpen
            } ?: it.id?.let {
                navigator.navigate(CarpoolNavigator.Destination.Ticket(it))
                it
            } ?: Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
        })

        // Minus starts disabled until the first carpoolInfo arrives and sets the real state.
        disableButton(viewBinding.carpoolPreBookTorvaVexButtonMinus)
        viewBinding.carpoolPreBookTorvaVexRecyclerDate.adapter = adapter
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so it is cleared first. Keep this line before attachToRecyclerView.
        viewBinding.carpoolPreBookTorvaVexRecyclerDate.onFlingListener = null
        snapHelper.attachToRecyclerView(viewBinding.carpoolPreBookTorvaVexRecyclerDate)
        viewBinding.carpoolPreBookTorvaVexRecyclerDate.addOnScrollListener(
            CarpoolDateScrollListener(
                viewBinding.carpoolPreBookTorvaVexRecyclerDate.layoutManager!!,
                snapHelper
            ) {
                log(CarpoolAnalyticsEvents.hamkhatDatePicker)

                // The centre position must be updated before getSelectedCarpool is read. Otherwise
                // the view model receives the previously centred date.
                adapter.updateCenterPosition(it)
                carpoolViewModel.carpoolSelected(adapter.getSelectedCarpool())
            })

        viewBinding.carpoolPreBookTorvaVexButtonMinus.setOnClickListener(::onMinusClick)
        viewBinding.carpoolPreBookTorvaVexButtonPlus.setOnClickListener(::onPlusClick)

        carpoolViewModel.requestCap.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SuccessState -> {
                    // The action remains enabled after success, so the user can send the request
                    // again.
                    Toast.makeText(requireContext(), getString(R.string.capacity_success), Toast.LENGTH_SHORT).show()
                    submitViewModel.updateSubmitButtonData(
                        SubmitButtonAction(
                            true,
                            submitToDemandCapacityAction
                        )
                    )
                }
                is ErrorState -> {
                    // After a capacity request fails, the action is re-enabled so the user can
                    // retry.
                    submitViewModel.updateSubmitButtonData(
                        SubmitButtonAction(
                            true,
                            submitToDemandCapacityAction
                        )
                    )
                    Toast.makeText(requireContext(), getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
                }
                is LoadingState -> {
                    // The capacity action is disabled while a request is in flight, which prevents
                    // duplicate requests.
                    submitViewModel.updateSubmitButtonData(
                        SubmitButtonAction(
                            false,
                            submitToDemandCapacityAction
                        )
                    )
                }
            }
        })

        viewBinding.carpoolPreBookTorvaVexSuggestTimeText.setCompoundDrawablesWithIntrinsicBounds(
            VectorDrawableCompat.create(resources, R.drawable.ic_left_orange, null),
            null,
            null,
            null
        )

        viewBinding.carpoolPreBookTorvaVexSuggestTimeText.setOnClickListener(::onSuggestTimeClick)

        submitViewModel.submitButtonClickedEvents().observe(viewLifecycleOwner, Observer {
            // The submit button view model is shared across steps, so clicks are handled only
            // while the step set in onResume is CARPOOL. clickHandled then consumes the event so
            // it is not replayed.
            if (it != null && submitViewModel.currentStep() is Step.CARPOOL) {
                carpoolViewModel.submit(args.param.origin, args.param.destinations)
                log(carpoolConfirmEvent)
                submitViewModel.clickHandled()
            }
        })
    }

    private fun onSuggestTimeClick(view: View) {
        log(CarpoolAnalyticsEvents.hamkhatTimeOfferSelect)
        navigator.navigate(
            CarpoolNavigator.Destination.SuggestTime(
                args.param.origin,
                args.param.destinations.first()
            )
        )
    }

    private fun CarpoolInfo.toRidePreviewItem(): RidePreviewItem {
        return RidePreviewItem(
            title = args.param.listTitle,
            price = RidePreviewPrice(
                currentPrice = this.price.toLong() * count,
                passengerCount = count,
                discountPercentage = 0,
                priceBeforeDiscount = null,
                priceAfterDiscount = null,
                priceType = CarpoolPriceType.CERTAIN.name
            ),
            iconUrl = args.param.imageUrl,
            paidTitle = "",
            currencyTitle = args.param.currency
        )
    }

    private fun onGuideClick(view: View) {
        findNavController().navigate(CarpoolGuideDirections.actionToGuide(false))
    }

    private fun onMinusClick(view: View) {
        log(CarpoolAnalyticsEvents.hamkhatCountSelect)
        carpoolViewModel.minusPersonClicked()

        log(carpoolDateNumberOfPassengerChangeEvent)
    }

    private fun onPlusClick(view: View) {
        log(CarpoolAnalyticsEvents.hamkhatCountSelect)
        carpoolViewModel.plusPersonClicked()
        log(carpoolDateNumberOfPassengerChangeEvent)
    }

    /**
     * Returns true to mark the back press as consumed after popping this screen.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    /**
     * Disabled buttons are tinted with the disabled text colour, applied with SRC_IN.
     */
    private fun disableButton(button: ImageButton) {
        button.isEnabled = false
        button.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorTextDisabled
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Enabled buttons are tinted with the primary colour, applied with SRC_IN.
     */
    private fun enableButton(button: ImageButton) {
        button.isEnabled = true
        button.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            ), PorterDuff.Mode.SRC_IN
        )
    }

}
