/*
 * Final subclass that only passes its message to MessageMalformedInputException.
 */
package charset.ascii

public class SimpleMalformedInputException(message: String) : MessageMalformedInputException(message)
