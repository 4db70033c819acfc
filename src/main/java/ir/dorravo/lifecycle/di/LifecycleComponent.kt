package ir.dorravo.lifecycle.di

/** The SDK's lifecycle component (DILifecycleComponent builds it). */
interface LifecycleComponent
