/*
 * Encodes text with ZXing into a square bit matrix and copies it, pixel by pixel, into a
 * black-and-white bitmap.
 */
package ru.jaltatec.app.core.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a text as a QR code bitmap.
 */
object QRGenerator {
    private const val SIZE = 512
    private const val MARGIN = 1

    fun generateQRCode(text: String, size: Int = SIZE): Bitmap {
        // Sets a quiet zone one module wide; UTF-8 keeps non-ASCII text intact.
        val hints = mapOf(EncodeHintType.MARGIN to MARGIN, EncodeHintType.CHARACTER_SET to "UTF-8")
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
        // Fills pixels row by row: with a width of 512, index 1025 is x 1, y 2.
        val pixels = IntArray(matrix.width * matrix.height) { index ->
            if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
