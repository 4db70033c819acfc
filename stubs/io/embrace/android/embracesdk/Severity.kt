/*
 * Stand-in for the Embrace Android SDK's log severity, since no reachable registry serves the SDK.
 */
package io.embrace.android.embracesdk

enum class Severity { INFO, WARNING, ERROR }
