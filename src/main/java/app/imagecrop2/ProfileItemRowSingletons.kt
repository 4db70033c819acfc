/*
 * Exposes both ProfileItemRow lambdas as fields of one shared object.
 */
package app.imagecrop2

internal object ProfileItemRowSingletons {
  internal val lambda1 = ProfileItemRowLambda1
  internal val lambda2 = ProfileItemRowLambda2
}
