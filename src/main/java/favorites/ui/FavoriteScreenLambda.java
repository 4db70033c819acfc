/*
 * Stores the arguments of one FavoriteScreen call and replays them through invoke, adding the
 * Composer and Integer it is given at call time. The eleven final fields are set once in the
 * constructor and passed to PackageValue.FavoriteScreen in a fixed order. That order differs from
 * FavoriteItemLambda's, because it must match FavoriteScreen's own parameter list.
 */
package favorites.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composition.ColumnContent;
import composition.SuspendFunction2;

import kotlin.jvm.functions.Function0;

import taxi.tap30.SmartLocation;
import taxi.tap30.passenger.domain.entity.FavoriteType;

import destinations.Destination;

public final class FavoriteScreenLambda implements SuspendFunction2 {
    public final Destination state;
    public final SmartLocation location;
    public final ColumnContent option;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String address;
    public final FavoriteType favoriteType;
    /**
     * changedFlags and defaultFlags go to FavoriteScreen unchanged. They come just before the
     * Composer and Integer arguments.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public FavoriteScreenLambda(Destination state, SmartLocation location, ColumnContent option, Function0 onClick, Modifier modifier, String title, String subtitle, String address, FavoriteType favoriteType, int changedFlags, int defaultFlags) {
        this.state = state;
        this.location = location;
        this.option = option;
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.address = address;
        this.favoriteType = favoriteType;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object data1, Object data2) {
        // The casts to Composer and Integer fail with ClassCastException if invoke gets other
        // types.
        return PackageValue.FavoriteScreen(
                this.state,
                this.location,
                this.option,
                this.onClick,
                this.modifier,
                this.title,
                this.subtitle,
                this.address,
                this.favoriteType,
                this.changedFlags,
                this.defaultFlags,
                (Composer) data1,
                (Integer) data2
        );
    }
}
