package superapp.bottomnav

import app.superservice.ComponentBadge
import kotlinx.coroutines.flow.Flow

/**
 * Use case exposing the component badge updates of the bottom navigation repository
 */
class GetComponentBadgeUseCase(
    private val bottomNavigationRepository: BottomNavigationRepository,
) {
    /**
     * The repository flow is returned unchanged, so null values reach collectors.
     */
    fun execute(): Flow<ComponentBadge?> {
        return bottomNavigationRepository.getComponentBadgeMessage()
    }
}
