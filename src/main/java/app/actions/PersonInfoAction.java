/*
 * Callback contract receiving a PeykPersonInfoState paired with an int index.
 */
package app.actions;

import delivery.PeykPersonInfoState;

public interface PersonInfoAction {
   void execute(PeykPersonInfoState state, int index);
}
