/*
 * Binds the dialog_access_denied layout: inflate builds the view tree and bind resolves the
 * description text, the market button and the label by ID, then wraps them with the root. The root
 * view is stored twice, privately as rootView for getRoot and publicly as root, so both refer to
 * the same LinearLayout. A missing required child stops binding with a NullPointerException.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class DialogAccessDeniedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView descriptionTextView;

  public final MaterialButton goToMarketButton;

  public final TextView labelTextView;

  public final LinearLayout root;

  private DialogAccessDeniedBinding(LinearLayout rootView, TextView descriptionTextView,
      MaterialButton goToMarketButton, TextView labelTextView, LinearLayout root) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.goToMarketButton = goToMarketButton;
    this.labelTextView = labelTextView;
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAccessDeniedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAccessDeniedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated view itself; the parent
    // only supplies layout parameters, and attachToParent adds the view afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_access_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAccessDeniedBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and the block is left,
    // id holds exactly that view's ID; with both the button and the label absent, only the button
    // is reported because it is checked first.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.goToMarketButton;
      MaterialButton goToMarketButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMarketButton == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new DialogAccessDeniedBinding((LinearLayout) rootView, descriptionTextView,
          goToMarketButton, labelTextView, root);
    }
    // getResourceName yields a full name such as "ru.jaltatec.app:id/labelTextView" for the ID that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
