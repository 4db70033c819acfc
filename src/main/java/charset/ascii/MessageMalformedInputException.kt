/*
 * MalformedInputException carrying a caller-supplied message, with a reported input length of
 * zero.
 */
package charset.ascii

import java.nio.charset.MalformedInputException

public open class MessageMalformedInputException(override val message:String): MalformedInputException(0)
