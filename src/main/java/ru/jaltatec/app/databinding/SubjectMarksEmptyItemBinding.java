/*
 * Binds the subject_marks_empty_item layout, whose root is a MaterialCardView, to a holder with a
 * reference to its one required TextView, subject. Both inflate overloads pass the inflated root
 * to bind, which throws if that view is absent.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class SubjectMarksEmptyItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView subject;

  /**
   * Only bind calls this, after checking subject for null.
   */
  private SubjectMarksEmptyItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView subject
  ) {
    this.rootView = rootView;
    this.subject = subject;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectMarksEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectMarksEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still applies its layout params and returns the card
    // itself for bind. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.subject_marks_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectMarksEmptyItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.subject;
      @NonNull TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a MaterialCardView.
      return new SubjectMarksEmptyItemBinding((MaterialCardView) rootView, subject);
    }
    // Reached only when subject was not found. The id becomes its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
