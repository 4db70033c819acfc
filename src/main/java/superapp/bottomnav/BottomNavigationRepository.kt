package superapp.bottomnav

import app.superservice.ComponentBadge
import kotlinx.coroutines.flow.Flow

/**
 * The badges shown on the bottom navigation's components; null until one is received.
 */
interface BottomNavigationRepository {
    fun getComponentBadgeMessage(): Flow<ComponentBadge?>
}
