package app.ride.ui

import java.util.UUID

/**
 * Each instance gets a new random id unless one is given.
 */
class PreviewDisplayId(val displayId: String = UUID.randomUUID().toString())
