/*
 * Two package detail kinds, PackageType and PackageValue, with their entries list cached once.
 */
package taxi.tap30.passenger;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keeps the enum and its constant names from being removed or renamed when the app is shrunk.
 */
@Keep
public enum PackageDetailType {
    PackageType,
    PackageValue;

    private static final EnumEntries<PackageDetailType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PackageDetailType> getEntries() {
        return $ENTRIES;
    }
}
