package app.connection.state

/**
 * Sealed, so subclasses must be declared in this package and module.
 */
sealed class MatchResult2
