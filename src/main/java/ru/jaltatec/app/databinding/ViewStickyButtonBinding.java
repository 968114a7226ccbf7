/*
 * Wraps the view_sticky_button layout, a LinearLayout root holding a share button that is found by
 * id. The layout is inflated detached, added to the parent only if asked, and then bound. bind
 * throws a NullPointerException naming the resource when the button is absent.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ViewStickyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton shareCodeListButton;

  private ViewStickyButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton shareCodeListButton) {
    this.rootView = rootView;
    this.shareCodeListButton = shareCodeListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching only lets the root take layout params from it. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.view_sticky_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyButtonBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.shareCodeListButton;
      // A null result leaves the labeled block with id still set, which sends control to the error
      // path below.
      MaterialButton shareCodeListButton = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeListButton == null) {
        break missingId;
      }

      return new ViewStickyButtonBinding((LinearLayout) rootView, shareCodeListButton);
    }
    // getResourceName gives the full package:type/entry name, and the exception message carries
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
