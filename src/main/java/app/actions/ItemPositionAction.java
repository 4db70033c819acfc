/*
 * Callback contract receiving a StatedPeykPersonInfo item and its int position.
 */
package app.actions;

import app.delivery.contacts.StatedPeykPersonInfo;

public interface ItemPositionAction {
   void execute(StatedPeykPersonInfo item, int position);
}
