package q1

import androidx.room.Dao
import androidx.room.Query
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity

/**
 * The shortcut widget table of AppDataBase.
 */
@Dao
interface ShortcutWidgetDao {
    @Query("SELECT * FROM ShortcutWidgetEntity")
    fun getAll(): List<ShortcutWidgetEntity>

    @Query("DELETE FROM ShortcutWidgetEntity WHERE id = :widgetId")
    fun deleteById(widgetId: Int)

    /**
     * Drops the widgets whose smart location is no longer stored.
     */
    @Query("DELETE FROM ShortcutWidgetEntity WHERE smartLocationId NOT IN (SELECT id FROM SmartLocationEntity)")
    fun deleteWithoutSmartLocation()
}
