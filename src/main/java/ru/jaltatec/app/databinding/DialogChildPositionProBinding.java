/*
 * Inflates or wraps the child-position dialog layout and holds its avatar, close icon and button.
 * inflate passes the new tree to bind, which finds each child by id in order and throws on the
 * first one missing.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the dialog_child_position_pro layout.
 */
public final class DialogChildPositionProBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView avatarImageView;

  public final ImageView closeImageView;

  public final MaterialButton proButton;

  private DialogChildPositionProBinding(LinearLayout rootView, ImageView avatarImageView, ImageView closeImageView, MaterialButton proButton) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.closeImageView = closeImageView;
    this.proButton = proButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChildPositionProBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogChildPositionProBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent yields matching layout params. Attaching happens below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_child_position_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChildPositionProBinding bind(View rootView) {
    int id;
    // Each id is set before its lookup, so after a break id names the view that was missing.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.proButton;
      MaterialButton proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogChildPositionProBinding((LinearLayout) rootView, avatarImageView, closeImageView, proButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException; when proButton is absent, for example, the message gives
    // its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
