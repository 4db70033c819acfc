package ir.dorravo.internal.messaging.message

import ir.dorravo.utils.common.IdGenerator
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.now

/** An event the SDK itself sends; [event] names it. */
abstract class SystemEvent(var event: String) : Message() {
    override var id: String = IdGenerator.generateId()
    var signature: String? = null
    var time: Time = now()
    override var type: String = "system"
}
