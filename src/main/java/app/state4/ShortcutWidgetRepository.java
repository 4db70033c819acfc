/*
 * Shortcut widget storage using RxJava types: load all widgets as a Single, delete one by id, or
 * delete by smart location id.
 */
package app.state4;

import java.util.List;

import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ShortcutWidgetRepository {
    Single<List<ShortcutWidgetEntity>> getAllShortcutWidgets();

    Completable deleteShortcutWidget(final int id);

    Completable deleteShortcutWidgetBySmartLocationId();
}
