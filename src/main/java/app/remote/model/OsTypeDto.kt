/*
 * Serializable enum of client OS types, encoded by constant name.
 */
package app.remote.model

import kotlinx.serialization.Serializable

@Serializable
enum class OsTypeDto { OS_TYPE_ANDROID, OS_TYPE_IOS }
