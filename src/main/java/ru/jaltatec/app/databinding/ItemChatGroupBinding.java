/*
 * Holds typed references to the views of the item_chat_group layout: an avatar, an online marker
 * image and four text views, plus the ConstraintLayout root exposed twice. inflate builds the view
 * tree and delegates to bind. bind checks six child ids in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltatec.app.R;

public final class ItemChatGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView contactAvatar;

  @NonNull
  public final TextView contactNameTextView;

  /**
   * Same object as rootView: bind fills this field by casting the root rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout itemChatRoot;

  @NonNull
  public final TextView lastMessageTextView;

  @NonNull
  public final ImageView onlineMarkerImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView unreadCountTextView;

  private ItemChatGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView contactAvatar, @NonNull TextView contactNameTextView,
      @NonNull ConstraintLayout itemChatRoot, @NonNull TextView lastMessageTextView,
      @NonNull ImageView onlineMarkerImageView, @NonNull TextView timeTextView,
      @NonNull TextView unreadCountTextView) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.contactNameTextView = contactNameTextView;
    this.itemChatRoot = itemChatRoot;
    this.lastMessageTextView = lastMessageTextView;
    this.onlineMarkerImageView = onlineMarkerImageView;
    this.timeTextView = timeTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. The root is added
    // to parent below only when attachToParent is true, and that path then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still holds the id that failed. For
      // example, if contactNameTextView is absent, contactAvatar was already found and the message
      // names contactNameTextView.
      id = R.id.contactAvatar;
      ShapeableImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contactNameTextView;
      TextView contactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTextView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root, so the root's own field is
      // taken by casting. A root of another type throws ClassCastException.
      ConstraintLayout itemChatRoot = (ConstraintLayout) rootView;

      id = R.id.lastMessageTextView;
      TextView lastMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTextView == null) {
        break missingId;
      }

      id = R.id.onlineMarkerImageView;
      ImageView onlineMarkerImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlineMarkerImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      return new ItemChatGroupBinding((ConstraintLayout) rootView, contactAvatar,
          contactNameTextView, itemChatRoot, lastMessageTextView, onlineMarkerImageView,
          timeTextView, unreadCountTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
