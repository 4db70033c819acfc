/*
 * Names the two mobile operating systems and exposes them through an entries list built once.
 */
package app.installation;

public enum MobileOs {
    ANDROID,
    IOS;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<MobileOs> getEntries() {
        return entries;
    }
}
