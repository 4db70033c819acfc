/*
 * lets page script fire the logout or senior-mode-disabled callbacks given at construction, each
 * call forwarded unchanged.
 */
package app.webview

import android.webkit.JavascriptInterface

class SeniorModeBridge(
    private val onSeniorModeDisabled: () -> Unit,
    private val onLogout: () -> Unit,
) {
    @JavascriptInterface
    fun onLogout() {
        onLogout.invoke()
    }

    @JavascriptInterface
    fun onSeniorModeDisabled() {
        onSeniorModeDisabled.invoke()
    }
}
