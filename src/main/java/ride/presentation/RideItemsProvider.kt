/*
 * Builds the in-ride item list for a ride status by mapping the status to a private phase and
 * calling that phase's builder. A null status, or one outside the three phases, gives an empty
 * list. Arrived reuses the Assigned list unless a subclass overrides it, while OnBoard and the
 * waiting-time row are left to subclasses. Titles come from the injected text provider, and two
 * app config flags are read anew on every call.
 */
package ride.presentation

import app.bottomsheet.guide.InRideItem
import app.bottomsheet.guide.InRideItem.BannerItem
import app.bottomsheet.guide.InRideItem.DividerItem
import app.bottomsheet.guide.InRideItem.EmptyItem
import app.bottomsheet.guide.InRideItem.FooterItem
import app.bottomsheet.guide.InRideItem.HeaderItem.RideDetail as RideDetailHeader
import app.bottomsheet.guide.InRideItem.HeaderItem.RideOption as RideOptionHeader
import app.bottomsheet.guide.InRideItem.NoticeItem
import app.bottomsheet.guide.InRideItem.RideOptionRowItem.AddWaitingTimeRow
import app.bottomsheet.guide.InRideItem.RideOptionRowItem.CancelRide as CancelRideRow
import app.bottomsheet.guide.InRideItem.RideOptionRowItem.ShareRide as ShareRideRow
import app.bottomsheet.guide.InRideItem.RideOptionRowItem.TipRow
import app.bottomsheet.guide.InRideItem.RideOptionRowItem.VoucherRow
import app.bottomsheet.guide.InRideItem.SpacerItem
import app.bottomsheet.guide.InRideItem.TitleOnlyItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.config4.GetAppConfigUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.RideStatus

abstract class RideItemsProvider(
    val rideServiceTextProvider: RideServiceTextProvider,
    val getAppConfigUseCase: GetAppConfigUseCase
) {
    /**
     * Subclasses expose the item list as a StateFlow that runs within the given scope.
     */
    abstract fun execute(coroutineScope: CoroutineScope): StateFlow<ImmutableList<InRideItem>>

    private enum class RidePhase {
        Assigned, Arrived, OnBoard
    }

    /**
     * Only assigned, arrived and on-board statuses map to a phase; any other status maps to null.
     */
    private fun RideStatus.toRidePhase(): RidePhase? {
        return when (this) {
            RideStatus.DRIVER_ASSIGNED -> RidePhase.Assigned
            RideStatus.DRIVER_ARRIVED -> RidePhase.Arrived
            RideStatus.ON_BOARD -> RidePhase.OnBoard
            else -> null
        }
    }

    fun getItemsForRideStatus(rideStatus: RideStatus?): ImmutableList<InRideItem> {
        // A null status skips toRidePhase through the safe call and falls to the else branch.
        return when (rideStatus?.toRidePhase()) {
            RidePhase.Assigned -> getItemsForAssignedStatus()
            RidePhase.Arrived -> getItemsForArrivedStatus()
            RidePhase.OnBoard -> getItemsForOnBoardStatus()
            else -> persistentListOf()
        }
    }

    /**
     * Returns true only when the config, its bnplConfig and the flag are all present and the flag
     * is true; a missing value at any level counts as false.
     */
    fun isInRidePenaltyNoticeEnabled(): Boolean =
        getAppConfigUseCase.execute().value?.bnplConfig?.gallaRoPenaltyNotice == true

    open fun getItemsForArrivedStatus(): ImmutableList<InRideItem> {
        return getItemsForAssignedStatus()
    }

    /**
     * Items stay in the order written, and duplicates are kept, so DividerItem appears three
     * times; the spacer depends on the penalty flag, and the waiting-time row appears only when
     * the subclass returns one.
     */
    open fun getItemsForAssignedStatus(): ImmutableList<InRideItem> {
        val penaltyNoticeEnabled = isInRidePenaltyNoticeEnabled()
        // Items that are turned off come in as null and are left out
        return persistentListOf(
            *listOfNotNull(
                EmptyItem,
                FooterItem,
                DividerItem,
                if (penaltyNoticeEnabled) SpacerItem else null,
                NoticeItem,
                TitleOnlyItem,
                DividerItem,
                RideDetailHeader(
                    title = rideServiceTextProvider.rideDetailsTitle,
                ),
                BannerItem,
                DividerItem,
                RideOptionHeader(
                    title = rideServiceTextProvider.rideOptionsTitle
                ),
                CancelRideRow(
                    title = rideServiceTextProvider.cancelRideTitle
                ),
                getAddWaitingTimeItemOrNull(),
                ShareRideRow(
                    title = rideServiceTextProvider.shareRideTitle
                ),
                VoucherRow,
            ).toTypedArray()
        )
    }

    abstract fun getItemsForOnBoardStatus(): ImmutableList<InRideItem>

    /**
     * A null return leaves the waiting-time row out of the assigned list.
     */
    abstract fun getAddWaitingTimeItemOrNull(): AddWaitingTimeRow?
    fun getTipItemOrNull(): TipRow? {
        // A missing config or tipConfig counts as tips disabled.
        val isEnable = getAppConfigUseCase.execute().value?.tipConfig?.enabled ?: false
        return if (isEnable) TipRow else null
    }
}
