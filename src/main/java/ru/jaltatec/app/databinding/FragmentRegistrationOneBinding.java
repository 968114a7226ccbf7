/*
 * Turns the first registration layout into typed references to two TextViews and a button. inflate
 * builds the tree and passes the root to bind, which finds the three views by id in order and
 * fails on the first one that is missing.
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

/**
 * Binding for the fragment_registration_one layout.
 */
public final class FragmentRegistrationOneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dateTextView;

  public final TextView nameTextView;

  public final MaterialButton nextButton;

  /**
   * Called only by bind after all three lookups succeed. dateTextView and nameTextView share a
   * type, so their order must match the call in bind.
   */
  private FragmentRegistrationOneBinding(LinearLayout rootView, TextView dateTextView, TextView nameTextView, MaterialButton nextButton) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.nameTextView = nameTextView;
    this.nextButton = nextButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRegistrationOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is then called on it.
   * Inflation itself never attaches.
   */
  public static FragmentRegistrationOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup. For example, if nameTextView is missing, id holds
   * R.id.nameTextView when the block is left, and that view is named in the exception.
   */
  public static FragmentRegistrationOneBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new FragmentRegistrationOneBinding((LinearLayout) rootView, dateTextView, nameTextView, nextButton);
    }
    // Reached only through a break. It converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
