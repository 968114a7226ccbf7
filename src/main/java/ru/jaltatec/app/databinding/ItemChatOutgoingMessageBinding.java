/*
 * Binds the seven child views of the item_chat_outgoing_message layout: three text views, three
 * image views and a LinearLayout attachmentContainer. bind finds them one by one under the
 * LinearLayout root and breaks out on the first that is absent, so the error message can name it.
 * Otherwise it builds a holder whose final fields keep those views. inflate creates the tree from
 * the layout and passes it straight to bind.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_chat_outgoing_message layout.
 */
public final class ItemChatOutgoingMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the assignment in bind casts the found view. A view of another type
   * with this id throws ClassCastException.
   */
  public final LinearLayout attachmentContainer;

  public final TextView changedTextView;

  public final ImageView displayedImageView;

  public final TextView messageTextView;

  public final ImageView rightTailImageView;

  public final ImageView sentImageView;

  public final TextView timeTextView;

  private ItemChatOutgoingMessageBinding(LinearLayout rootView, LinearLayout attachmentContainer, TextView changedTextView, ImageView displayedImageView, TextView messageTextView, ImageView rightTailImageView, ImageView sentImageView, TextView timeTextView) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.changedTextView = changedTextView;
    this.displayedImageView = displayedImageView;
    this.messageTextView = messageTextView;
    this.rightTailImageView = rightTailImageView;
    this.sentImageView = sentImageView;
    this.timeTextView = timeTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached.
   */
  public static ItemChatOutgoingMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the root to parent after inflation, so parent must then be
   * non-null.
   */
  public static ItemChatOutgoingMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_outgoing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatOutgoingMessageBinding bind(View rootView) {
    // Records the id of the lookup in progress so the failure path can report it.
    int id;
    missingId: {
      id = R.id.attachmentContainer;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        // Any break skips the remaining lookups and the constructor, and jumps to the error after
        // the block.
        break missingId;
      }

      id = R.id.changedTextView;
      TextView changedTextView = ViewBindings.findChildViewById(rootView, id);
      if (changedTextView == null) {
        break missingId;
      }

      id = R.id.displayedImageView;
      ImageView displayedImageView = ViewBindings.findChildViewById(rootView, id);
      if (displayedImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.rightTailImageView;
      ImageView rightTailImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightTailImageView == null) {
        break missingId;
      }

      id = R.id.sentImageView;
      ImageView sentImageView = ViewBindings.findChildViewById(rootView, id);
      if (sentImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root is cast to LinearLayout here.
      return new ItemChatOutgoingMessageBinding((LinearLayout) rootView, attachmentContainer, changedTextView, displayedImageView, messageTextView, rightTailImageView, sentImageView, timeTextView);
    }
    // For example, if sentImageView is missing, id still equals R.id.sentImageView and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
