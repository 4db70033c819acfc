/*
 * Binds the WebView in a WebviewFragment's layout to its mWebView field, failing with an error
 * naming that field when the id is missing, and nulls the field again on unbind.
 */
package ir.miriza.android.maptest.ui.fragments;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class WebviewFragment$$ViewBinder<T extends WebviewFragment> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.fragment_webview_wv, "field 'mWebView'"), R.id.fragment_webview_wv, "field 'mWebView'");
    }

    @Override public void unbind(T target) {
        target.mWebView = null;
    }
}
