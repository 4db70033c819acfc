/*
 * Holds every argument of one FavoriteItem call so it can be made later through the two-argument
 * invoke. invoke passes the twelve stored values, in constructor order, to
 * VpnWarningViewModel.FavoriteItem, and adds the Composer and Integer it receives at call time.
 * All fields are final and set once in the constructor, so each invoke makes the same call apart
 * from those last two arguments.
 */
package favorites.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composition.ColumnContent;
import composition.SuspendFunction2;

import kotlin.jvm.functions.Function0;

import immutable.ImmutableList;

import taxi.tap30.passenger.domain.entity.FavoriteType;

import destinations.Destination;

public final class FavoriteItemLambda implements SuspendFunction2 {
    public final Function0 callback;
    public final ImmutableList sheet;
    public final Destination state;
    public final FavoriteType favoriteType;
    public final String title;
    public final String subtitle;
    public final String address;
    public final String hint;
    public final ColumnContent option;
    public final Modifier modifier;
    /**
     * Both flag ints are passed to FavoriteItem exactly as given to the constructor; invoke never
     * changes them.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public FavoriteItemLambda(Function0 callback, ImmutableList sheet, Destination state, FavoriteType favoriteType, String title, String subtitle, String address, String hint, ColumnContent option, Modifier modifier, int changedFlags, int defaultFlags) {
        this.callback = callback;
        this.sheet = sheet;
        this.state = state;
        this.favoriteType = favoriteType;
        this.title = title;
        this.subtitle = subtitle;
        this.address = address;
        this.hint = hint;
        this.option = option;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object data1, Object data2) {
        // data1 is cast to Composer and data2 to Integer. Any other types throw ClassCastException
        // here, before FavoriteItem runs.
        return VpnWarningViewModel.FavoriteItem(
                this.callback,
                this.sheet,
                this.state,
                this.favoriteType,
                this.title,
                this.subtitle,
                this.address,
                this.hint,
                this.option,
                this.modifier,
                this.changedFlags,
                this.defaultFlags,
                (Composer) data1,
                (Integer) data2
        );
    }
}
