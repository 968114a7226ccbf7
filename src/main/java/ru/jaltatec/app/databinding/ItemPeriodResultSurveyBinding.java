/*
 * Wraps the survey item layout as a ViewBinding that holds its root ConstraintLayout, the
 * take-a-survey button and the title text. Both inflate overloads end in bind, and bind can also
 * be called on a view that already exists.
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

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemPeriodResultSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind passes the cast root view for
   * both arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton takeASurveyButton;

  @NonNull
  public final TextView titleTextView;

  private ItemPeriodResultSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull MaterialButton takeASurveyButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.root = root;
    this.takeASurveyButton = takeASurveyButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodResultSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeriodResultSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout params
    // without adding the view. The manual addView then does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_period_result_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodResultSurveyBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any child lookup if the layout's root is not a
    // ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view;
    // takeASurveyButton is checked before titleTextView.
    missingId: {
      id = R.id.takeASurveyButton;
      MaterialButton takeASurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (takeASurveyButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemPeriodResultSurveyBinding((ConstraintLayout) rootView, root, takeASurveyButton,
          titleTextView);
    }
    // getResourceName returns the package:type/entry form, which turns the numeric id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
