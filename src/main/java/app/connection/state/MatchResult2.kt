/*
 * Common serializable parent type for the results of matching a request against rules.
 */
package app.connection.state

import java.io.Serializable

sealed class MatchResult2 : Serializable
