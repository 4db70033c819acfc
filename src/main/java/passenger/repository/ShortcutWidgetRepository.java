/*
 * Shortcut widget store: delete by widget id or by smart location, and read all widgets, with
 * results wrapped in aw types.
 */
package passenger.repository;

import java.util.List;

import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity;

public interface ShortcutWidgetRepository {
    aw.c_2 deleteShortcutWidget(int widgetId);

    aw.c_2 deleteShortcutWidgetBySmartLocationId();

    aw.k0_2<List<ShortcutWidgetEntity>> getAllShortcutWidgets();
}
