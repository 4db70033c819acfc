/*
 * Converts a string directly with toUri, so it never returns null.
 */
package mapper

import fe.toUri
import ve.Options

class StringUriMapper : Mapper<String, fe.Uri> {

    override fun map(data: String, options: Options): fe.Uri {
        return data.toUri()
    }
}
