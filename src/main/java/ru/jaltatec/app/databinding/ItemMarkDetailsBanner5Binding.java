/*
 * Binds the item_mark_details_banner_5 layout: a ConstraintLayout root plus two children,
 * secondPersonImageView and titleTextView, found by ID. inflate hands its result to bind, and bind
 * either fills every field or throws. The root is stored both as rootView and as
 * itemMarkDetailsBannerRoot, so both fields point to one object.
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

public final class ItemMarkDetailsBanner5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemMarkDetailsBannerRoot;

  @NonNull
  public final ImageView secondPersonImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemMarkDetailsBanner5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemMarkDetailsBannerRoot,
      @NonNull ImageView secondPersonImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.itemMarkDetailsBannerRoot = itemMarkDetailsBannerRoot;
    this.secondPersonImageView = secondPersonImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkDetailsBanner5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkDetailsBanner5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if wanted,
    // happens on the next line.
    View root = inflater.inflate(R.layout.item_mark_details_banner_5, parent, false);
    // A true attachToParent with a null parent throws from addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkDetailsBanner5Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id then holds the ID of the first lookup
    // that returned null. For example, if secondPersonImageView is absent, titleTextView is never
    // searched.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either
      // lookup.
      ConstraintLayout itemMarkDetailsBannerRoot = (ConstraintLayout) rootView;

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

      return new ItemMarkDetailsBanner5Binding((ConstraintLayout) rootView,
          itemMarkDetailsBannerRoot, secondPersonImageView, titleTextView);
    }
    // The numeric ID is converted to its package:type/entry name so the message shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
