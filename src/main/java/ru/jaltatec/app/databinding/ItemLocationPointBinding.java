/*
 * Wraps the item_location_point layout, exposing a background image, a date text and an icon image
 * found by id under a ConstraintLayout root. bind resolves the three children in a fixed order and
 * builds the holder once all are present; otherwise it throws, naming the missing id. inflate
 * produces the view tree and routes it through bind.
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

public final class ItemLocationPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Alias of the root view, so root and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemLocationPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView dateTextView,
      @NonNull ImageView iconImageView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.dateTextView = dateTextView;
    this.iconImageView = iconImageView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still supplies layout params,
    // and attaching happens explicitly in the next step.
    View root = inflater.inflate(R.layout.item_location_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // Taken from rootView directly, which is why this step has no matching null check or id
      // assignment.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemLocationPointBinding((ConstraintLayout) rootView, backgroundImageView,
          dateTextView, iconImageView, root);
    }
    // Reached only through a break, with id holding the last assigned lookup, e.g.
    // R.id.dateTextView when the background was found but the date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
