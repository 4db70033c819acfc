package app.text3;

public enum SelectionState {
    Unselected,
    Intermediate,
    Selected,
    Preselected;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final q30.a_2<SelectionState> entries = q30.b_2.enumEntries(values());

    public static q30.a_2<SelectionState> getEntries() {
        return entries;
    }
}
