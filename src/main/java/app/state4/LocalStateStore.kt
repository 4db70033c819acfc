package app.state4

import android.content.Context

/**
 * The ride module's local state store (bound once in app/di7/LocalStateStoreDefinition.kt with its
 * one dependency, the app context). No file of this tree reads it yet, so it declares no members.
 */
class LocalStateStore(private val context: Context)
