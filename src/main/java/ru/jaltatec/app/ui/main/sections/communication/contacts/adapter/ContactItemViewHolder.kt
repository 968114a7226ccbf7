/*
 * Binds one ChatInfo contact into a list row: a circular avatar, a name whose format depends on
 * the contact's role, a participants line, and a click that hands the item back to the supplied
 * FeedItemClickListener. applyData is the entry point and calls the two private helpers on the row
 * view.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.Role
import ru.jaltatec.app.core.networking.responses.ChatInfo
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class ContactItemViewHolder(
    val view: View,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<ChatInfo>(view) {

  override fun applyData(data: ChatInfo?, paid: Boolean) {
    view.apply {
      displayAvatar(this, data)
      // Students show lastFirstName; every other role goes through getShortUserName with a dot
      // separator, and a missing contactUser yields null.
      findViewById<TextView>(R.id.contactName).text = if (data?.contactUser?.userRole == Role.Student.name) {
        data.contactUser?.lastFirstName
      } else {
        data?.contactUser?.getShortUserName(".")
      }
      bindParticipants(data, this)
      // Set again on every bind so the listener captures this bind's data rather than a recycled
      // row's earlier item.
      setOnClickListener {
        feedItemClickListener.feedItemClick(data, view)
      }
    }
  }

  private fun displayAvatar(
      parentView: View,
      data: ChatInfo?
  ) {
    // Loads avatarUrl circle-cropped; if that request fails, a letter avatar built from the
    // contact's initials, or from an empty string when they are missing, is shown instead.
    Glide.with(parentView.context)
        .load(data?.avatarUrl)
        .error(Glide.with(view)
            .load(
                LetterAvatar.createAvatar(
                    parentView.context, data?.contactUser?.getLastnameFirstnameInitials("")
                    ?: ""
                )
            )
            .apply(RequestOptions().circleCrop())
        )
        .apply(RequestOptions().circleCrop())
        .into(itemView.findViewById<ImageView>(R.id.contactAvatar))
  }

  private fun bindParticipants(
      data: ChatInfo?,
      view: View
  ) {
    // Teachers get the fixed class-teacher label in blue_sky; anyone else gets the description
    // with every literal null substring removed, in tertiary_text colour.
    view.findViewById<TextView>(R.id.participants).text = if (data?.contactUser?.userRole == Role.Teacher.name) {
      view.context.getString(R.string.class_teacher)
    } else {
      data?.contactUser?.description?.replace("null", "")
    }
    view.findViewById<TextView>(R.id.participants).setTextColor(
        if (data?.contactUser?.userRole == Role.Teacher.name) {
          ContextCompat.getColor(
              view.context,
              R.color.blue_sky
          )
        } else {
          ContextCompat.getColor(view.context, R.color.tertiary_text)
        }
    )
  }
}
