/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.core.MapboxNavigation

/**
 * Owns one shared navigator. It exists while setup has run and at least one attached lifecycle
 * owner is created; observers are told when it is created and before it is destroyed.
 */
object MapboxNavigationApp {
    private var optionsProvider: (() -> NavigationOptions)? = null
    private var navigation: MapboxNavigation? = null
    private val observers = mutableListOf<MapboxNavigationObserver>()
    private val owners = mutableListOf<LifecycleOwner>()
    private val createdOwners = mutableSetOf<LifecycleOwner>()

    private val ownerObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            createdOwners += owner
            update()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            createdOwners -= owner
            update()
        }
    }

    /** Keeps how the navigator is built; a navigator already created is rebuilt with it. */
    fun setup(navigationOptionsProvider: () -> NavigationOptions): MapboxNavigationApp = apply {
        disable()
        optionsProvider = navigationOptionsProvider
        update()
    }

    fun isSetup(): Boolean = optionsProvider != null

    /** Destroys the navigator and forgets the setup. */
    fun disable(): MapboxNavigationApp = apply {
        optionsProvider = null
        destroyNavigation()
    }

    fun attach(lifecycleOwner: LifecycleOwner): MapboxNavigationApp = apply {
        if (lifecycleOwner in owners) return@apply
        owners += lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(ownerObserver)
    }

    fun detach(lifecycleOwner: LifecycleOwner): MapboxNavigationApp = apply {
        owners -= lifecycleOwner
        createdOwners -= lifecycleOwner
        lifecycleOwner.lifecycle.removeObserver(ownerObserver)
        update()
    }

    fun registerObserver(observer: MapboxNavigationObserver): MapboxNavigationApp = apply {
        if (observer in observers) return@apply
        observers += observer
        navigation?.let(observer::onAttached)
    }

    fun unregisterObserver(observer: MapboxNavigationObserver): MapboxNavigationApp = apply {
        if (observers.remove(observer)) navigation?.let(observer::onDetached)
    }

    fun current(): MapboxNavigation? = navigation

    private fun update() {
        val provider = optionsProvider
        val created = owners.any { it in createdOwners || it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
        if (provider != null && created) {
            if (navigation == null) {
                val newNavigation = MapboxNavigation(provider())
                navigation = newNavigation
                observers.toList().forEach { it.onAttached(newNavigation) }
            }
        } else {
            destroyNavigation()
        }
    }

    private fun destroyNavigation() {
        val current = navigation ?: return
        observers.toList().forEach { it.onDetached(current) }
        current.onDestroy()
        navigation = null
    }
}
