package taxi.tap30.passenger.ui.controller.ride

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentContainerView

import databinding.InRideSafetySectionBinding
import databinding.InRideSafetyV3SectionBinding
import databinding.InRideShareRideReminderSectionBinding
import databinding.SafetyMessageBinding
import databinding.ScreenInRideBinding

import fare.FareController

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import ride.RideDetailsProvider
import ride.RideTripPresenter

import rideinfo.RideInfoPresenter

import ridemode.RideScreenStateViewModel
import ridemode.RideStateStore

import ridequestion.RideQuestionView

import ridetip.RideTipController

import sharereminder.ShareRideReminderViewModel

import sheet.SheetPresenter

import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRideViewModel

import tipping.TippingController

import ym.c2_2

class InRideLegacyScreen : InRideScreen(), Parcelable {

    val viewBinding: ScreenInRideBinding by viewBinding<InRideLegacyScreen, ScreenInRideBinding>()

    /**
     * The binding is read again on every access instead of being stored in a field, so each read
     * goes through the current viewBinding.
     */
    val map: FragmentContainerView get() = viewBinding.map

    val rideQuestionView: RideQuestionView get() = viewBinding.header.rideQuestionView

    var hasShownReminder = false

    val shareRideReminderStore by inject<ShareRideReminderViewModel>()

    fun observeShareRideReminders() {
        subscribe(shareRideReminderStore) {
            it.shareRideReminders.onLoad { }
        }
    }

    val screenName: String
        get() = "TipScreen"

    var locationJob: c2_2? = null
    /**
     * These getters read delegates declared further down. That is safe because a getter body only
     * runs on access, after all initializers have finished. Koin's inject is lazy, so the first
     * read is what resolves the instance.
     */
    val rideScreenState: RideScreenStateViewModel get() = paymentBadgeDelegate.value
    val fareControllerView: FareController get() = fareController.value

    fun refreshRideState() {
        expandBottomSheet()
    }
    val rideStateStore: RideStateStore get() = activeRideDelegate2.value
    val rideInfoPresenter: RideInfoPresenter get() = driverDelegate.value
    val sheetPresenter: SheetPresenter get() = sheetPresenterDelegate.value
    val rideTripPresenter: RideTripPresenter get() = rideTripPresenter2.value
    val inRideSafetySection: InRideSafetySectionBinding get() = viewBinding.bottomSheetRelated.inRideSafetySection
    val tippingController: TippingController get() = lazyTippingController.value
    val safetyMessage: SafetyMessageBinding get() = driverInfoBinding.safetyMessage

    var activeDialog: Dialog? = null

    fun showDeeplinkFragment() {
        rideModeViewModel.showFragment(requireActivity(), DeepLinkDestination.FragmentTarget)
    }

    var animator: ValueAnimator? = null

    val safetyV2Presenter: SafetyRideViewModel get() = activeRideFeature.value

    val gallaRoSafetyV3Section: InRideSafetyV3SectionBinding
        get() = bottomSheetRelatedBinding.gallaRoSafetyV3Section

    val gallaRoQuateVikReminderSection: InRideShareRideReminderSectionBinding
        get() = bottomSheetRelatedBinding.gallaRoQuateVikReminderSection

    val rideDetailsProvider: RideDetailsProvider get() = bottomSheetBindingHolder.value

    val rideTipController: RideTipController get() = cancelDialogDelegate.value
    /**
     * Starts at 0f and is the only state carried through writeToParcel.
     */
    var savedPeekOffset: Float = 0f
    val rideTripPresenter2 = inject<RideTripPresenter>()

    /**
     * Widget Controllers
     */
    val fareController = inject<FareController>()
    val activeRideDelegate2 = inject<RideStateStore>()
    val driverDelegate = inject<RideInfoPresenter>()
    val activeRideFeature = inject<SafetyRideViewModel>()
    val cancelDialogDelegate = inject<RideTipController>()

    /**
     * This screen is handed to Koin as a definition parameter, so the RideScreenStateViewModel it
     * builds receives this instance. The other injections take no parameters.
     */
    val paymentBadgeDelegate = inject<RideScreenStateViewModel> {
        parametersOf(this@InRideLegacyScreen)
    }

    val bottomSheetBindingHolder = inject<RideDetailsProvider>()
    val sheetPresenterDelegate = inject<SheetPresenter>()
    val lazyTippingController = inject<TippingController>()

    /**
     * Only savedPeekOffset goes into the parcel. The injected delegates and view bindings are not
     * written, so they are built again after a restore. Whatever reads the parcel back must read a
     * single float in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(savedPeekOffset)
    }

    companion object CREATOR : Parcelable.Creator<InRideLegacyScreen> {
        override fun createFromParcel(parcel: Parcel): InRideLegacyScreen {
            return InRideLegacyScreen().apply { savedPeekOffset = parcel.readFloat() }
        }

        /**
         * Part of the Parcelable.Creator contract; every slot starts as null.
         */
        override fun newArray(size: Int): Array<InRideLegacyScreen?> {
            return arrayOfNulls(size)
        }
    }

    data class RideStatusInfo(
        val title: String,
        val description: String?,
        val titleColor: Int
    )

    /**
     * Sealed, so a `when` over RideStatus2 with both subtypes needs no else branch.
     */
    sealed class RideStatus2 {
        data class ForwardDriverIsComingRideStatus(
            val rideStatusInfo: RideStatusInfo,
            val driverArrivalEstimation: Int
        ) : RideStatus2()

        data class ForwardDriverIsGettingOff(
            val rideStatusInfo: RideStatusInfo,
            val driverArrivalEstimation: Int
        ) : RideStatus2()
    }
}
