/*
 * Puts off the Koin lookup of a ChatPreviewStore until the function is invoked. The scope,
 * qualifier and parameter definition given at construction are kept for that later call.
 */
package taxi.tap30.passenger.ui.controller.ride

import chatpreview.ChatPreviewStore
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [ChatPreviewStore] from [scope] when invoked.
 */
internal class ChatPreviewStoreResolver(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ChatPreviewStore> {
    /**
     * Each call runs the lookup again, and Koin throws if the scope has no matching definition.
     */
    override fun invoke(): ChatPreviewStore = scope.get<ChatPreviewStore>(ChatPreviewStore::class, qualifier, parameters)
}
