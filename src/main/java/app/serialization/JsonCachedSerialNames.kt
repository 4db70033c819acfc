package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Convenient syntax-sugar function for inspecting the elements serial names of an object
 * */
fun SerialDescriptor.jsonCachedSerialNames() = this.cachedSerialNames()
