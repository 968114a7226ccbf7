/*
 * Binds the first mark-details banner layout. bind looks up two person images, a pro label and a
 * title by ID under the ConstraintLayout root, then passes them with the root to the private
 * constructor. The root doubles as the public itemMarkDetailsBannerRoot field. Any absent child
 * stops bind with an exception naming it, so a returned binding has no null field.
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

public final class ItemMarkDetailsBanner1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstPersonImageView;

  /**
   * Same object as rootView, filled by a cast.
   */
  @NonNull
  public final ConstraintLayout itemMarkDetailsBannerRoot;

  @NonNull
  public final TextView proLabelTextView;

  @NonNull
  public final ImageView secondPersonImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemMarkDetailsBanner1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstPersonImageView,
      @NonNull ConstraintLayout itemMarkDetailsBannerRoot, @NonNull TextView proLabelTextView,
      @NonNull ImageView secondPersonImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.firstPersonImageView = firstPersonImageView;
    this.itemMarkDetailsBannerRoot = itemMarkDetailsBannerRoot;
    this.proLabelTextView = proLabelTextView;
    this.secondPersonImageView = secondPersonImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkDetailsBanner1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkDetailsBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the LayoutParams. addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_mark_details_banner_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkDetailsBanner1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstPersonImageView;
      ImageView firstPersonImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstPersonImageView == null) {
        break missingId;
      }

      ConstraintLayout itemMarkDetailsBannerRoot = (ConstraintLayout) rootView;

      id = R.id.proLabelTextView;
      TextView proLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (proLabelTextView == null) {
        break missingId;
      }

      id = R.id.secondPersonImageView;
      ImageView secondPersonImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondPersonImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemMarkDetailsBanner1Binding((ConstraintLayout) rootView, firstPersonImageView,
          itemMarkDetailsBannerRoot, proLabelTextView, secondPersonImageView, titleTextView);
    }
    // id holds the failed ID; for example, R.id.titleTextView when the other three views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
