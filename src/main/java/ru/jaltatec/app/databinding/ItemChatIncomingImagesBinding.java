/*
 * Binds the item_chat_incoming_images layout: a ConstraintLayout root holding two LinearLayout
 * containers, three ImageViews and two TextViews. Both inflate overloads produce the view tree and
 * pass it to bind. bind checks seven child ids in a fixed order, reuses the root for
 * rootContainer, and throws NullPointerException naming the first id not found. No instance is
 * built until every lookup succeeds, so all public fields are non-null for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemChatIncomingImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView changedTextView;

  @NonNull
  public final ImageView displayedImageView;

  /**
   * Alias of rootView; bind fills it with the same cast root.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView sentImageView;

  @NonNull
  public final LinearLayout timeAndStateContainer;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ItemChatIncomingImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull ImageView avatarImageView,
      @NonNull TextView changedTextView, @NonNull ImageView displayedImageView,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView sentImageView,
      @NonNull LinearLayout timeAndStateContainer, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.avatarImageView = avatarImageView;
    this.changedTextView = changedTextView;
    this.displayedImageView = displayedImageView;
    this.rootContainer = rootContainer;
    this.sentImageView = sentImageView;
    this.timeAndStateContainer = timeAndStateContainer;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIncomingImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root view, not parent, is returned, while parent
    // still shapes its layout params. addView below runs only on request and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.item_chat_incoming_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingImagesBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      // Lookup order follows the fields. If both attachmentsContainer and sentImageView were
      // missing, only attachmentsContainer would be reported, because the first failed check
      // breaks out.
      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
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

      id = R.id.displayedImageView;
      ImageView displayedImageView = ViewBindings.findChildViewById(rootView, id);
      if (displayedImageView == null) {
        break missingId;
      }

      // Not searched for: the root is this view and findChildViewById looks only at descendants,
      // so a cast is used. It throws ClassCastException if the root is another type.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.sentImageView;
      ImageView sentImageView = ViewBindings.findChildViewById(rootView, id);
      if (sentImageView == null) {
        break missingId;
      }

      id = R.id.timeAndStateContainer;
      LinearLayout timeAndStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAndStateContainer == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemChatIncomingImagesBinding((ConstraintLayout) rootView, attachmentsContainer,
          avatarImageView, changedTextView, displayedImageView, rootContainer, sentImageView,
          timeAndStateContainer, timeTextView);
    }
    // Only reached by break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
