package ir.dorravo.internal.di

interface MetrixInternalComponent
