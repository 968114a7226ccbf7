/*
 * Shows a dialog listing two language choices and reports the index of the tapped one. The
 * listener is looked up at click time, in this order: the field set by getInstance, then the
 * parent fragment, then the host activity, whichever implements the interface. A list tap and
 * Cancel both dismiss the dialog. Back and outside touches do not, because the dialog is not
 * cancelable.
 */
package ru.jaltatec.app.ui.main.sections.menu.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.jaltatec.app.R

open class SelectLanguageDialogFragment: AppCompatDialogFragment(){
    var mListener: SelectLanguageDialogListener? = null

    interface SelectLanguageDialogListener {
        /**
         * which is the position in the items array: 0 for the Russian entry, 1 for the Kazakh one.
         */
        fun onSelectLanguageDialogListItemClick(which: Int)
    }

    /**
    * Return fragment static data
    */
    companion object {
        private const val FragmentUID = "SelectLanguageDialogFragment"

        /**
         * The listener lives only in a field, not in the arguments Bundle, so a fragment the
         * system recreates uses its parent fragment or activity when that implements the listener.
         */
        fun getInstance(listener: SelectLanguageDialogListener) : SelectLanguageDialogFragment {
            val result = SelectLanguageDialogFragment()
            result.mListener = listener

            return result
        }

        /**
         * Return fragment UID
         *
         * @return fragment UID
         */
        fun getFragmentUID() : String {
            return FragmentUID;
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = activity?.let { MaterialAlertDialogBuilder(it) }
        builder?.setTitle(R.string.select_language)


        //-----------------------Button listener----------------------------------------------------
        builder?.setItems(
                arrayOf(
                        (context?.getString(R.string.russian) ?: "") as CharSequence
                        , (context?.getString(R.string.kazakh) ?: "") as CharSequence))
        {
            _, which ->
            (mListener ?: parentFragment as? SelectLanguageDialogListener
                    ?: activity as? SelectLanguageDialogListener)?.onSelectLanguageDialogListItemClick(which)
            // The dialog closes after the click even when no listener is found and the index goes
            // nowhere.
            dismiss()
        }

        builder?.setNegativeButton(R.string.cancel) { _, _ ->
            dismiss()
        }
        //------------------------------------------------------------------------------------------

        //---------------------------return-------------------------------------------------------------
        //SetCancelable
        isCancelable = false;

        // builder is null when the fragment has no activity. In that case every builder step above
        // is skipped, and !! then throws NullPointerException.
        return builder?.create()!!
    }

}
