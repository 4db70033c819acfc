/*
 * Reads the current locale string and changes it.
 */
package passenger.repository;

public interface LocaleStore {
    void changeLocale(String locale);

    String getLocale();
}
