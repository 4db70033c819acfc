/*
 * Narrows the shared static-resource flow to its privacy policy, emitting null whenever the
 * resource itself is null.
 */
package staticresource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.resource.PrivacyPolicy
import usecase.GetStaticResourceFlowUseCase

open class GetPrivacyPolicyFlowUseCase(private val getStaticResourceFlowUseCase: GetStaticResourceFlowUseCase) {
    open fun execute(): Flow<PrivacyPolicy?> {
        return getStaticResourceFlowUseCase.execute().map { it?.privacyPolicy }
    }
}
