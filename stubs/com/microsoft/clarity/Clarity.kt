/*
 * Stand-in for the Microsoft Clarity Android SDK, which no reachable registry serves. It holds only
 * the members this app calls and keeps their state in memory; nothing is recorded or sent.
 */
package com.microsoft.clarity

import android.content.Context

object Clarity {

    @Volatile
    private var config: ClarityConfig? = null

    @Volatile
    private var customUserId: String? = null

    @Volatile
    private var currentScreenName: String? = null

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    @JvmStatic
    fun setCustomUserId(customUserId: String): Boolean {
        if (config == null) return false
        this.customUserId = customUserId
        return true
    }

    @JvmStatic
    fun setCurrentScreenName(screenName: String?): Boolean {
        if (config == null) return false
        currentScreenName = screenName
        return true
    }
}
