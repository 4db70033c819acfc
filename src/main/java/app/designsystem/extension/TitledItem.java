/*
 * Declares a single contract for anything that exposes a title string.
 */
package app.designsystem.extension;

public interface TitledItem {
    String getTitle();
}
