/*
 * Receives one of an animation's two outcomes: cancellation or completion.
 */
package cartography.map;

public interface AnimationCallback {
    void onCancel();

    void onFinish();
}
