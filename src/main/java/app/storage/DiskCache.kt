package app.storage

/**
 * Files kept on disk under a key, such as downloaded voice instructions.
 */
interface DiskCache {
    /**
     * The path of the file kept under [key], or null when there is none.
     */
    fun getFilePath(key: String): String?

    /**
     * Keeps [content] under [key] and returns the path of the kept file.
     */
    fun putFile(content: ByteArray, key: String): String
}
