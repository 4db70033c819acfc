/*
 * Keeps one lazily created MetrixBridgeInstance per process, and every read or write of it is
 * synchronized on this class. The first call to getDefaultInstance or registerAndGetInstance
 * creates it, with or without a WebView. Later calls return that instance even if they pass a
 * different WebView. unregister tears the instance down and clears it, so the next call builds a
 * new one.
 */
package ir.dorravo.analytics.webbridge;

import android.webkit.WebView;

public class MetrixAnalyticsBridge {
    private static MetrixBridgeInstance defaultInstance;

    private MetrixAnalyticsBridge() {
    }

    public static synchronized MetrixBridgeInstance getDefaultInstance() {
        MetrixBridgeInstance metrixBridgeInstance;
        synchronized (MetrixAnalyticsBridge.class) {
            if (defaultInstance == null) {
                defaultInstance = new MetrixBridgeInstance();
            }
            metrixBridgeInstance = defaultInstance;
        }
        return metrixBridgeInstance;
    }

    public static synchronized MetrixBridgeInstance registerAndGetInstance(WebView webView) {
        MetrixBridgeInstance metrixBridgeInstance;
        synchronized (MetrixAnalyticsBridge.class) {
            // A WebView passed here is used only when no instance exists yet; otherwise it is
            // ignored and the existing instance is returned.
            if (defaultInstance == null) {
                defaultInstance = new MetrixBridgeInstance(webView);
            }
            metrixBridgeInstance = defaultInstance;
        }
        return metrixBridgeInstance;
    }

    public static synchronized void unregister() {
        synchronized (MetrixAnalyticsBridge.class) {
            MetrixBridgeInstance metrixBridgeInstance = defaultInstance;
            if (metrixBridgeInstance != null) {
                metrixBridgeInstance.unregister();
            }
            // Cleared even when it was already null, so after this call a new instance is always
            // built on the next request.
            defaultInstance = null;
        }
    }

    /**
     * Creates a default instance without a WebView if none exists, then attaches the given WebView
     * to it.
     */
    public static void setWebView(WebView webView) {
        getDefaultInstance().setWebView(webView);
    }
}
