/*
 * Wraps the item_daybook_ask_teacher layout, exposing its LinearLayout root, a TextView and a
 * MaterialButton. Callers get an instance through inflate, which inflates the layout, optionally
 * adds it to a parent and hands the root to bind. They can also call bind directly on an already
 * inflated view. bind resolves the children in a fixed order, text view first, and fails on the
 * first absent one.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the item_daybook_ask_teacher layout.
 */
public final class ItemDaybookAskTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askTeacherTextView;

  @NonNull
  public final MaterialButton askTeacherButton;

  private ItemDaybookAskTeacherBinding(@NonNull LinearLayout rootView, @NonNull TextView askTeacherTextView, @NonNull MaterialButton askTeacherButton) {
    this.rootView = rootView;
    this.askTeacherTextView = askTeacherTextView;
    this.askTeacherButton = askTeacherButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookAskTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookAskTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the inflated row layout params computed against parent while
    // returning the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_daybook_ask_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookAskTeacherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.askTeacherTextView;
      TextView askTeacherTextView = ViewBindings.findChildViewById(rootView, id);
      if (askTeacherTextView == null) {
        break missingId;
      }

      id = R.id.askTeacherButton;
      // findChildViewById returns a generic type, so a view under this id that is not a
      // MaterialButton fails with a ClassCastException at this assignment.
      MaterialButton askTeacherButton = ViewBindings.findChildViewById(rootView, id);
      if (askTeacherButton == null) {
        break missingId;
      }

      return new ItemDaybookAskTeacherBinding((LinearLayout) rootView, askTeacherTextView, askTeacherButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
