/*
 * Maps an int index to a StateFlow carrying one StatedPeykPersonInfo value.
 */
package app.actions;

import kotlinx.coroutines.flow.StateFlow;

import app.delivery.contacts.StatedPeykPersonInfo;

public interface LoadItemAction {
   StateFlow<StatedPeykPersonInfo> execute(int index);
}
