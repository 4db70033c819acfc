/*
 * Title-cases the first character under the default locale when it is lowercase, keeping the rest
 * unchanged and returning empty strings as they are.
 */
package app.datetime.format

import java.util.Locale

fun String.titleCaseFirstCharIfItIsLowercase() =
    if (isNotEmpty()) {
        buildString {
            with(this@titleCaseFirstCharIfItIsLowercase[0]) {
                if (this.isLowerCase()) append(
                    titlecase(
                        Locale.getDefault()
                    )
                ) else append(this)
            }
            append(this@titleCaseFirstCharIfItIsLowercase.substring(1))
        }
    } else this
