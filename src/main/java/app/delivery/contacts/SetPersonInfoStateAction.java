/*
 * Declares a callback that receives one PeykPersonInfoState and returns nothing.
 */
package app.delivery.contacts;

import delivery.PeykPersonInfoState;

public interface SetPersonInfoStateAction {
  void execute(PeykPersonInfoState personInfoState);
}
