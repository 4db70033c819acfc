/*
 * Exposes both ProfileAvatar lambdas as fields of one shared object.
 */
package app.imagecrop2

internal object ProfileAvatarSingletons {
  internal val lambda1 = ProfileAvatarLambda1
  internal val lambda2 = ProfileAvatarLambda2
}
