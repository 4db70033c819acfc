package app.home.usecase

import app.dispatch.map
import app.service.AppServiceFlowUseCase
import app.state3.CoreServiceProvider
import app.state3.BlockStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import ride.rating.RatingAction
import activerating.ActiveRatingProvider
import superApp.BlockState
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import ride.mapping2.GetRideUseCase
import app.view.util.isNotNull
import app.view.util.isNull

class HomeDestinationUseCase(
  private val getRideUseCase: GetRideUseCase,
  private val getSelectedServiceUseCase: AppServiceFlowUseCase,
  private val getActiveRatingUseCase: ActiveRatingProvider,
  private val getCurrentCoreService: CoreServiceProvider,
  private val blockDataStore: BlockStateHolder,
) {
  /**
   * A missing selection falls back to Cab, so an active rating is still looked up.
   */
  private fun AppServiceType?.orDefaultService() = this ?: AppServiceType.Tile.Cab
  /**
   * Rides are compared only by id and status, so changes to other fields do not re-emit.
   */
  private fun Ride?.toRideKey() = this?.id to this?.status

  /** Maps the active rating and block state into a single [RatingAction]. */
  fun resolveHomeDestination(
    activeRating: ActiveRating?,
    blockState: BlockState?,
  ): RatingAction? = when {
    // An active rating asks to rate its ride
    activeRating != null -> RatingAction.RateById(activeRating.rideId)
    // A block state skips
    blockState != null -> RatingAction.Skip
    else -> null
  }

  /**
   * transformLatest cancels the previous service's rating stream whenever the selected service
   * changes.
   */
  fun execute(): Flow<RatingAction?> = combine(
    getSelectedServiceUseCase.execute()
      .map { it.orDefaultService() }
      .transformLatest { service -> emitAll(getActiveRatingUseCase.getActiveRatingOf(service)) },
    getRideUseCase.getRide().distinctUntilChangedBy { it.toRideKey() },
    // A change of the block state emits too: a paid debt clears the Skip that was sent while blocked.
    blockDataStore.state,
  ) { activeRating, ride, blockState ->
    if (getCurrentCoreService.invoke().isNull()) return@combine RatingAction.Dismiss
    if (!ride.isNotNull() || ride?.status == RideStatus.FINISHED) {
      resolveHomeDestination(activeRating, blockState)
    } else {
      // No destination while a ride is in progress
      null
    }
  }
}
