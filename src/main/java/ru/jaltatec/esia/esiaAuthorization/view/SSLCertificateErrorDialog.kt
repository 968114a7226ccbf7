/*
 * Shows a Material 3 alert dialog for a WebView SSL certificate error and reports the user's
 * choice through onContinue or onCancel. Visibility lives in remembered local state. Every choice,
 * including a dismissal, first hides the dialog and then calls its callback.
 */
package ru.jaltatec.esia.esiaAuthorization.view

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun SSLCertificateErrorDialog(
        error: android.net.http.SslError?,
        onContinue: () -> Unit,
        onCancel: () -> Unit
) {
    // Remembered across recompositions, so once set to false the dialog stays hidden while this
    // call site remains in composition, even if the caller keeps composing it.
    var showDialog by remember { mutableStateOf(true) }

    if (showDialog) {
        // A null error gives a null code and falls to the generic message; for example,
        // SSL_EXPIRED yields "The certificate has expired. Do you want to continue anyway?"
        val errorMessage = when (error?.primaryError) {
            android.net.http.SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
            android.net.http.SslError.SSL_EXPIRED -> "The certificate has expired."
            android.net.http.SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
            android.net.http.SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
            else -> "SSL Certificate error."
        } + " Do you want to continue anyway?"

        AlertDialog(
                onDismissRequest = {
                    showDialog = false
                    onCancel()
                },
                confirmButton = {
                    TextButton(
                            onClick = {
                                showDialog = false
                                onContinue()
                            }
                    ) { Text("Continue") }
                },
                dismissButton = {
                    TextButton(
                            onClick = {
                                showDialog = false
                                onCancel()
                            }
                    ) { Text("Cancel") }
                },
                title = { Text("SSL Certificate Error") },
                text = { Text(errorMessage) }
        )
    }
}

/**
 * Renders the dialog with an expired-certificate error and no-op callbacks.
 */
@Preview
@Composable
private fun ScreenPreview() {
    SSLCertificateErrorDialog(
            error = android.net.http.SslError(
                    android.net.http.SslError.SSL_EXPIRED,
                    android.net.http.SslCertificate(null),
                    null
            ),
            onContinue = {},
            onCancel = {}
    )
}
