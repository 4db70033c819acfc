/*
 * Named spacing sizes in dp from 2 to 48, each holding its value as a float.
 */
package spacing;

import androidx.compose.ui.unit.Dp;

public enum SpacingToken {
    Type2(Dp.constructor_impl(2)),
    Type4(Dp.constructor_impl(4)),
    Type8(Dp.constructor_impl(8)),
    Type12(Dp.constructor_impl(12)),
    Type16(Dp.constructor_impl(16)),
    Type24(Dp.constructor_impl(24)),
    /**
     * Declaration order is not size order, since Type20 comes after Type24, so ordinal comparisons
     * do not follow size.
     */
    Type20(Dp.constructor_impl(20)),
    Type32(Dp.constructor_impl(32)),
    Type48(Dp.constructor_impl(48));
    
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final float value;

    SpacingToken(float value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<SpacingToken> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the raw dp float passed to Dp.constructor_impl.
     */
    public final float getValue_D9Ej5fM() {
        return this.value;
    }
}
