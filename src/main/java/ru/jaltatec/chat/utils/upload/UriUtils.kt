package ru.jaltatec.chat.utils.upload

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/**
 * Turns a picked content or file uri into a file the upload can read.
 */
object UriUtils {

    /**
     * A file uri gives its own file; any other uri is copied into the app's cache directory under
     * its display name, so the file name is kept for the upload.
     */
    fun uri2File(uri: Uri, context: Context): File {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return File(uri.path ?: throw FileNotFoundException(uri.toString()))
        }
        val name = getFileName(uri, context)
        val dir = File(context.cacheDir, "uploads").apply { mkdirs() }
        val file = File(dir, name)
        val input = context.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException(uri.toString())
        input.use { source ->
            file.outputStream().use { target -> source.copyTo(target) }
        }
        return file
    }

    private fun getFileName(uri: Uri, context: Context): String {
        val displayName = try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                }
        } catch (e: Exception) {
            null
        }
        return (displayName ?: uri.lastPathSegment ?: "file")
            .substringAfterLast('/')
            .ifEmpty { "file" }
    }
}
