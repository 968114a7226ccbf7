/*
 * Wraps a layout whose root is a single ImageView and gives typed access to it. Both inflate
 * overloads create the view from item_dialog_top_hole and pass it to bind, which rejects null and
 * casts the root. bind can also wrap a view that was inflated elsewhere.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemDialogTopHoleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because the layout's root is the image itself.
   */
  @NonNull
  public final ImageView holeImageView;

  private ItemDialogTopHoleBinding(@NonNull ImageView rootView,
      @NonNull ImageView holeImageView) {
    this.rootView = rootView;
    this.holeImageView = holeImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTopHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTopHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the add is done below, so both overloads end in the same bind call.
    View root = inflater.inflate(R.layout.item_dialog_top_hole, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTopHoleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView holeImageView = (ImageView) rootView;

    return new ItemDialogTopHoleBinding((ImageView) rootView, holeImageView);
  }
}
