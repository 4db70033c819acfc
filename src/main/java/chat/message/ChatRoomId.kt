/*
 * Wraps a room's string id so rooms get their own type, distinct from plain strings.
 */
package chat.message

import app.marker.TypeMarker

@JvmInline
@TypeMarker
value class ChatRoomId(val id: String)
