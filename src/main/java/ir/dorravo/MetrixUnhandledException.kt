package ir.dorravo

/** Wraps an exception that escaped a Metrix SDK task, for logging. */
class MetrixUnhandledException(cause: Throwable) : Exception(cause)
