/*
 * Binds the item_location_person layout, keeping its ConstraintLayout root plus an avatar image, a
 * description text and a zone image found by id. inflate builds the views and defers to bind,
 * which checks each child in turn and throws, naming the first one absent. The personContainer
 * field needs no lookup because it is the root itself.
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

import ru.jaltatec.app.R;

public final class ItemLocationPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root rather than looking it up
   * as a child.
   */
  @NonNull
  public final ConstraintLayout personContainer;

  @NonNull
  public final ImageView zoneImageView;

  private ItemLocationPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout personContainer, @NonNull ImageView zoneImageView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.descriptionTextView = descriptionTextView;
    this.personContainer = personContainer;
    this.zoneImageView = zoneImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ItemLocationPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order avatar, description, zone, so a layout missing both avatar and zone
    // reports only the avatar id.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Needs no null check: the root view itself serves as this container, so it cannot be
      // missing once rootView exists.
      ConstraintLayout personContainer = (ConstraintLayout) rootView;

      id = R.id.zoneImageView;
      ImageView zoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoneImageView == null) {
        break missingId;
      }

      return new ItemLocationPersonBinding((ConstraintLayout) rootView, avatarImageView,
          descriptionTextView, personContainer, zoneImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
