/*
 * Adds a shortcut widget entity, or deletes one by its integer id.
 */
package app.shortcut;

import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity;

public interface ShortcutWidgetStore {
    void addShortcutWidget(ShortcutWidgetEntity shortcutWidgetEntity);

    void deleteShortcutWidget(int shortcutWidgetId);
}
