/*
 * Callback that opens the given URL string.
 */
package app.view.util;

public interface LinkOpener {
    void open(String url);
}
