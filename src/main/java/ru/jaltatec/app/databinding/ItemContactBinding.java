/*
 * Wraps an inflated item_contact row, a LinearLayout root holding an avatar ImageView and two
 * TextViews, so callers reach those views through final fields instead of repeated lookups. Both
 * inflate overloads lead into bind, which resolves each child by id once. It then either builds
 * the binding or throws, naming the first id it could not find.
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

/**
 * Binding for the item_contact layout.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactAvatar;

  @NonNull
  public final TextView contactNameTextView;

  @NonNull
  public final TextView classTeacherTextView;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView contactAvatar, @NonNull TextView contactNameTextView, @NonNull TextView classTeacherTextView) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.contactNameTextView = contactNameTextView;
    this.classTeacherTextView = classTeacherTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent
    // while returning the row itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    // attachToParent true calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the code after the block can name the absent view. For
    // example, with the avatar found but no contactNameTextView, it still holds
    // R.id.contactNameTextView when the break fires.
    int id;
    missingId: {
      id = R.id.contactAvatar;
      ImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contactNameTextView;
      TextView contactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTextView == null) {
        break missingId;
      }

      id = R.id.classTeacherTextView;
      TextView classTeacherTextView = ViewBindings.findChildViewById(rootView, id);
      if (classTeacherTextView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemContactBinding((LinearLayout) rootView, contactAvatar, contactNameTextView, classTeacherTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
