/*
 * Binds the date item layout. inflate builds the view tree from the layout resource, and bind
 * finds the date TextView under a FrameLayout root and keeps both references. When the date view
 * is absent, bind throws a NullPointerException that names the id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class GradesProgressDateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * date is the only child kept; both references are set once and never reassigned.
   */
  private GradesProgressDateItemBinding(@NonNull FrameLayout rootView, @NonNull TextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradesProgressDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradesProgressDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.grades_progress_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradesProgressDateItemBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so that a missing view can be reported by name.
    int id;
    // With a single lookup, the labeled block either returns the binding or falls through to the
    // error with id equal to R.id.date.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new GradesProgressDateItemBinding((FrameLayout) rootView, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
