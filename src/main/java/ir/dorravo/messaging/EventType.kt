package ir.dorravo.messaging

/** The kinds of event the SDK sends; the name is the "type" label of the event's JSON. */
enum class EventType { SESSION_START, SESSION_STOP, CUSTOM, METRIX_MESSAGE, REVENUE }
