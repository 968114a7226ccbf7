/*
 * Hosts the chat details screen, started from a fragment with a Chat or Contact serialized under a
 * key naming its type, or with a chat JID string. onCreate pads the root container by the system
 * bar insets, and back presses are first offered to attached fragments implementing
 * BackPressHandler.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import java.io.Serializable
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.Contact

class ChatDetailsActivity: CoreActivity(R.layout.activity_chat_details) {

    companion object {
        const val JID_EXTRA = "jidExtra"

        fun open(fragment: Fragment, chatInfo: ChatInfo? = null) {
            val intent = Intent(fragment.context, ChatDetailsActivity::class.java)
            chatInfo?.let {
                // Any other ChatInfo type throws before the activity starts; a null chatInfo
                // starts it with no extra.
                val tag = when (it) {
                    is Chat -> "Chat"
                    is Contact -> "Contact"
                    else -> throw Throwable("unknown ChatInfo")
                }
                intent.putExtra(tag, it as Serializable)
            }
            // CLEAR_TOP finishes activities above an existing instance in the task, so that
            // instance is reused rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(intent)
        }

        fun open(fragment: Fragment, chatJid: String) {
            val intent = Intent(fragment.context, ChatDetailsActivity::class.java)
            intent.putExtra(JID_EXTRA, chatJid)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(intent)
        }
    }

    override fun getName(): String = "ChatDetailsRootScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Top and bottom padding become initialPadding plus the system bar insets; e.g. 8 initial
        // plus a 24 status bar gives 32 top.
        findViewById<ConstraintLayout>(R.id.rootContainer).doOnApplyWindowInsets { view, insets, initialPadding ->
            view.updatePadding(
                top = initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                bottom = initialPadding.bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            insets
        }
    }

    override fun onBackPressed() {
        val dialogFragments = supportFragmentManager.fragments.filterIsInstance<BackPressHandler>()
        if(dialogFragments.isEmpty()) {
            super.onBackPressed()
        } else {
            // all stops at the first handler returning false, leaving later handlers unasked; the
            // activity closes only if every handler asked returned true.
            val allDialogsClosed = dialogFragments.all { it.onBackPressed() }
            if (allDialogsClosed) super.onBackPressed()
        }
    }

    interface BackPressHandler {
        /*
        return true if need to close activity
        false if you want to keep it open
        */
        fun onBackPressed(): Boolean
    }
}
