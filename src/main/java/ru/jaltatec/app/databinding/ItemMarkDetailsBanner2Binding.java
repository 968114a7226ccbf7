/*
 * Binds the second mark-details banner layout, which has a pro label, one person image and a
 * title. bind casts the root to ConstraintLayout first and reuses it as itemMarkDetailsBannerRoot.
 * It then looks up the three children by ID, throwing with the name of the first one that is
 * absent.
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

public final class ItemMarkDetailsBanner2Binding implements ViewBinding {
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

  private ItemMarkDetailsBanner2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemMarkDetailsBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkDetailsBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_details_banner_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkDetailsBanner2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first here, so a root of another type throws ClassCastException before any
      // child is searched. No break can run before id is first assigned, so id is always set when
      // the code after the block reads it.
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

      return new ItemMarkDetailsBanner2Binding((ConstraintLayout) rootView,
          itemMarkDetailsBannerRoot, proLabelTextView, secondPersonImageView, titleTextView);
    }
    // Runs only after a break. For example, if proLabelTextView is found but secondPersonImageView
    // is absent, id holds R.id.secondPersonImageView and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
