/*
 * Binds the fragment_pay_banner layout: four child views found by ID, plus the ConstraintLayout
 * root, which is stored both privately as rootView and publicly as root. Both inflate overloads
 * end in bind. bind throws a NullPointerException naming the first missing ID, so an instance
 * exists only when every field is non-null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltatec.app.R;

public final class FragmentPayBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final MaterialButton knowMoreButton;

  @NonNull
  public final TextView labelTextView;

  /**
   * The same object as the private rootView, exposed as a public field; bind casts the root again
   * and passes it for both arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentPayBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backgroundImage, @NonNull ImageView closeImageView,
      @NonNull MaterialButton knowMoreButton, @NonNull TextView labelTextView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeImageView = closeImageView;
    this.knowMoreButton = knowMoreButton;
    this.labelTextView = labelTextView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent. Attaching is done
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the exit point after this block can report which view
    // failed.
    missingId: {
      id = R.id.backgroundImage;
      ShapeableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.knowMoreButton;
      MaterialButton knowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreButton == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The cast follows all four lookups, so a missing child is reported before a root that is
      // not a ConstraintLayout can cause a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentPayBannerBinding((ConstraintLayout) rootView, backgroundImage, closeImageView,
          knowMoreButton, labelTextView, root);
    }
    // Example: with backgroundImage and closeImageView found but knowMoreButton absent, id holds
    // R.id.knowMoreButton and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
