/*
 * Callback contract whose single execute method takes no arguments and returns an int.
 */
package app.actions;

public interface CountAction {
   int execute();
}
