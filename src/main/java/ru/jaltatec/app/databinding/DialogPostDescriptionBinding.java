/*
 * Binds the dialog_post_description layout, a FrameLayout root with one required text view.
 * inflate builds the views and bind checks for the text view, returning a holder whose
 * postDescriptionDialogRoot and getRoot both give the root, or throwing a NullPointerException
 * naming the missing ID.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class DialogPostDescriptionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout postDescriptionDialogRoot;

  public final TextView postDescriptionTextView;

  private DialogPostDescriptionBinding(FrameLayout rootView,
      FrameLayout postDescriptionDialogRoot, TextView postDescriptionTextView) {
    this.rootView = rootView;
    this.postDescriptionDialogRoot = postDescriptionDialogRoot;
    this.postDescriptionTextView = postDescriptionTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPostDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPostDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_post_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPostDescriptionBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before the text view lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when the text view is present.
      FrameLayout postDescriptionDialogRoot = (FrameLayout) rootView;

      id = R.id.postDescriptionTextView;
      TextView postDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (postDescriptionTextView == null) {
        break missingId;
      }

      return new DialogPostDescriptionBinding((FrameLayout) rootView, postDescriptionDialogRoot,
          postDescriptionTextView);
    }
    // Reached only when postDescriptionTextView was not found, since that is the single lookup
    // that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
