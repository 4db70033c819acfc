/*
 * Callback contract with one execute method that takes nothing and returns nothing.
 */
package app.actions;

public interface RetryAction {
   void execute();
}
