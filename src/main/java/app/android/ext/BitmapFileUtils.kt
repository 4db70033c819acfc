/*
 * Converts images between files, Bitmaps and Base64 text, and writes results into the app's
 * external cache directory. Text from convertToBase64 can be turned back into a Bitmap with
 * toBitmap. Bitmaps and strings are saved through toFile and writeIntoFile.
 */
package app.android.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

/**
 * Reads line by line and appends a newline after each line, so any line ending becomes a single
 * newline and a non-empty result always ends with one.
 */
private fun readStreamAsString(inputStream: InputStream): String {
    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
    val sb = StringBuilder()
    var line: String?
    while (bufferedReader.readLine().also { line = it } != null) {
        sb.append(line).append("\n")
    }
    bufferedReader.close()

    return sb.toString()
}

internal fun File.convertToBase64(): String {
    val bitmap = BitmapFactory.decodeFile(this.path)
    val byteArrayOutputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument is ignored. A file that cannot be decoded gives a
    // null bitmap, and this call then throws.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()

    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

internal fun File.convertToString(): String {
    val inputStream: InputStream = FileInputStream(this)
    val imgAsString = inputStream.use { readStreamAsString(it) }
    return imgAsString
}

internal fun String.toBitmap(): Bitmap {
    val decodedString: ByteArray = Base64.decode(this, Base64.DEFAULT)

    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}

@Throws(FileNotFoundException::class)
internal fun Bitmap.toFile(context: Context): File {
    // The name comes from the current time in milliseconds, so two calls within the same
    // millisecond write to the same file.
    val file = File(context.externalCacheDir, String.format("%d%s", System.currentTimeMillis(), ".jpg"))

    val bos = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, bos)
    val bitmapData: ByteArray = bos.toByteArray()

    FileOutputStream(file).use {
        it.write(bitmapData)
    }
    bos.close()
    return file
}

@Throws(FileNotFoundException::class)
internal fun String.writeIntoFile(context: Context): File {
    // The name is fixed, so each call overwrites the previous content.
    val file = File(context.externalCacheDir, "profilePic.base64")
    val fileOutputStream = FileOutputStream(file)
    OutputStreamWriter(fileOutputStream).use {
        it.write(this)
    }
    return file
}
