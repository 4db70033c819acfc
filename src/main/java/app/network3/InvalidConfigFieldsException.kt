/*
 * Exception listing config fields whose values were primitives, not objects.
 */
package app.network3

class InvalidConfigFieldsException(fields: List<String>) :
  Exception("AppConfig fields have wrong type (expected object, got primitive): $fields")
