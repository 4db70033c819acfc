/*
 * Exposes the ProfileHeadingRow lambda as a field of one shared object.
 */
package app.imagecrop2

internal object ProfileHeadingRowSingletons {
  internal val lambda1 = ProfileHeadingRowLambda1
}
