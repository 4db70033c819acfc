/*
 * Shortcut widget store: delete by widget id or by smart location, and read all widgets, with
 * results wrapped in aw types.
 */
package passenger.repository;

import java.util.List;

import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity;

public interface ShortcutWidgetRepository {
    io.reactivex.Completable deleteShortcutWidget(int widgetId);

    io.reactivex.Completable deleteShortcutWidgetBySmartLocationId();

    io.reactivex.Single<List<ShortcutWidgetEntity>> getAllShortcutWidgets();
}
