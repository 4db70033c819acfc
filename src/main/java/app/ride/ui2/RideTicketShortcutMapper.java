/*
 * Maps a nullable list of ticket shortcut configs to an immutable list of UI models, copying key,
 * title, description, icon URL and action URL one to one.
 */
package app.ride.ui2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import taxi.tap30.passenger.domain.entity.ridehistory.RideHistoryTicketShortcutItemConfig;

public final class RideTicketShortcutMapper {
    public static final ImmutableList<SupportShortcutUiModel> toUiModel(List<RideHistoryTicketShortcutItemConfig> list) {
        PersistentList<SupportShortcutUiModel> persistentList;
        // Null input yields null rather than an empty list; an empty input yields an empty
        // persistent list.
        if (list != null) {
            Iterable<RideHistoryTicketShortcutItemConfig> iterable = list;
            // For a List the capacity is its size; the default of 10 applies only to iterables of
            // unknown size.
            Collection<SupportShortcutUiModel> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (RideHistoryTicketShortcutItemConfig config : iterable) {
                collection.add(new SupportShortcutUiModel(config.getKey(), config.getTitle(), config.getDescription(), config.getIconUrl(), config.getActionUrl()));
            }
            // The array feeds the vararg persistentListOf with order kept, so configs [a, b]
            // become persistentListOf(uiA, uiB).
            SupportShortcutUiModel[] items = collection.toArray(new SupportShortcutUiModel[0]);
            persistentList = ExtensionsKt.persistentListOf(Arrays.copyOf(items, items.length));
        } else {
            persistentList = null;
        }
        return persistentList;
    }
}
