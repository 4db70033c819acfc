/*
 * Supplies a StateFlow whose value is a list of StatedPeykPersonInfo items.
 */
package app.actions;

import java.util.List;

import app.delivery.contacts.StatedPeykPersonInfo;

import kotlinx.coroutines.flow.StateFlow;

public interface LoadItemsAction {
   StateFlow<List<StatedPeykPersonInfo>> execute();
}
