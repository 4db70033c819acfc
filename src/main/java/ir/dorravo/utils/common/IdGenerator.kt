package ir.dorravo.utils.common

import java.util.UUID

object IdGenerator {
    /** A random id of [length] hex characters. */
    fun generateId(length: Int = 32): String {
        val hex = StringBuilder()
        while (hex.length < length) hex.append(UUID.randomUUID().toString().replace("-", ""))
        return hex.substring(0, length)
    }
}
