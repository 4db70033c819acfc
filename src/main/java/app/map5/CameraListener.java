/*
 * Receives camera callbacks in three stages: move started, each move with its CameraPosition, and
 * idle, each with an ApiUsageSource; isListeningMapEvents reports whether they are wanted.
 */
package app.map5;

import com.zalrerex.cartographer.CameraPosition;

import cartography.map.ApiUsageSource;

public interface CameraListener {
    boolean isListeningMapEvents();

    void onCameraIdle(ApiUsageSource apiUsageSource);

    void onCameraMove(CameraPosition cameraPosition, ApiUsageSource apiUsageSource);

    void onCameraMoveStarted(ApiUsageSource apiUsageSource);
}
