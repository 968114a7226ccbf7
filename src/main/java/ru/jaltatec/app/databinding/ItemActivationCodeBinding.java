/*
 * Binds a layout whose root is itself a single TextView, so that one view is exposed both through
 * getRoot() and as codeValueTextView. No ID lookup happens; bind only checks for null and casts.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

/** @noinspection ALL*/
public final class ItemActivationCodeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView codeValueTextView;

  private ItemActivationCodeBinding(@NonNull TextView rootView,
      @NonNull TextView codeValueTextView) {
    this.rootView = rootView;
    this.codeValueTextView = codeValueTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivationCodeBinding bind(@NonNull View rootView) {
    // Needs an explicit null check because there is no lookup here to produce the usual
    // missing-view error; a null root fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes the field, so rootView and codeValueTextView end up the same object;
    // a root that is not a TextView fails with ClassCastException.
    TextView codeValueTextView = (TextView) rootView;

    return new ItemActivationCodeBinding((TextView) rootView, codeValueTextView);
  }
}
