/*
 * Gives the model package the same alias for alert.InAppAlert.
 */
package inappalert.model

typealias InAppAlert = alert.InAppAlert
