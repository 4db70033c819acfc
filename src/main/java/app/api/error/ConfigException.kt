/*
 * Declares another internal exception carrying just a message, with no extra fields.
 */
package app.api.error

internal class ConfigException(message: String) : Exception(message)
