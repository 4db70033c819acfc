/*
 * Enum with two connection states: CONNECTED and DISCONNECT.
 */
package app.connection

enum class ConnectionStatus { CONNECTED, DISCONNECT }
