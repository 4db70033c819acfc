/*
 * Lets a caller create, open for writing, and delete files addressed by FilePath.
 */
package apkinstall

interface FileHandler {
    fun createFile(fileName: String, folderPath: String? = null): FilePath?
    fun openFileForWriting(filePath: FilePath, append: Boolean = false): BufferedSink
    fun deleteFile(filePath: FilePath): Boolean
}
