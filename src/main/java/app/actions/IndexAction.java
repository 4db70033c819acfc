/*
 * Callback contract that receives one int index and returns nothing.
 */
package app.actions;

public interface IndexAction {
   void execute(int index);
}
