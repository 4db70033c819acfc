/*
 * Fixed spacing scale for layouts: each constant wraps a Dp distance equal to the number in its
 * name, from 2 up to 80 dp.
 */
package app.designsystem.spacer;

import androidx.compose.ui.unit.Dp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpacingToken {
    Type2(Dp.constructor_impl(2)),
    Type4(Dp.constructor_impl(4)),
    Type8(Dp.constructor_impl(8)),
    Type12(Dp.constructor_impl(12)),
    Type16(Dp.constructor_impl(16)),
    Type20(Dp.constructor_impl(20)),
    Type24(Dp.constructor_impl(24)),
    Type32(Dp.constructor_impl(32)),
    Type40(Dp.constructor_impl(40)),
    Type48(Dp.constructor_impl(48)),
    Type64(Dp.constructor_impl(64)),
    Type80(Dp.constructor_impl(80));

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Raw float behind a Dp value; Type16 stores 16f, which getValue_D9Ej5fM returns for callers
     * to treat as a Dp.
     */
    private final float value;

    SpacingToken(float value) {
        this.value = value;
    }

    /**
     * Returns the list built once at class load, ordered from Type2 to Type80.
     */
    public static EnumEntries<SpacingToken> getEntries() {
        return $ENTRIES;
    }

    public final float getValue_D9Ej5fM() {
        return value;
    }
}
