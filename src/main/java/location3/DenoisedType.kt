package location3

/**
 * How a location was denoised: not at all, by the server, on the device, or on the device on top of a server result.
 */
enum class DenoisedType {
    None,
    Remote,
    Local,
    LocalOnRemote,
}
