/*
 * Turns values into bytes and back. Int, Long, Float, Double and Boolean become fixed-width
 * big-endian bytes through ByteBuffer. String becomes UTF-8, and other types become Gson JSON text
 * in UTF-8. deserialize chooses its decoder with the same Class checks, so a value must be read
 * back with the type it was written with.
 */
package app.security2

import app.android.ext.JsonString
import app.android.ext.fromJson
import com.google.gson.Gson
import java.nio.ByteBuffer

class GsonSerializer(private val gson:Gson) : Serializer {
    override fun <T> serialize(value: T, type: Class<T>): ByteArray = when {
        // Each check accepts both the primitive class and the boxed class, because a Class<T> for
        // Int may be either int or Integer.
        type == Int::class.java || type == Int::class.javaObjectType -> intToBytes(value as Int)
        type == Float::class.java || type == Float::class.javaObjectType -> floatToBytes(value as Float)
        type == Double::class.java || type == Double::class.javaObjectType -> doubleToBytes(value as Double)
        type == Long::class.java || type == Long::class.javaObjectType -> longToBytes(value as Long)
        type == String::class.java || type == String::class.java -> (value as String).encodeToByteArray()
        type == Boolean::class.java || type == Boolean::class.javaObjectType -> booleanToBytes(value as Boolean)
        type == Gson::class.java -> toJsonString(value).encodeToByteArray()
        else -> gson.toJson(value).encodeToByteArray()
    }

    override fun <T> deserialize(value: ByteArray, type: Class<T>): T = when {
        type == Int::class.java || type == Int::class.javaObjectType -> bytesToInt(value) as T
        type == Double::class.java || type == Double::class.javaObjectType -> bytesToDouble(value) as T
        type == String::class.java || type == String::class.java -> value.decodeToString() as T
        type == Float::class.java || type == Float::class.javaObjectType -> bytesToFloat(value) as T
        type == Long::class.java || type == Long::class.javaObjectType -> bytesToLong(value) as T
        type == Boolean::class.java || type == Boolean::class.javaObjectType -> bytesToBoolean(value) as T
        type == Gson::class.java -> gson.fromJson<T>(toJsonString(value), type)
        else -> JsonString(value.decodeToString()).fromJson(gson, type)
    }

    /**
     * Uses 8 bytes, most significant first, so 1L becomes seven zero bytes followed by 1.
     */
    private fun longToBytes(x: Long): ByteArray {
        return ByteBuffer.allocate(8).putLong(x).array()
    }

    /**
     * Big-endian, so 258 becomes the bytes 0, 0, 1, 2.
     */
    private fun intToBytes(x: Int): ByteArray {
        val buffer = ByteBuffer.allocate(4)
        buffer.putInt(x)
        return buffer.array()
    }

    /**
     * A Boolean takes four bytes holding 1 or 0, so true becomes 0, 0, 0, 1.
     */
    private fun booleanToBytes(x:Boolean) : ByteArray {
        val buffer = ByteBuffer.allocate(4)
        buffer.putInt(booleanToInt(x))
        return buffer.array()
    }

    private fun booleanToInt(x:Boolean) = if(x) 1 else 0

    /**
     * Reads the first eight bytes, big-endian.
     */
    private fun bytesToLong(bytes:ByteArray) : Long {
        return ByteBuffer.wrap(bytes).long
    }

    /**
     * Reads the first four bytes, and fewer than four throws BufferUnderflowException.
     */
    private fun bytesToInt(bytes:ByteArray) : Int {
        return ByteBuffer.wrap(bytes).int
    }

    internal fun <T> toJsonString(value: T): String = gson.toJson(value)

    private fun bytesToBoolean(x:ByteArray) : Boolean = intToBoolean(ByteBuffer.wrap(x).int)
    /**
     * Any nonzero int reads as true.
     */
    private fun intToBoolean(x:Int) : Boolean = x != 0

    private fun floatToBytes(x: Float): ByteArray {
        val buffer = ByteBuffer.allocate(4)
        buffer.putFloat(x)
        return buffer.array()
    }

    /**
     * Reads the first four bytes as an IEEE float.
     */
    private fun bytesToFloat(bytes:ByteArray) : Float {
        return ByteBuffer.wrap(bytes).float
    }

    private fun doubleToBytes(x: Double): ByteArray {
        val buffer = ByteBuffer.allocate(8)
        buffer.putDouble(x)
        return buffer.array()
    }

    /**
     * Reads the first eight bytes as an IEEE double.
     */
    private fun bytesToDouble(bytes:ByteArray) : Double {
        return ByteBuffer.wrap(bytes).double
    }
}
