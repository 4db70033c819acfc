/*
 * Single-method supplier: execute takes no arguments and returns a String.
 */
package app.text4;

public interface TextProvider {
    String execute();
}
