package ir.dorravo.internal.messaging.message

/** Base of the messages a Parcel carries; each kind is written by its own Moshi adapter. */
abstract class Message {
    abstract val id: String
    abstract val type: String
}
