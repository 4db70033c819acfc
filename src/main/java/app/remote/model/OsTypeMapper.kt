/*
 * Maps each PlatformOs constant to the same-named OsTypeDto; this else-less when must cover every
 * PlatformOs constant.
 */
package app.remote.model

import app.config6.PlatformOs

fun PlatformOs.toOsTypeDto(): OsTypeDto = when (this) {
    PlatformOs.OS_TYPE_ANDROID -> OsTypeDto.OS_TYPE_ANDROID
    PlatformOs.OS_TYPE_IOS -> OsTypeDto.OS_TYPE_IOS
}
