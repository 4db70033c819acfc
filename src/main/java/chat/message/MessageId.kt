/*
 * Inline String wrapper, so message ids cannot be mixed with other string ids.
 */
package chat.message

import app.marker.TypeMarker

@TypeMarker
@JvmInline
value class MessageId(val id: String)
