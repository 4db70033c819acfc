/*
 * Three-state setting: on, off or automatic.
 */
package ui.options;

public enum ToggleMode {
    ON,
    OFF,
    AUTO;
}
