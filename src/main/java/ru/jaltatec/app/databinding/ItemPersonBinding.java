/*
 * Binds the person card layout, whose root is a MaterialCardView holding an avatar image, a change
 * button, a current-mark image and two text views. Callers inflate through one of the overloads or
 * bind an existing view. bind checks the five child ids in order and reuses the root as
 * personCardView.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemPersonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final MaterialButton changeAvaButton;

  @NonNull
  public final ImageView currentMarkImageView;

  /**
   * The same card as rootView, because bind casts the root view itself into this field instead of
   * looking it up.
   */
  @NonNull
  public final MaterialCardView personCardView;

  @NonNull
  public final TextView personNameTextView;

  @NonNull
  public final TextView subtitleTextView;

  private ItemPersonBinding(@NonNull MaterialCardView rootView, @NonNull ImageView avatarImageView,
      @NonNull MaterialButton changeAvaButton, @NonNull ImageView currentMarkImageView,
      @NonNull MaterialCardView personCardView, @NonNull TextView personNameTextView,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.changeAvaButton = changeAvaButton;
    this.currentMarkImageView = currentMarkImageView;
    this.personCardView = personCardView;
    this.personNameTextView = personNameTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so its layout params apply; attaching happens
    // only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the first view that
    // was not found; avatarImageView is checked first and subtitleTextView last.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.changeAvaButton;
      MaterialButton changeAvaButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAvaButton == null) {
        break missingId;
      }

      id = R.id.currentMarkImageView;
      ImageView currentMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (currentMarkImageView == null) {
        break missingId;
      }

      // Cast after the first three lookups succeed; a root that is not a MaterialCardView
      // therefore throws ClassCastException only once those three children are present.
      MaterialCardView personCardView = (MaterialCardView) rootView;

      id = R.id.personNameTextView;
      TextView personNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (personNameTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new ItemPersonBinding((MaterialCardView) rootView, avatarImageView, changeAvaButton,
          currentMarkImageView, personCardView, personNameTextView, subtitleTextView);
    }
    // A missing subtitleTextView, for example, yields the message "Missing required view with ID:
    // " followed by its package:id/subtitleTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
