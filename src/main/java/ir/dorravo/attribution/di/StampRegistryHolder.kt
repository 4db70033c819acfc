/*
 * Wraps one StampRegistry so it can be passed as a single dependency.
 */
package ir.dorravo.attribution.di

import ir.dorravo.internal.messaging.stamp.StampRegistry

class StampRegistryHolder
constructor(val stampRegistry: StampRegistry)
