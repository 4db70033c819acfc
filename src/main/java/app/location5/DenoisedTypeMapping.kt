/*
 * Maps each location3 denoised type onto the same-named LocationMode; with no else branch, every
 * source case must be listed.
 */
package app.location5

fun location3.DenoisedType.toInternalDenoisedType(): LocationMode =
    when (this) {
        location3.DenoisedType.None -> LocationMode.None
        location3.DenoisedType.Remote -> LocationMode.Remote
        location3.DenoisedType.Local -> LocationMode.Local
        location3.DenoisedType.LocalOnRemote -> LocationMode.LocalOnRemote
    }
