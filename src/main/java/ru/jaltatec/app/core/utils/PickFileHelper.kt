package ru.jaltatec.app.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Picking a file to attach: the picker intent and the picked file's Uri.
 */
interface IPickFileHelper {
    fun getSelectFileIntent(context: Context, grantedPermissions: List<String>): Intent
    fun handleSelectedUri(uri: Uri?, context: Context?): Uri?

    companion object {
        /**
         * Opens this app's page in the system settings.
         */
        val openAppSettingsAction = { context: Context ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }
}

class PickFileHelper private constructor() : IPickFileHelper {

    companion object {
        @JvmField
        val instance = PickFileHelper()

        fun getInstance(): PickFileHelper = instance

        val openAppSettingsAction: (Context) -> Unit
            get() = IPickFileHelper.openAppSettingsAction

        /**
         * The picked file: the intent's data, or the first clip item for multi-item answers.
         */
        fun extractUriFromIntent(intent: Intent?): Uri? =
            intent?.data ?: intent?.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri
    }

    override fun getSelectFileIntent(context: Context, grantedPermissions: List<String>): Intent {
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        return Intent.createChooser(pick, null)
    }

    override fun handleSelectedUri(uri: Uri?, context: Context?): Uri? = uri
}
