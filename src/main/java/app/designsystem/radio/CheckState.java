package app.designsystem.radio;

import app.enums.a_2;
import app.enums.b_2;

public enum CheckState {
    Checked,
    UnChecked,
    Loading;

    /**
     * Built once from values(), so entries keep the declaration order: Checked, UnChecked,
     * Loading.
     */
    private static final a_2<CheckState> entries = b_2.enumEntries(values());

    public static a_2<CheckState> getEntries() {
        return entries;
    }
}
