/*
 * Binds the dialog_forget_password layout, whose LinearLayout root holds a description, a label
 * and a button that bind looks up by ID. inflate produces the view tree and delegates to bind,
 * which returns the holder only when all three children exist and otherwise throws a
 * NullPointerException naming the first missing ID. The public root field and getRoot both return
 * the inflated root view.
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

public final class DialogForgetPasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView descriptionTextView;

  public final TextView labelTextView;

  public final MaterialButton restoreOnWebSiteButton;

  public final LinearLayout root;

  private DialogForgetPasswordBinding(LinearLayout rootView, TextView descriptionTextView,
      TextView labelTextView, MaterialButton restoreOnWebSiteButton, LinearLayout root) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.labelTextView = labelTextView;
    this.restoreOnWebSiteButton = restoreOnWebSiteButton;
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogForgetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order description, label, button; for a layout lacking both the label and
   * the button, id still holds R.id.labelTextView when the block breaks, so only the label is
   * named.
   */
  public static DialogForgetPasswordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.restoreOnWebSiteButton;
      MaterialButton restoreOnWebSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreOnWebSiteButton == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of the wrong type surfaces as a
      // ClassCastException only once all children were found.
      LinearLayout root = (LinearLayout) rootView;

      return new DialogForgetPasswordBinding((LinearLayout) rootView, descriptionTextView,
          labelTextView, restoreOnWebSiteButton, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
