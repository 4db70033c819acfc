/*
 * Supplies a SettingsProvider, resolved from the component's Koin scope whenever the getter is
 * invoked, not at construction.
 */
package taxi.tap30.passenger.mainactivityv2

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import settings.SettingsProvider

internal class SettingsProviderKoinGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SettingsProvider {
    /**
     * The parameters lambda and qualifier reach Koin unchanged; a null qualifier resolves the
     * unqualified definition.
     */
    override fun invoke(): SettingsProvider = callbacks.getKoinScope().get(
        qualifier = qualifier,
        parameters = parameters
    )
}
