/*
 * Holds only a sticker id, so equality and hashing compare that id alone.
 */
package chat.message

data class SuggestedSticker(val id: String)
