/*
 * Models a message's sender: the user, the system, or a self sender identified by client id.
 */
package taxi.sollafen.chat.domain

import androidx.annotation.Keep

sealed class Originator {
  @Keep object User : Originator()
  class System : Originator() {
    override fun equals(other: Any?) = other is System
    override fun hashCode() = 1
  }

  data class Self(val clientId: String) : Originator()
}
