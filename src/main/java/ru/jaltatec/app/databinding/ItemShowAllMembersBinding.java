/*
 * Binds the item_show_all_members layout, a ConstraintLayout with one required text view, to a
 * typed field; inflate builds the tree and bind finds moreTextView by id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemShowAllMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreTextView;

  private ItemShowAllMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreTextView) {
    this.rootView = rootView;
    this.moreTextView = moreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowAllMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its layout_* attributes get no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowAllMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view stays the row root; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_show_all_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowAllMembersBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means moreTextView was absent, and the
    // exception names it.
    missingId: {
      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      // The root cast happens only after moreTextView is found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemShowAllMembersBinding((ConstraintLayout) rootView, moreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
