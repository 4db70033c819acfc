/*
 * Stand-in for the Microsoft Clarity Android SDK, which no reachable registry serves. It holds only
 * the members this app calls.
 */
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

data class ClarityConfig(
    val projectId: String,
    val logLevel: LogLevel = LogLevel.None,
)
