/*
 * Stand-in for the Microsoft Clarity Android SDK, which no reachable registry serves. It holds only
 * the members this app calls.
 */
package com.microsoft.clarity.models

enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error,
    None,
}
