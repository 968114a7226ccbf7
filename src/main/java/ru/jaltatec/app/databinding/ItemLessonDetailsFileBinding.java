/*
 * Binds item_lesson_details_file, whose only view is a TextView. bind checks for null, casts, and
 * uses the one view as both root and nameTextView; no child lookups take place.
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

public final class ItemLessonDetailsFileBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameTextView;

  private ItemLessonDetailsFileBinding(@NonNull TextView rootView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailsFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the TextView itself, not the parent.
    View root = inflater.inflate(R.layout.item_lesson_details_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsFileBinding bind(@NonNull View rootView) {
    // With no children to find, a null view is the sole missing-view case and is reported by the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must itself be a TextView; any other type throws ClassCastException.
    TextView nameTextView = (TextView) rootView;

    return new ItemLessonDetailsFileBinding((TextView) rootView, nameTextView);
  }
}
