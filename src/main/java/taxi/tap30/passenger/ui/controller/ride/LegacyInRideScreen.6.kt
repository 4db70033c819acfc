package taxi.tap30.passenger.ui.controller.ride

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import bt.inRideSettingsButtonClicked
import bt.inRideVoucherButtonClicked
import bt.log
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cs.getDrawableCompat
import ds.gone
import ds.visible
import eb0.ShareRideViewState
import i70.RideViewModel
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestinations
import uh0.getStatusBarHeight

// Members used here that the rest of the class declares:
//   val viewBinding: ScreenGallaRoBinding
//   fun onPrepareView(view: View)
//   fun showSafetyBottomSheet()
//   fun openSafetySheet()
//   fun refreshRideState()
//   fun quateVik()
//   fun onDriverCallClicked()
//   fun showBottomSheetIfNeeded()
//   fun showLinePriceInfoSheet()
//   fun showDriverHearingImpaired(phoneNumber: String?, chatEnabled: Boolean)
//   fun hideDriverInfoAnonymousCallLayout()
//   fun showDriverInfo()
//   fun hideRideSettings()
//   fun cancelPendingJob()
//   fun setupInRideTopView()
//   fun getBottomSheetBehavior(): BottomSheetBehavior<ConstraintLayout>
//   fun getBottomSheet(): GallaRoBottomSheetBinding
//   fun getBottomSheetRelated(): GallaRoBottomSheetRelatedBinding
//   fun getDriverInfo(): DriverInfoBinding
//   fun getPrice(): PaymentSectionBinding
//   fun getInRideSafetyV3Section(): SafetyBinding
//   fun getInRideShareRideReminderSection(): QuateVikReminderBinding
class LegacyInRideScreen : InRideScreen(), Parcelable {
    @JvmField
    var forceExpanded = false

    @JvmField
    var currentRide: Ride? = null

    @JvmField
    var cachedMarginValue: Int? = null

    private var defaultCallDriverTextColors: ColorStateList? = null

    // Initialized by the constructors.
    @JvmField
    val newsBinding: Lazy<*>

    // Initialized by the constructors.
    @JvmField
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback

    /**
     * Several views share one action: both tip containers open the tip page, three safety views
     * open the legacy sheet, and both the sheet container and its handle refresh the ride state.
     */
    fun setUpClickListeners() {
        with(viewBinding) {
            val driverInfo = getDriverInfo()
            val bottomSheet = getBottomSheet()

            bottomSheetRelated.gallaRoEditTipContainer.setSafeOnClickListener {
                openTipPage()
            }

            bottomSheetRelated.gallaRoAddTipContainer.setSafeOnClickListener {
                openTipPage()
            }

            bottomSheetRelated.inRideSafetySection.fabInRideSafety.setSafeOnClickListener {
                showSafetyBottomSheet()
            }

            bottomSheet.inRideSafetyButton.setSafeOnClickListener {
                showSafetyBottomSheet()
            }

            bottomSheetRelated.inRideSafetySection.cardviewInRideSafetyfullview.setSafeOnClickListener {
                showSafetyBottomSheet()
            }

            bottomSheet.inRideSafetyV2Button.setSafeOnClickListener {
                openSafetySheet()
            }

            driverInfo.driverInfoMessageDriverLayout.setSafeOnClickListener {
                onDriverMessageClicked()
            }

            bottomSheet.gallaRoBottomSheetContainer.setSafeOnClickListener {
                refreshRideState()
            }

            bottomSheetRelated.inRideBottomSheetHandle.setSafeOnClickListener {
                refreshRideState()
            }
            getInRideShareRideReminderSection().fabInRideShareridereminder.setSafeOnClickListener {
                quateVik()
            }
            driverInfo.driverInfoAnonymousCallLayout.setSafeOnClickListener {
                onDriverCallClicked()
            }

            driverInfo.driverInfoContainerLayout.setSafeOnClickListener {
                showBottomSheetIfNeeded()
            }

            getPrice().inRideChangePaymentToCashButton.setSafeOnClickListener {
                openChangePaymentScreen()
            }

            linePriceLayout.root.setSafeOnClickListener {
                showLinePriceInfoSheet()
            }

            // Tapping the dimmed background behind an expanded sheet collapses it. This is the
            // only listener here set with plain setOnClickListener.
            rideBottomSheetBackground.setOnClickListener {
                getBottomSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
            }

            increaseCreditButton.setSafeOnClickListener {
                openChangePaymentScreen()
            }

            driverInfo.showSettingsLayout.setSafeOnClickListener {
                log(inRideSettingsButtonClicked)
                // The settings screen needs the active ride. If the view state has no ride data,
                // the tap is logged but nothing opens.
                val ride = (getRideViewModel().currentState as RideViewModel.RideViewState).activeRide.data
                if (ride != null) {
                    taxi.tap30.passenger.FragmentActivity.showFragment(
                        requireActivity(),
                        DeepLinkDestinations.RideSettingsDestination(ride)
                    )
                }
            }
            driverInfo.showDiscountLayout.setSafeOnClickListener {
                log(inRideVoucherButtonClicked)
                taxi.tap30.passenger.FragmentActivity.showFragment(
                    requireActivity(),
                    DeepLinkDestinations.VoucherDestination
                )
            }
        }
    }

    override fun prepareView(view: View) {
        super.prepareView(view)
        viewBinding.run {
            // The status bar height is read again on every prepareView call and kept in
            // cachedMarginValue.
            cachedMarginValue = getStatusBarHeight(resources)
            onPrepareView(view)
            // The same bottomSheetCallback instance is added each time prepareView runs.
            getBottomSheetBehavior().addBottomSheetCallback(bottomSheetCallback)
            setupInRideTopView()
            // Ride settings start hidden and driver info starts shown on every prepare.
            hideRideSettings()
            showDriverInfo()
        }
    }

    fun setRide(ride: Ride?) {
        currentRide = ride
        ride?.let {
            hideDriverInfoAnonymousCallLayout()
        } ?: kotlin.run { hideDriverInfoAnonymousCallLayout() }
    }

    /**
     * Two call buttons, the older layout and the newer icon, are always switched together so they
     * show the same mode. Hearing-impaired mode routes taps to showDriverHearingImpaired and dims
     * the old label. Otherwise taps go to phoneCall.
     */
    fun updateDriverCallButtons(showHearingImpaired: Boolean, driverCellPhone: String?) {
        if (showHearingImpaired) {
            getDriverInfo().apply {
                driverInfoCallDriverLayout.setSafeOnClickListener {
                    // The chat flag is read when the button is tapped, not when it is bound, so
                    // later chat changes are respected.
                    showDriverHearingImpaired(
                        driverCellPhone, getPassengerChatViewModel().currentState.isChatEnabled
                    )
                }
                driverInfoCallDriverIcon.setImageDrawable(
                    requireContext().getDrawableCompat(R.drawable.ic_deaf_new)
                )
                if (defaultCallDriverTextColors == null) {
                    defaultCallDriverTextColors = driverInfoCallDriverText.textColors
                }
                driverInfoCallDriverText.setTextColor(resources.getColor(R.color.disableColor))
                newDriverInfoCallDriverLayout.setSafeOnClickListener {
                    showDriverHearingImpaired(
                        driverCellPhone,
                        getPassengerChatViewModel().currentState.isChatEnabled
                    )
                }
                newDriverInfoCallDriverLayout.setImageDrawable(
                    requireContext().getDrawableCompat(R.drawable.ic_call_slash_fill_new)
                )
            }
        } else {
            getDriverInfo().apply {
                driverInfoCallDriverLayout.setSafeOnClickListener {
                    phoneCall()
                }
                driverInfoCallDriverIcon.setImageDrawable(
                    requireContext().getDrawableCompat(R.drawable.ic_call_new)
                )
                defaultCallDriverTextColors?.let { driverInfoCallDriverText.setTextColor(it) }
                newDriverInfoCallDriverLayout.setSafeOnClickListener {
                    phoneCall()
                }
                newDriverInfoCallDriverLayout.setImageDrawable(
                    requireContext().getDrawableCompat(R.drawable.ic_call_fill_new)
                )
            }
        }
    }

    /**
     * While safety is in progress, the V3 fab shows a progress label, the add-tip entry is hidden
     * and the share-ride card is shown instead.
     */
    override fun showSafetyInProgress() {
        super.showSafetyInProgress()
        getInRideSafetyV3Section().run {
            safetyV3SafetyFab.isInProgress(true)
            safetyV3SafetyFab.setText(getString(R.string.safety_in_progress))
        }
        cancelPendingJob()
        getBottomSheetRelated().gallaRoAddTipContainer.gone()

        getBottomSheetRelated().inRideShareRideCardContainer.visible()
        // The share text is read from the share-ride state when the card is tapped. It is sent as
        // plain text through the system chooser, which has no title.
        getBottomSheetRelated().inRideShareRideCardContainer.setSafeOnClickListener {
            (getShareRideViewModel().currentState as ShareRideViewState.Loaded).shareRideText.onLoad { text ->
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, text)
                        },
                        null
                    )
                )
            }
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<LegacyInRideScreen> {
        override fun createFromParcel(parcel: Parcel): LegacyInRideScreen = LegacyInRideScreen()

        /**
         * The array starts with every slot null. The platform fills it from the parcel.
         */
        override fun newArray(size: Int): Array<LegacyInRideScreen?> = arrayOfNulls(size)
    }
}
