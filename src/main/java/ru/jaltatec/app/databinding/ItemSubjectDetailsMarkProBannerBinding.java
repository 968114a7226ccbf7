/*
 * Binds the item_subject_details_mark_pro_banner layout: a ConstraintLayout root with an ImageView
 * and a TextView found by ID. inflate creates the tree and delegates to bind, which either fills
 * every field or throws naming the first absent ID. markProBannerRoot and the private rootView are
 * the same root object, and getRoot returns it.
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

public final class ItemSubjectDetailsMarkProBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout markProBannerRoot;

  private ItemSubjectDetailsMarkProBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView label,
      @NonNull ConstraintLayout markProBannerRoot) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.markProBannerRoot = markProBannerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectDetailsMarkProBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectDetailsMarkProBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of the parent, which bind depends on.
    View root = inflater.inflate(R.layout.item_subject_details_mark_pro_banner, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectDetailsMarkProBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, if image is absent, id is R.id.image and label is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type throws ClassCastException only
      // once image and label are found.
      ConstraintLayout markProBannerRoot = (ConstraintLayout) rootView;

      return new ItemSubjectDetailsMarkProBannerBinding((ConstraintLayout) rootView, image, label,
          markProBannerRoot);
    }
    // getResourceName converts the failing ID to a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
