/*
 * Declares an empty final class in app.webview; it has no members.
 */
package app.webview;

public final class WebViewSettingsHolder {
}
