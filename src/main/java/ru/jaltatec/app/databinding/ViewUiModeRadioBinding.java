/*
 * Wraps the view_ui_mode_radio layout: a ConstraintLayout root with a description text, a lock
 * image, a name text and an emoji text, each found by id. The layout is inflated detached,
 * attached to the parent only if asked, and then bound. bind checks the four children in a fixed
 * order and stops at the first one missing, reporting its resource name in a NullPointerException.
 * The binding is built only when all four are found.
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

public final class ViewUiModeRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView themeEmoji;

  /**
   * Holds the same object as the root, because bind passes the cast root view for both.
   */
  @NonNull
  public final ConstraintLayout uiModeRadioViewRoot;

  private ViewUiModeRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView lockImageView,
      @NonNull TextView nameTextView, @NonNull TextView themeEmoji,
      @NonNull ConstraintLayout uiModeRadioViewRoot) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.lockImageView = lockImageView;
    this.nameTextView = nameTextView;
    this.themeEmoji = themeEmoji;
    this.uiModeRadioViewRoot = uiModeRadioViewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUiModeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUiModeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching only supplies layout params. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_ui_mode_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUiModeRadioBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Each lookup sets id before it searches, so the error path reports the lookup that failed.
      // If both descriptionTextView and lockImageView were absent, only the descriptionTextView
      // name is reported.
      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.themeEmoji;
      TextView themeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (themeEmoji == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and this happens
      // only after all four children were found.
      ConstraintLayout uiModeRadioViewRoot = (ConstraintLayout) rootView;

      return new ViewUiModeRadioBinding((ConstraintLayout) rootView, descriptionTextView, lockImageView,
          nameTextView, themeEmoji, uiModeRadioViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
