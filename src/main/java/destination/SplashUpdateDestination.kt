/*
 * Offers the ForceUpdate destination only when update info is present and the update store says a
 * forced update must be shown. As a Step2 it can also start a SplashDestinationBuilder chain.
 */
package destination

import app.splash.Destination
import app.state4.AppUpdateStore
import taxi.tap30.passenger.domain.entity.UpdateInfo

internal class SplashUpdateDestination(
    private val dataChecker: DataChecker<UpdateInfo>,
    private val updateRepository: AppUpdateStore
) : AbstractDestinationHandler<Destination>(), SplashDestinationBuilder.Step2 {
    override fun canHaveDestination(): Boolean =
        dataChecker.canHandleDestination() && updateRepository.shouldShowForcedUpdate()

    override fun getDestination(): Destination = Destination.ForceUpdate(dataChecker.getData())

}
