/*
 * Two layout orientation values, horizontal and vertical.
 */
package ui.options;

public enum Orientation2 {
    HORIZONTAL,
    VERTICAL;
}
