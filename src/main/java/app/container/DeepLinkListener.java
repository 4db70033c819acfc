/*
 * Callback invoked with a CalbevanDeepLink when a deep link arrives.
 */
package app.container;

import map.state.CalbevanDeepLink;

public interface DeepLinkListener {
    void onDeepLinkReceived(CalbevanDeepLink deepLink);
}
