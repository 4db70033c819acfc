/*
 * Implements ShortcutWidgetStore by handing each save and delete to FavoriteShortcutWidgetService,
 * always with the context given at construction.
 */
package app.widget.bridge

import android.content.Context
import app.shortcut.ShortcutWidgetStore
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity
import taxi.tap30.passenger.service.FavoriteShortcutWidgetService

class ShortcutWidgetUpdater(private val context: Context) : ShortcutWidgetStore {
    override fun addShortcutWidget(shortcutWidgetEntity: ShortcutWidgetEntity) {
        FavoriteShortcutWidgetService.saveShortcutWidget(context, shortcutWidgetEntity)
    }

    /**
     * Deletion is keyed by the smart location id, not by a widget entity.
     */
    override fun deleteShortcutWidget(smartLocationId: Int) {
        FavoriteShortcutWidgetService.deleteWidgetBySmartLocationId(context, smartLocationId)
    }
}
