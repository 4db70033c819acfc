/*
 * Wraps one enable flag; default and mock are equal, both false.
 */
package app.config3

data class GrpcConfig(
    val enable: Boolean
) {
    companion object {
        val default = GrpcConfig(enable = false)
        val mock = GrpcConfig(enable = false)
    }
}
