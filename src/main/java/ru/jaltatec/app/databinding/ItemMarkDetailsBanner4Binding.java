/*
 * Binds the item_mark_details_banner_4 layout, which has a ConstraintLayout root and three child
 * views looked up by ID. inflate creates the tree and always finishes with bind. bind either
 * returns a binding with every field set or throws naming the first absent view. The root object
 * fills both rootView (returned by getRoot) and itemMarkDetailsBannerRoot.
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

public final class ItemMarkDetailsBanner4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemMarkDetailsBannerRoot;

  @NonNull
  public final TextView proLabelTextView;

  @NonNull
  public final ImageView secondPersonImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemMarkDetailsBanner4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemMarkDetailsBannerRoot, @NonNull TextView proLabelTextView,
      @NonNull ImageView secondPersonImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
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
  public static ItemMarkDetailsBanner4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkDetailsBanner4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.item_mark_details_banner_4, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkDetailsBanner4Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the view that was not
    // found. For example, if titleTextView is missing, id equals R.id.titleTextView when the
    // exception is built.
    missingId: {
      // The cast comes first here, so a root of the wrong type fails with ClassCastException
      // before any child lookup.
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

      return new ItemMarkDetailsBanner4Binding((ConstraintLayout) rootView,
          itemMarkDetailsBannerRoot, proLabelTextView, secondPersonImageView, titleTextView);
    }
    // The resource name, not the raw int, goes into the NullPointerException message so the
    // failing layout ID is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
