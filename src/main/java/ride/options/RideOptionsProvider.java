/*
 * Builds the fixed list of ride option items: title, spacer and subtitle, then primary and
 * secondary labeled actions each preceded by a separator, then help and legal footers.
 */
package ride.options;

import androidx.compose.runtime.internal.StabilityInferred;

import state.holder.ButtonText;

import items.RideOptionItem;

import immutable.ImmutableList;
import immutable.PersistentListsKt;

import taxi.tap30.passenger.feature.findingdriver.R;

/**
 * The Ride Options Provider
 */
@StabilityInferred(parameters = 1)
public final class RideOptionsProvider {
    public static final int $stable = 0;

    /**
     * Execute
     *
     * @return the list of the ride options
     */
    public ImmutableList<RideOptionItem> execute() {
        // The two labeled actions are built anew from string resources on every call, while every
        // other entry is a shared singleton instance.
        RideOptionItem.Labeled.Primary primaryAction = new RideOptionItem.Labeled.Primary(new ButtonText.ResourceText(R.string.cab_ride_details_header, null, 2, null));
        RideOptionItem.Labeled.Secondary secondaryAction = new RideOptionItem.Labeled.Secondary(new ButtonText.ResourceText(R.string.setting_option, null, 2, null));

        // Ten items in this order; the same Separator instance appears twice, once before the
        // primary action and once before the secondary one.
        return PersistentListsKt.persistentListOf(new RideOptionItem[]{
                RideOptionItem.Title.INSTANCE,
                RideOptionItem.Spacer.INSTANCE,
                RideOptionItem.Subtitle.INSTANCE,
                RideOptionItem.Separator.INSTANCE,
                primaryAction,
                RideOptionItem.Arrow.INSTANCE,
                RideOptionItem.Separator.INSTANCE,
                secondaryAction,
                RideOptionItem.Footer.Help.INSTANCE,
                RideOptionItem.Footer.Legal.INSTANCE
        });
    }
}
