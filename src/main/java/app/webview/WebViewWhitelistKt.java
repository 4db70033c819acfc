/*
 * Returns a new whitelist holding the given one's hosts plus the host parsed from url; the input
 * whitelist is left unchanged.
 */
package app.webview;

import android.net.Uri;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import taxi.tap30.passenger.domain.entity.WebViewWhitelist;

public final class WebViewWhitelistKt {
    public static final WebViewWhitelist withHost(WebViewWhitelist webViewWhitelist, String url) {
        String host = Uri.parse(url).getHost();
        // A url without a host adds an empty string instead.
        if (host == null) {
            host = "";
        }
        return new WebViewWhitelist(CollectionsKt.plus((Collection<? extends String>) webViewWhitelist.getHosts(), host));
    }
}
