/*
 * Maps an e1_2 value to a "file" Uri whose path is its toString().
 */
package mapper

import fe.Uri
import app.io.e1_2
import ve.Options

class PathUriMapper : Mapper<e1_2, fe.Uri> {
    override fun map(data: e1_2, options: Options): fe.Uri? {
        return Uri("file", path = data.toString())
    }
}
