package app.state4;

import java.util.List;

import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity;

import wv.c_2;
import wv.k0_2;

public interface ShortcutWidgetRepository {
    k0_2<List<ShortcutWidgetEntity>> getAllShortcutWidgets();

    c_2 deleteShortcutWidget(final int id);

    /**
     * Takes no id, unlike deleteShortcutWidget, so the implementation decides which entries go.
     */
    c_2 deleteShortcutWidgetBySmartLocationId();
}
