package app.profile.di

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
 * Reads things from [inputStream] and returns them as string
 */
private fun readStreamAsString(inputStream: InputStream): String {
    val reader = BufferedReader(InputStreamReader(inputStream))

    val content = StringBuilder()
    // A "\n" is appended after every line, including the last. "\r\n" becomes "\n", and an empty
    // stream gives "".
    var line = reader.readLine()
    while (line != null) {
        content.append(line)
        content.append("\n")
        line = reader.readLine()
    }
    reader.close()

    return content.toString()
}

/**
 * Decodes this image [File] and returns it as a base64-encoded PNG.
 */
internal fun File.convertToBase64(): String {
    // decodeFile returns null when the file can't be decoded, and compress would then throw.
    val bitmap = BitmapFactory.decodeFile(path)
    ByteArrayOutputStream().let {

        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        // DEFAULT wraps the output with line breaks, which toBitmap's DEFAULT decode accepts.
        return Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
    }
}

/**
 * Reads file's content and converts them into string.
 */
internal fun File.convertToString(): String {
    val stream = FileInputStream(this)
    val content = readStreamAsString(stream)
    stream.close()
    return content
}

/**
 * Decodes this base64 [String] into a [Bitmap].
 */
internal fun String.toBitmap(): Bitmap {
    with(
        Base64.decode(this, Base64.DEFAULT)
    ) {
        return BitmapFactory.decodeByteArray(this, 0, this.size)
    }
}

/**
 * Saves [Bitmap] into a [File] in the external cache directory and returns the file.
 */
@Throws(FileNotFoundException::class)
internal fun Bitmap.toFile(context: Context): File {
    val file = File(
        context.externalCacheDir,
        String.format("%d%s", System.currentTimeMillis(), ".jpg")
    )
    val outStream = ByteArrayOutputStream().apply {
        compress(Bitmap.CompressFormat.PNG, 100, this)
    }
    val byteArray = outStream.toByteArray()
    val fileStream = FileOutputStream(file)
    fileStream.use { it.write(byteArray) }
    outStream.close()
    return file
}

/**
 * Saves this [String] in a File in the external cache directory and returns the [File].
 */
@Throws(FileNotFoundException::class)
internal fun String.writeIntoFile(context: Context): File {
    // The name is fixed, so each call overwrites the previous file.
    val file = File(context.externalCacheDir, "profilePic.base64")
    OutputStreamWriter(FileOutputStream(file)).use {
        it.write(this@writeIntoFile)
    }
    return file
}
