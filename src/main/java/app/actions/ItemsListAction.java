/*
 * Callback contract that receives a whole list of StatedPeykPersonInfo items at once.
 */
package app.actions;

import java.util.List;

import app.delivery.contacts.StatedPeykPersonInfo;

public interface ItemsListAction {
   void execute(List<StatedPeykPersonInfo> items);
}
