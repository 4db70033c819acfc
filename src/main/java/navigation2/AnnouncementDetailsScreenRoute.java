/*
 * Singleton route for announcement details, with equality by type: every instance of this class
 * equals every other.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class AnnouncementDetailsScreenRoute {
    public static final int $stable = 0;

    public static final AnnouncementDetailsScreenRoute INSTANCE = new AnnouncementDetailsScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnouncementDetailsScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps equal instances hashing alike, as equals requires.
        return -140622982;
    }

    @Override
    public String toString() {
        return "AnnouncementDetailsScreenRoute";
    }
}
