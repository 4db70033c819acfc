/*
 * Two toggle states, exposed through an entries list built once from values().
 */
package app.common.option;

import u30.a_2;
import u30.b_2;

public enum ToggleState {
    On,
    Off;

    private static final a_2 $ENTRIES = b_2.enumEntries(values());

    public static a_2<ToggleState> getEntries() {
        return $ENTRIES;
    }
}
