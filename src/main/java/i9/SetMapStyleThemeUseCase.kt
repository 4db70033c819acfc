/*
 * Stores the given map style theme through the repository, without suspending or returning a
 * result.
 */
package i9

import app.repository.MapStyleRepository
import app.resource.MapStyleTheme

open class SetMapStyleThemeUseCase(
    private val mapRepository: MapStyleRepository
) {
    open fun execute(mapStyleTheme: MapStyleTheme) {
        mapRepository.setMapStyleTheme(mapStyleTheme)
    }
}
