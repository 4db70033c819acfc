package integritycheck

/**
 * Maps the device integrity checks' results.
 */
class IntegrityResultMapper
