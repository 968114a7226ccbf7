/*
 * Hosts the chat members screen in the activity_chat_members layout. Callers start it only through
 * open, which passes the chat JID and the user's own JID as string extras, and toolbar Up reuses
 * back handling.
 */
package ru.jaltatec.app.ui.main.sections.communication.members.view

import android.content.Context
import android.content.Intent

import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity

class MembersActivity : CoreActivity(R.layout.activity_chat_members) {

    override val name = "MembersRootScreen"

    companion object {

        fun open(
            context: Context,
            chatJid: String,
            myJid: String
        ) {
            val intent = Intent(context, MembersActivity::class.java)
            // Whatever reads these extras must use the same literal keys, since they are not
            // shared constants.
            intent.putExtra("chat_jid_extra", chatJid)
            intent.putExtra("jid_extra", myJid)
            context.startActivity(intent)
        }

    }

    /**
     * Returning true marks Up as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
