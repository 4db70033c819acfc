package taxi.tap30.passenger.feature.home.newridepreview

import android.content.ComponentCallbacks
import at.BlueNotificationBinding
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition

/**
 * Resolves from the callbacks' default scope on every call; the result is nullable, so callers
 * must handle null.
 */
private class ScopedServiceProviderA(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BlueNotificationBinding?> {
    override fun invoke(): BlueNotificationBinding? =
        callbacks.getKoinScope().get(BlueNotificationBinding::class, qualifier, parameters)
}
