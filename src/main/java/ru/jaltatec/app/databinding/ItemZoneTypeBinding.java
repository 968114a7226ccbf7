/*
 * Binds the item_zone_type layout, whose root is a single ImageView: inflate builds the view, and
 * bind wraps it so that rootView and zoneImage both point at that same view.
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

public final class ItemZoneTypeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView zoneImage;

  private ItemZoneTypeBinding(@NonNull ImageView rootView, @NonNull ImageView zoneImage) {
    this.rootView = rootView;
    this.zoneImage = zoneImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_zone_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneTypeBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name, since there are no child lookups here to report a
    // missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // zoneImage is the root itself; the cast throws ClassCastException if a view that is not an
    // ImageView is passed.
    ImageView zoneImage = (ImageView) rootView;

    return new ItemZoneTypeBinding((ImageView) rootView, zoneImage);
  }
}
