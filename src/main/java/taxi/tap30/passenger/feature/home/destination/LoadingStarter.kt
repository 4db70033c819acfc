/*
 * Shows the screen's loading state when invoked with no arguments.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlin.jvm.internal.Lambda

class LoadingStarter(private val screen: SelectDestinationScreen) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() = screen.showLoading()
}
