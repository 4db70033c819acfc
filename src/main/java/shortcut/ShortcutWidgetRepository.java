/*
 * Adds a shortcut widget entity, or deletes one by its integer widget id.
 */
package shortcut;

import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity;

public interface ShortcutWidgetRepository {
    void addShortcutWidget(ShortcutWidgetEntity shortcutWidgetEntity);

    void deleteShortcutWidget(int widgetId);
}
