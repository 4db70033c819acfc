/*
 * Three modes for progress updates: fully on, increases only, or off.
 */
package map.style;

public enum ProgressUpdateMode {
    ENABLED,
    ONLY_INCREASE_PROGRESS,
    DISABLED
}
