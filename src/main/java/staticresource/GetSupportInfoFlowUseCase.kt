/*
 * Narrows the shared static-resource flow to its support info, emitting null whenever the resource
 * itself is null.
 */
package staticresource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.resource.SupportInfo
import usecase.GetStaticResourceFlowUseCase

open class GetSupportInfoFlowUseCase(private val getStaticResourceFlowUseCase: GetStaticResourceFlowUseCase) {
    open fun execute(): Flow<SupportInfo?> {
        return getStaticResourceFlowUseCase.execute().map { it?.supportInfo }
    }
}
