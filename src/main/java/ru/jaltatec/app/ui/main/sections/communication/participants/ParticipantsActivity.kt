/*
 * Screen for a chat's participants. Callers start it through open(), which packs the chat and the
 * caller's jid into intent extras under fixed keys. onCreate attaches the account helper, sets the
 * layout and installs the toolbar with an up arrow that acts as back.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.chat.db.entity.Chat

class ParticipantsActivity : CoreActivity() {
    override val name = "ParticipantsRootScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountHelper.attachLifecycle(this)
        setContentView(R.layout.activity_participants)
        initViews()
    }

    private fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The toolbar's up arrow is routed to back handling, and returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        fun open(context: Context, chat: Chat, myJid: String?) {
            val intent = Intent(context, ParticipantsActivity::class.java)
            // Readers of these extras must use the exact keys "Chat" and "jid_extra"; a null myJid
            // is stored as a null extra.
            intent.putExtra("Chat", chat)
            intent.putExtra("jid_extra", myJid)
            // No new-task flag is added, so the context should be an Activity.
            context.startActivity(intent)
        }
    }
}
