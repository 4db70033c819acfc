/*
 * Reads the current locale string and changes it to a new one.
 */
package app.state4;

public interface LocaleStore {
    String getLocale();

    void changeLocale(final String field);
}
