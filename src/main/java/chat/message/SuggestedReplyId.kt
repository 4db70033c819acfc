/*
 * Inline String wrapper that keeps reply ids apart from message ids at compile time.
 */
package chat.message

import app.marker.TypeMarker

@TypeMarker
@JvmInline
value class SuggestedReplyId(val id: String)
