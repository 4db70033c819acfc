/*
 * Immutable pair of two int ids, an icon and a cause, fixed in the constructor.
 */
package ir.miriza.android.maptest.models.entities;

public class LowRateItem {

    public final int iconId;
    public final int causeId;

    public LowRateItem(int iconId, int causeId) {
        this.iconId = iconId;
        this.causeId = causeId;
    }
}
