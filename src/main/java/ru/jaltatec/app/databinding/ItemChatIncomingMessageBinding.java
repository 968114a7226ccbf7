/*
 * Binds the item_chat_incoming_message layout, whose ConstraintLayout root holds a nested
 * ConstraintLayout, a LinearLayout, a constraint Barrier, two ImageViews and three TextViews.
 * inflate creates the tree and calls bind. bind resolves eight child ids one after another, stores
 * the root twice, and either returns a complete instance or throws NullPointerException naming the
 * first missing id. Callers reach every child through the public final fields and the root through
 * getRoot.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemChatIncomingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView changedTextView;

  @NonNull
  public final ImageView leftTailImageView;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView messageTextView;

  /**
   * A Barrier is a layout helper that draws nothing. It is bound like the visible views, so it
   * must also exist in the layout.
   */
  @NonNull
  public final Barrier rightBarrier;

  /**
   * Same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView timeTextView;

  private ItemChatIncomingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentContainer, @NonNull ImageView avatarImageView,
      @NonNull TextView changedTextView, @NonNull ImageView leftTailImageView,
      @NonNull ConstraintLayout messageContainer, @NonNull TextView messageTextView,
      @NonNull Barrier rightBarrier, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.avatarImageView = avatarImageView;
    this.changedTextView = changedTextView;
    this.leftTailImageView = leftTailImageView;
    this.messageContainer = messageContainer;
    this.messageTextView = messageTextView;
    this.rightBarrier = rightBarrier;
    this.rootContainer = rootContainer;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and attachToRoot false keeps the returned view the
    // item root. The root joins parent below only when attachToParent is true, which needs parent
    // non-null.
    View root = inflater.inflate(R.layout.item_chat_incoming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      // Each step writes id first, so a break leaves id pointing at the lookup that returned null.
      // For example, a layout without rightBarrier reports rightBarrier after the six earlier
      // lookups succeeded.
      id = R.id.attachmentContainer;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.changedTextView;
      TextView changedTextView = ViewBindings.findChildViewById(rootView, id);
      if (changedTextView == null) {
        break missingId;
      }

      id = R.id.leftTailImageView;
      ImageView leftTailImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftTailImageView == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      // messageContainer is found by id like any other child, unlike rootContainer, because it is
      // nested below the root rather than being the root.
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which searches descendants only, so it is
      // cast. A non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemChatIncomingMessageBinding((ConstraintLayout) rootView, attachmentContainer,
          avatarImageView, changedTextView, leftTailImageView, messageContainer, messageTextView,
          rightBarrier, rootContainer, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
