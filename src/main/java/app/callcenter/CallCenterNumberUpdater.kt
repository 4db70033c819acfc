/*
 * Wraps a call-center number string in PhoneNumber and stores it in the holder.
 */
package app.callcenter

import app.model.PhoneNumber

class CallCenterNumberUpdater(val callCenterNumberDataStore : PhoneNumberHolder) {

  fun execute(callCenterNumber: String) {
    callCenterNumberDataStore.setNumber(PhoneNumber(callCenterNumber))
  }
}
