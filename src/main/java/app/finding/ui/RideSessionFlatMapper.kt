/*
 * Turns a possibly null proposal into a flow of proposal and ride pairs.
 */
package app.finding.ui

import app.autoopen.ConversionOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import taxi.tap30.passenger.domain.entity.Ride

internal fun FindingDriverRedesignBottomSheetViewModel.rideSessionFlowOrEmpty(
    prop: ConversionOffer?
): Flow<Pair<ConversionOffer?, Ride?>> {
    // With no proposal, emits one null pair, which ProposalCollector treats as a signal to clear
    // proposal state.
    val eid = prop ?: return flowOf(null to null)
    return RideSessionFlow(getRideUseCase.getRide().filterNotNull(), eid)
}
