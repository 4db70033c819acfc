/*
 * Callback contract whose execute takes no arguments and returns nothing.
 */
package app.actions;

public interface SimpleAction {
   void execute();
}
