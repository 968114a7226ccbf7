/*
 * Binds the item_rating_marks_count layout, a LinearLayout that holds two required text views, to
 * typed fields; inflate builds the tree and bind looks up each child by id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemRatingMarksCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView, kept as its own field under the layout's root id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView value;

  private ItemRatingMarksCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout root, @NonNull TextView value) {
    this.rootView = rootView;
    this.description = description;
    this.root = root;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingMarksCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingMarksCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens below, so the returned
    // binding wraps the row and not the parent.
    View root = inflater.inflate(R.layout.item_rating_marks_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingMarksCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Because the cast sits after the description lookup, a root that is not a LinearLayout
      // throws ClassCastException only when description was found; otherwise the missing-id
      // exception comes first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemRatingMarksCountBinding((LinearLayout) rootView, description, root, value);
    }
    // Reached only through break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
