/*
 * Binds the views of the item_mark_details_banner_3 layout to typed fields. inflate builds the
 * view tree, bind finds four child views by ID, and the private constructor stores them along with
 * the root. The root must be a ConstraintLayout and is kept twice: privately as rootView for
 * getRoot and publicly as itemMarkDetailsBannerRoot, both the same object. If a child is absent,
 * bind throws instead of returning a partly filled binding.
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

public final class ItemMarkDetailsBanner3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstPersonImageView;

  @NonNull
  public final ConstraintLayout itemMarkDetailsBannerRoot;

  @NonNull
  public final TextView proLabelTextView;

  @NonNull
  public final ImageView secondPersonImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemMarkDetailsBanner3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstPersonImageView, @NonNull ConstraintLayout itemMarkDetailsBannerRoot,
      @NonNull TextView proLabelTextView, @NonNull ImageView secondPersonImageView,
      @NonNull TextView titleTextView) {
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
  public static ItemMarkDetailsBanner3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkDetailsBanner3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not parent. A
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_mark_details_banner_3, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException. The
    // view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkDetailsBanner3Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if proLabelTextView is absent, id holds R.id.proLabelTextView and
    // the two later lookups never run.
    missingId: {
      id = R.id.firstPersonImageView;
      ImageView firstPersonImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstPersonImageView == null) {
        break missingId;
      }

      // This is the root itself, with no lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after firstPersonImageView was found.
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

      return new ItemMarkDetailsBanner3Binding((ConstraintLayout) rootView, firstPersonImageView,
          itemMarkDetailsBannerRoot, proLabelTextView, secondPersonImageView, titleTextView);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
