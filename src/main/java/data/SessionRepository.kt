package data

/**
 * Holds the user's session; SessionRepositoryImpl serves it.
 */
interface SessionRepository
