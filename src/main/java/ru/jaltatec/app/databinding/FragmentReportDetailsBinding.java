/*
 * Gives typed access to the views of the fragment_report_details layout: a chart area, two average
 * labels, a radio group, a progress bar and two buttons. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each child by id in a fixed order and stops at the first
 * one that is absent. Otherwise it builds a holder with final fields, whose getRoot returns the
 * LinearLayout it was bound to.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the fragment_report_details layout.
 */
public final class FragmentReportDetailsBinding implements ViewBinding {
  /**
   * The view that bind received, held as a LinearLayout; getRoot returns this same object.
   */
  private final LinearLayout rootView;

  public final FrameLayout chartArea;

  public final TextView classAvg;

  public final RadioGroup periodsContainer;

  public final ProgressBar progress;

  public final MaterialButton refreshButton;

  public final TextView studentAvg;

  public final MaterialButton knowMoreButton;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentReportDetailsBinding(LinearLayout rootView, FrameLayout chartArea, TextView classAvg, RadioGroup periodsContainer, ProgressBar progress, MaterialButton refreshButton, TextView studentAvg, MaterialButton knowMoreButton) {
    this.rootView = rootView;
    this.chartArea = chartArea;
    this.classAvg = classAvg;
    this.periodsContainer = periodsContainer;
    this.progress = progress;
    this.refreshButton = refreshButton;
    this.studentAvg = studentAvg;
    this.knowMoreButton = knowMoreButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentReportDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true the root is added to
   * parent afterwards, so parent must then be non-null or addView throws a NullPointerException.
   */
  public static FragmentReportDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReportDetailsBinding bind(View rootView) {
    // Holds the id being looked up. Each step sets it before searching, so after a break it names
    // the view that was absent.
    int id;
    // A break leaves this block, skips the return and falls through to the error below; finishing
    // every lookup returns from inside it.
    missingId: {
      id = R.id.chartArea;
      // findChildViewById yields null when no view under rootView has this id. That breaks out at
      // once and leaves the later ids unchecked.
      FrameLayout chartArea = ViewBindings.findChildViewById(rootView, id);
      if (chartArea == null) {
        break missingId;
      }

      id = R.id.classAvg;
      TextView classAvg = ViewBindings.findChildViewById(rootView, id);
      if (classAvg == null) {
        break missingId;
      }

      id = R.id.periodsContainer;
      RadioGroup periodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodsContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.studentAvg;
      TextView studentAvg = ViewBindings.findChildViewById(rootView, id);
      if (studentAvg == null) {
        break missingId;
      }

      id = R.id.knowMoreButton;
      MaterialButton knowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even though
      // every child was found.
      return new FragmentReportDetailsBinding((LinearLayout) rootView, chartArea, classAvg, periodsContainer, progress, refreshButton, studentAvg, knowMoreButton);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // chartArea reports the chartArea entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
