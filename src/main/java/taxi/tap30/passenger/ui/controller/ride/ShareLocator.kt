/*
 * Looks up a ShareService in the given scope on demand, passing the optional qualifier and
 * parameters on unchanged.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.qualifier.Qualifier as a_2
import org.koin.core.parameter.ParametersDefinition
import share.ShareService

internal class ShareLocator(
        private val scope: gp.a_2,
        private val qualifier: a_2?,
        private val function: ParametersDefinition?
) : () -> ShareService {
    /**
     * The scope is asked again on each invoke, and nothing here caches the result.
     */
    override fun invoke(): ShareService = scope.get(ShareService::class, qualifier, function)
}
