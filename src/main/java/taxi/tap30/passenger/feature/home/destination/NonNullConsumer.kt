/*
 * Serves as a single shared function that takes a home state and does nothing with it.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlin.jvm.internal.Lambda
import taxi.tap30.passenger.feature.home.HomeViewModel

object NonNullConsumer : Lambda<Unit>(1), Function1<HomeViewModel.State, Unit> {
    // The state is accepted and ignored.
    override operator fun invoke(it: HomeViewModel.State) {
    }
}
