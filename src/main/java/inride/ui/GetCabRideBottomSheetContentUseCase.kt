/*
 * Builds the ordered item list for a cab ride's in-ride bottom sheet. execute combines the ride
 * and active-safety flows into a StateFlow. An in-progress safety session replaces the normal
 * layout with a safety-led one; otherwise the status-based list inherited from RideItemsProvider
 * is used. Optional rows are produced as nulls, dropped by listOfNotNull, and the rest are spread
 * into a persistent list.
 */
package inride.ui

import app.bottomsheet.guide.InRideItem
import app.config4.GetAppConfigUseCase
import app.safety2.ActiveSafetyStore
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ride.mapping2.GetRideUseCase
import ride.presentation.RideItemsProvider
import ride.presentation.RideServiceTextProvider
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Open so its item builders can be overridden; rideServiceTextProvider and getAppConfigUseCase go
 * to the base class and are reached through its members.
 */
open class GetCabRideBottomSheetContentUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val safetyDataStore: ActiveSafetyStore,
    rideServiceTextProvider: RideServiceTextProvider,
    getAppConfigUseCase: GetAppConfigUseCase,
) : RideItemsProvider(rideServiceTextProvider, getAppConfigUseCase) {
    /**
     * Sharing starts lazily on the first collector and lives in the given scope.
     */
    override fun execute(coroutineScope: CoroutineScope): StateFlow<ImmutableList<InRideItem>> {
        val ride = getRideUseCase.getRide()
        val safety = safetyDataStore.safetyFlow()

        // Pairs the latest ride and safety values so the map below sees both, and a new value from
        // either rebuilds the list.
        return ride.combine(safety) { rideVal, safetyVal ->
            rideVal to safetyVal
        }.map { (rideVal, safetyVal) ->
            when (rideVal) {
                // With no ride the sheet shows an empty list, whatever the safety state.
                null -> persistentListOf()
                else -> getItemsForSafety(safetyVal, rideVal)
            }
        }.stateIn(
            coroutineScope,
            SharingStarted.Lazily,
            initialValue = getItemsForSafety(safety.value, ride.value),
        )
    }

    /**
     * Always returns the add-waiting-time row, so listOfNotNull never drops it from the lists
     * below.
     */
    override fun getAddWaitingTimeItemOrNull(): InRideItem.RideOptionRowItem.AddWaitingTimeRow? =
        InRideItem.RideOptionRowItem.AddWaitingTimeRow

    /**
     * Onboard layout: the spacer appears only when the penalty notice is enabled and the tip row
     * only when getTipItemOrNull returns one; other items keep this fixed order.
     */
    override fun getItemsForOnBoardStatus(): ImmutableList<InRideItem> = persistentListOf(
        *listOfNotNull(
            InRideItem.EmptyItem,
            if (isInRidePenaltyNoticeEnabled()) InRideItem.SpacerItem else null,
            InRideItem.NoticeItem,
            InRideItem.PlaceholderItem,
            InRideItem.TitleOnlyItem,
            InRideItem.FooterItem,
            InRideItem.DividerItem,
            InRideItem.HeaderItem.RideDetail(rideServiceTextProvider.rideDetailsTitle),
            InRideItem.BannerItem,
            InRideItem.DividerItem,
            InRideItem.HeaderItem.RideOption(rideServiceTextProvider.rideOptionsTitle),
            getAddWaitingTimeItemOrNull(),
            getTipItemOrNull(),
            InRideItem.RideOptionRowItem.ShareRide(rideServiceTextProvider.shareRideTitle),
            InRideItem.RideOptionRowItem.VoucherRow,
        ).toTypedArray()
    )

    /**
     * Safety takes priority over ride status: a status of "IN_PROGRESS" gives the safety layout
     * even during an onboard ride, while null safety or any other status falls through to the
     * ride-status list.
     */
    fun getItemsForSafety(safety: ActiveSafety?, ride: Ride?): ImmutableList<InRideItem> {
        return if (safety != null && safety.status == "IN_PROGRESS") {
            getItemsForInProgressSafety(safety)
        } else {
            // A null ride passes a null status to the inherited mapping.
            getItemsForRideStatus(ride?.status)
        }
    }

    fun getItemsForInProgressSafety(
        safety: ActiveSafety,
    ): ImmutableList<InRideItem> {
        // A missing config or safety config counts as chat disabled.
        val chatEnable = getAppConfigUseCase.execute().value?.safetyConfig?.chatEnable ?: false

        return if (chatEnable) {
            // With chat on, the shortcut's chat availability depends on whether a chat room id
            // exists, ride details come before the notice, and no ride option rows are shown.
            persistentListOf(
                *listOfNotNull(
                    InRideItem.EmptyItem,
                    InRideItem.FooterItem,
                    InRideItem.DividerItem,
                    InRideItem.SafetyShortcut(safety.chatRoomId != null),
                    InRideItem.DividerItem,
                    InRideItem.HeaderItem.RideDetail(rideServiceTextProvider.rideDetailsTitle),
                    InRideItem.BannerItem,
                    InRideItem.DividerItem,
                    if (isInRidePenaltyNoticeEnabled()) InRideItem.SpacerItem else null,
                    InRideItem.NoticeItem,
                ).toTypedArray()
            )
        } else {
            // With chat off, the shortcut marks chat unavailable, the notice comes before ride
            // details, and the ride option rows follow without a tip row.
            persistentListOf(
                *listOfNotNull(
                    InRideItem.EmptyItem,
                    InRideItem.FooterItem,
                    InRideItem.DividerItem,
                    InRideItem.SafetyShortcut(isChatAvailable = false),
                    InRideItem.DividerItem,
                    if (isInRidePenaltyNoticeEnabled()) InRideItem.SpacerItem else null,
                    InRideItem.NoticeItem,
                    InRideItem.DividerItem,
                    InRideItem.HeaderItem.RideDetail(rideServiceTextProvider.rideDetailsTitle),
                    InRideItem.BannerItem,
                    InRideItem.DividerItem,
                    InRideItem.HeaderItem.RideOption(rideServiceTextProvider.rideOptionsTitle),
                    getAddWaitingTimeItemOrNull(),
                    InRideItem.RideOptionRowItem.ShareRide(rideServiceTextProvider.shareRideTitle),
                    InRideItem.RideOptionRowItem.VoucherRow,
                ).toTypedArray()
            )
        }
    }
}
