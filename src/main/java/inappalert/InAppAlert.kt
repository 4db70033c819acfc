/*
 * Lets this package refer to alert.InAppAlert by its short name.
 */
package inappalert

typealias InAppAlert = alert.InAppAlert
