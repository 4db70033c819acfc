/*
 * Streams the menu config items from each app config emission; null configs are skipped and emit
 * nothing.
 */
package menu.usecase

import app.state4.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.MenuConfigDto

class GetMenuItemsUseCase(private val appRepository: AppConfigRepository) {
  fun execute(): Flow<List<MenuConfigDto.Item>> = appRepository.appConfigData()
    .filterNotNull()
    .map { it.menuConfig.items }
}
