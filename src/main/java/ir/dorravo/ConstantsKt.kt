@file:JvmName("ConstantsKt")

package ir.dorravo

// used to check whether the SDK is running as the native Android SDK
internal fun isNativeSDK(): Boolean {
    // Both operands are the same literal, so this always returns true and notNativeSDK always
    // returns false.
    return "android" == "android"
}

internal fun notNativeSDK(): Boolean {
    return "android" != "android"
}
