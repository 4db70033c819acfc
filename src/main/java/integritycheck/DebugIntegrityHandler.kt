package integritycheck

import security.integrity.DeviceIntegrityChecker

/**
 * Handles the device integrity result in debug builds.
 */
class DebugIntegrityHandler(
    private val deviceIntegrityChecker: DeviceIntegrityChecker,
    private val integrityResultMapper: IntegrityResultMapper,
)
