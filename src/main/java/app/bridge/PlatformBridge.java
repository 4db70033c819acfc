/*
 * Contract for platform actions outside the map: opening other apps, phone calls, email and URLs,
 * copying to the clipboard, closing the app, and entering or leaving picture-in-picture. Listeners
 * for screen state, user distraction, deep links and picture-in-picture changes are each
 * registered with an add method and removed with a matching remove method. The
 * onScreenStateChanged, onUserDistracted and onNewDeepLinkReceived methods accept those events
 * from callers.
 */
package app.bridge;

import app.container.DeepLinkListener;
import app.container.PictureInPictureListener;
import app.container.ScreenStateListener;
import app.container.UserDistractionListener;
import appmode.SettingAppMode;
import app.toggle.ToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import map.state.MapDeepLink;

public interface PlatformBridge {
    void openOtherApplication(String packageName);
    void closeApplication(boolean shouldKill);
    void onScreenStateChanged(ToggleState toggleState);
    void addOnScreenStateChange(ScreenStateListener listener);
    void removeOnScreenStateChange(ScreenStateListener listener);
    void openPhoneCall(String phoneNumber);
    void openEmail(String to, Function0<Unit> onError);
    void addOnUserDistracted(UserDistractionListener listener);
    void removeOnUserDistracted(UserDistractionListener listener);
    void onUserDistracted();

    void addOnDeepLinkReceived(DeepLinkListener listener);
    void removeOnDeepLinkReceived(DeepLinkListener listener);
    MapDeepLink getLastDeepLink();
    void onNewDeepLinkReceived(MapDeepLink deepLink);
    void initClarity(String clarityProjectId);
    void addOnPictureInPictureModeStateChange(PictureInPictureListener listener);
    void removeOnPictureInPictureModeStateChange(PictureInPictureListener listener);
    /**
     * Both picture-in-picture switches return a boolean result to the caller.
     */
    boolean enterPipMode();
    boolean exitPipMode();
    void updateSystemAppMode(SettingAppMode mode);
    void copyToClipboard(String text);
    void openUrl(String url);
    void updatePipMode(boolean isRtl);
}
