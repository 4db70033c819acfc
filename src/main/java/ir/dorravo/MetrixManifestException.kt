package ir.dorravo

/** Thrown when the application manifest lacks the SDK's required values. */
class MetrixManifestException(message: String) : Exception(message)
