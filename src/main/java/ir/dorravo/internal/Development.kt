package ir.dorravo.internal

/** Whether the SDK runs in development mode (set through MetrixInternals). */
fun development(): Boolean = MetrixInternals.developerMode
