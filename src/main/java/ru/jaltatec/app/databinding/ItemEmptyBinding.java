/*
 * Binds the item_empty layout, a LinearLayout root holding an image and a text view exposed as
 * final fields. inflate creates the tree and defers to bind, which resolves the two children by
 * id. bind throws with the missing id's name when either child is absent. noContentContainer and
 * the private rootView are the same LinearLayout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView; both hold the layout's root.
   */
  @NonNull
  public final LinearLayout noContentContainer;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final TextView noContentText;

  private ItemEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noContentContainer, @NonNull ImageView noContentImage,
      @NonNull TextView noContentText) {
    this.rootView = rootView;
    this.noContentContainer = noContentContainer;
    this.noContentImage = noContentImage;
    this.noContentText = noContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if children are also missing.
      LinearLayout noContentContainer = (LinearLayout) rootView;

      // noContentImage is checked before noContentText; if both are missing, the message names
      // only noContentImage.
      id = R.id.noContentImage;
      ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.noContentText;
      TextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      return new ItemEmptyBinding((LinearLayout) rootView, noContentContainer, noContentImage,
          noContentText);
    }
    // id still holds the lookup that failed, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
