/*
 * Hosts the participants screen; open stores the chat under the "ChatInfo" extra that
 * ParticipantsFragment reads back from this activity's intent.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import java.io.Serializable

import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.networking.responses.ChatInfo

class ParticipantsActivity : CoreActivity() {

    companion object {
        fun open(context: Context, chatInfo: ChatInfo) {
            val intent = Intent(context, ParticipantsActivity::class.java)
            // The cast picks the Serializable putExtra overload, which the fragment undoes with
            // getSerializableExtra.
            intent.putExtra("ChatInfo", chatInfo as Serializable)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_participants)
        initViews()
    }

    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Top padding of statusBarHeight moves the toolbar content below the status bar; the other
        // sides are reset to zero.
        findViewById<Toolbar>(R.id.toolbar).setPadding(0, statusBarHeight, 0, 0)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like Back; returning true marks the event handled.
        onBackPressed()
        return true
    }
}
