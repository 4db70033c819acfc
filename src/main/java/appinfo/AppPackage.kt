/*
 * Sealed set of known apps, each holding its Android package name.
 */
package appinfo

sealed class AppPackage(val packageName: String) {
    data object Passenger : AppPackage("taxi.tap30.passenger")
}
