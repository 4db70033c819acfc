/*
 * Static default bodies for the four request listener callbacks. Each dispatch method forwards its
 * arguments unchanged to the matching notify method, and every notify method is empty. Dispatching
 * therefore has no effect.
 */
package coil.request;

import androidx.annotation.MainThread;

public final class RequestListeners {
    public static void dispatchStart(ImageRequest.Listener listener, ImageRequest request) {
        notifyStart(listener, request);
    }

    /**
     * The result object reaches notifySuccess unmodified; dispatchError handles ErrorResult the
     * same way.
     */
    public static void dispatchSuccess(ImageRequest.Listener listener, ImageRequest request, SuccessResult result) {
        notifySuccess(listener, request, result);
    }

    public static void dispatchCancel(ImageRequest.Listener listener, ImageRequest request) {
        notifyCancel(listener, request);
    }

    public static void dispatchError(ImageRequest.Listener listener, ImageRequest request, ErrorResult result) {
        notifyError(listener, request, result);
    }

    // Default listener callbacks do nothing.
    @MainThread
    public static void notifyStart(ImageRequest.Listener listener, ImageRequest request) {
    }

    @MainThread
    public static void notifySuccess(ImageRequest.Listener listener, ImageRequest request, SuccessResult result) {
    }

    @MainThread
    public static void notifyCancel(ImageRequest.Listener listener, ImageRequest request) {
    }

    @MainThread
    public static void notifyError(ImageRequest.Listener listener, ImageRequest request, ErrorResult result) {
    }
}
