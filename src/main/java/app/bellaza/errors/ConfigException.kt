/*
 * Declares a message-only exception type; no cause is ever attached at construction.
 */
package app.bellaza.errors

class ConfigException(msg: String) : Exception(msg)
