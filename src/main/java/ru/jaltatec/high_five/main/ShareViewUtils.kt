/*
 * Builds a share intent for a screen region. getViewShareIntent renders the View to a PNG in the
 * app's external Pictures folder, turns the file into a content URI through FileProvider, and
 * wraps it with text in an ACTION_SEND intent. The rendering and file writing run synchronously on
 * the calling thread.
 */
package ru.jaltatec.high_five.main

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class ShareViewUtils (
    val application: Application
){

    fun getViewShareIntent(sharingText: String, view: View): Intent {
        val screenshotFile = takeScreenshot(application, view)
        // FileProvider throws IllegalArgumentException unless a provider with authority
        // packageName + ".fileProvider" is declared and its paths cover the Pictures folder.
        val photoURI = FileProvider.getUriForFile(
            application.applicationContext,
            application.applicationContext.packageName + ".fileProvider",
            screenshotFile
        )
        return shareScreenshot(photoURI, sharingText)
    }

    private fun shareScreenshot(photoURI: Uri, sharingText: String): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, photoURI)
            putExtra(Intent.EXTRA_TEXT, sharingText)
            type = "image/*"
            // Lets the app that receives the intent read the content URI without holding any
            // storage permission itself.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    private fun takeScreenshot(application: Application, view: View): File {
        val now = Date()
        // The name has one-second resolution, so two shares in the same second get the same name
        // and the later write replaces the earlier file.
        val timestamp = DateFormat.format("yyyy-MM-dd_HH:mm:ss", now)

        // The bitmap is created from the drawing cache before the cache is switched off, because
        // disabling it releases the cached bitmap.
        view.isDrawingCacheEnabled = true
        val bmp = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false

        val imageFile = File(
            application.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "screenshot-$timestamp.png"
        )
        val outputStream =
            FileOutputStream(imageFile)
        val quality = 100
        // use closes the stream even if compress throws. The quality value is ignored for PNG,
        // which is lossless.
        outputStream.use {
            bmp.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
            outputStream.flush()
        }

        return imageFile
    }
}
