/*
 * Maps a File to a "file" Uri using its path, never returning null.
 */
package mapper

import fe.Uri
import java.io.File
import ve.Options

class FileUriMapper : Mapper<File, fe.Uri> {
    override fun map(data: File, options: Options): fe.Uri? {
        return Uri("file", path = data.path)
    }
}
