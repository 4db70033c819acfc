package ride.presentation

import app.bottomsheet.guide.GallaRoItem
import app.bottomsheet.guide.GallaRoItem.BannerItem
import app.bottomsheet.guide.GallaRoItem.DividerItem
import app.bottomsheet.guide.GallaRoItem.EmptyItem
import app.bottomsheet.guide.GallaRoItem.FooterItem
import app.bottomsheet.guide.GallaRoItem.HeaderItem.RideDetail as RideDetailHeader
import app.bottomsheet.guide.GallaRoItem.HeaderItem.RideOption as RideOptionHeader
import app.bottomsheet.guide.GallaRoItem.NoticeItem
import app.bottomsheet.guide.GallaRoItem.RideOptionRowItem.AddWaitingTimeRow
import app.bottomsheet.guide.GallaRoItem.RideOptionRowItem.CancelRide as CancelRideRow
import app.bottomsheet.guide.GallaRoItem.RideOptionRowItem.QuateVik as QuateVikRow
import app.bottomsheet.guide.GallaRoItem.RideOptionRowItem.TipRow
import app.bottomsheet.guide.GallaRoItem.RideOptionRowItem.VoucherRow
import app.bottomsheet.guide.GallaRoItem.SpacerItem
import app.bottomsheet.guide.GallaRoItem.TitleOnlyItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.config4.GetAppConfigUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * Builds the in-ride bottom sheet items for the current ride status.
 */
abstract class RideItemsProvider(
    val rideServiceTextProvider: RideServiceTextProvider,
    val getAppConfigUseCase: GetAppConfigUseCase
) {
    abstract fun execute(coroutineScope: CoroutineScope): StateFlow<ImmutableList<GallaRoItem>>

    private enum class RidePhase {
        Assigned, Arrived, OnBoard
    }

    /**
     * Only assigned, arrived and on-board map to a phase; every other status gives null.
     */
    private fun RideStatus.toRidePhase(): RidePhase? {
        return when (this) {
            RideStatus.DRIVER_ASSIGNED -> RidePhase.Assigned
            RideStatus.DRIVER_ARRIVED -> RidePhase.Arrived
            RideStatus.ON_BOARD -> RidePhase.OnBoard
            else -> null
        }
    }

    /**
     * A null status or one outside the three phases yields an empty list.
     */
    fun getItemsForRideStatus(rideStatus: RideStatus?): ImmutableList<GallaRoItem> {
        return when (rideStatus?.toRidePhase()) {
            RidePhase.Assigned -> getItemsForAssignedStatus()
            RidePhase.Arrived -> getItemsForArrivedStatus()
            RidePhase.OnBoard -> getItemsForOnBoardStatus()
            else -> persistentListOf()
        }
    }

    /**
     * A missing config, BNPL section or flag counts as disabled.
     */
    fun isGallaRoPenaltyNoticeEnabled(): Boolean =
        getAppConfigUseCase.execute().value?.bnplConfig?.gallaRoPenaltyNotice == true

    /**
     * By default the arrived phase shows exactly the assigned-phase items.
     */
    open fun getItemsForArrivedStatus(): ImmutableList<GallaRoItem> {
        return getItemsForAssignedStatus()
    }

    open fun getItemsForAssignedStatus(): ImmutableList<GallaRoItem> {
        // The config is read once per call, so the spacer reflects the flag at build time.
        val penaltyNoticeEnabled = isGallaRoPenaltyNoticeEnabled()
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
                QuateVikRow(
                    title = rideServiceTextProvider.quateVikTitle
                ),
                VoucherRow,
            ).toTypedArray()
        )
    }

    abstract fun getItemsForOnBoardStatus(): ImmutableList<GallaRoItem>

    /**
     * Returning null leaves the waiting-time row out of the assigned list.
     */
    abstract fun getAddWaitingTimeItemOrNull(): AddWaitingTimeRow?
    fun getTipItemOrNull(): TipRow? {
        // A missing config or tip section counts as disabled, so no tip row is shown.
        val isEnable = getAppConfigUseCase.execute().value?.tipConfig?.enabled ?: false
        return if (isEnable) TipRow else null
    }
}
