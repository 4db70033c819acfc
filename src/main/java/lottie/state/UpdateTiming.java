/*
 * Two choices for when an update takes effect.
 */
package lottie.state;

public enum UpdateTiming {
    Immediately,
    OnIterationFinish
}
