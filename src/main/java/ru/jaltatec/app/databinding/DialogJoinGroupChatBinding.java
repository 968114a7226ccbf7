/*
 * Binds the dialog_join_group_chat layout: an icon, two MaterialButtons and two text views are
 * resolved by ID under a ConstraintLayout root that is also exposed as joinGroupChatRoot. inflate
 * builds the views and delegates to bind; either the holder comes back with every field set, or a
 * NullPointerException names the first child not found. The field IconImageView keeps its capital
 * letter, matching the ID R.id.IconImageView it is read from.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class DialogJoinGroupChatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView IconImageView;

  /**
   * Despite its name this is a MaterialButton, as the lookup in bind declares.
   */
  public final MaterialButton closeImageView;

  public final MaterialButton joinButton;

  public final ConstraintLayout joinGroupChatRoot;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  private DialogJoinGroupChatBinding(ConstraintLayout rootView, ImageView IconImageView,
      MaterialButton closeImageView, MaterialButton joinButton,
      ConstraintLayout joinGroupChatRoot, TextView subtitleTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.IconImageView = IconImageView;
    this.closeImageView = closeImageView;
    this.joinButton = joinButton;
    this.joinGroupChatRoot = joinGroupChatRoot;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogJoinGroupChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogJoinGroupChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent; the view is
    // added to the parent afterwards only when asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_join_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogJoinGroupChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.IconImageView;
      ImageView IconImageView = ViewBindings.findChildViewById(rootView, id);
      if (IconImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      MaterialButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.joinButton;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      // Taking the root as joinGroupChatRoot needs no lookup and sits between lookups without
      // changing id, so a later failure still reports the subtitle or title ID.
      ConstraintLayout joinGroupChatRoot = (ConstraintLayout) rootView;

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogJoinGroupChatBinding((ConstraintLayout) rootView, IconImageView,
          closeImageView, joinButton, joinGroupChatRoot, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
