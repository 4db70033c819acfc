/*
 * Two timing options, Immediately and OnIterationFinish; the enum carries no logic of its own.
 */
package app.lottie;

public enum UpdateTiming {
    Immediately,
    OnIterationFinish
}
