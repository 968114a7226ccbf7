/*
 * Gives typed access to the item_daybook_lesson_imp_work layout, a LinearLayout that holds a
 * divider view and one text view. inflate builds the layout and hands it to bind. bind finds both
 * children by id and throws if either is absent, so a returned binding has no null field.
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

import ru.jaltatec.app.R;

public final class ItemDaybookLessonImpWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView importantWorkTextView;

  private ItemDaybookLessonImpWorkBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView importantWorkTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.importantWorkTextView = importantWorkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookLessonImpWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookLessonImpWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attaching is then done
    // separately, so root stays the layout's own top view.
    View root = inflater.inflate(R.layout.item_daybook_lesson_imp_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookLessonImpWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if divider is found but importantWorkTextView is not, id is left at
    // R.id.importantWorkTextView and the exception names it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.importantWorkTextView;
      TextView importantWorkTextView = ViewBindings.findChildViewById(rootView, id);
      if (importantWorkTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other type throws ClassCastException here, after both
      // lookups have succeeded.
      return new ItemDaybookLessonImpWorkBinding((LinearLayout) rootView, divider,
          importantWorkTextView);
    }
    // Reached only through a break, which turns the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
