/*
 * Serializable base for a saved place: subclasses supply the id, place, title and an optional icon
 * id, and getIcon turns that id into a SmartLocationIcon.
 */
package taxi.tap30;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import taxi.tap30.passenger.domain.entity.Place;

@StabilityInferred(
        parameters = 1
)
@Keep
public abstract class Favorite implements Serializable {

    public static final int $stable = 0;

    public abstract int getId();

    public abstract Place getPlace();

    public abstract String getTitle();

    public abstract Integer getIconId();

    /**
     * The nullable id goes straight to getById, so what a null or unknown id yields is decided
     * there.
     */
    public final SmartLocationIcon getIcon() {
        return SmartLocationIcon.Companion.getById(this.getIconId());
    }
}
