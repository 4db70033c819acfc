@file:JvmName("RideCancellationModule")

package ride.cancellation

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The ride cancellation screen's view model.
 */
fun createRideCancellationModule(): Module = module {
    viewModelOf(::RideCancellationViewModel)
}
