/*
 * Declares an exception whose constructor forwards its one string argument as the message.
 */
package app.bellaza.errors

class ParseException(str: String) : Exception(str)
