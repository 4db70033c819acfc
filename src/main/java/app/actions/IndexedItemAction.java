/*
 * Callback contract receiving a StatedPeykPersonInfo item together with an int index.
 */
package app.actions;

import app.delivery.contacts.StatedPeykPersonInfo;

public interface IndexedItemAction {
   void execute(StatedPeykPersonInfo item, int index);
}
