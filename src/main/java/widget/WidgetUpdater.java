/*
 * Single-method contract for pushing a content string to a widget.
 */
package widget;

public interface WidgetUpdater {
    void updateWidget(String content);
}
