package usecase

import app.resource.StaticResource
import kotlinx.coroutines.flow.StateFlow

/**
 * The latest static resources (map style, privacy policy, support info); null until fetched.
 */
interface GetStaticResourceFlowUseCase {
    fun execute(): StateFlow<StaticResource?>
}
