/*
 * Binds the bottom_sheet_averages_marks layout to typed fields: inflate creates the view tree and
 * passes it to bind, which looks up the required children, wraps the report header in its own
 * ItemAvgMarksAndRatingPlaceBinding and returns the holder. A layout missing a required child
 * fails with a NullPointerException naming that ID. The layout root doubles as
 * averageMarksBottomSheetRoot, so that field and getRoot return the same LinearLayout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class BottomSheetAveragesMarksBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout averageMarksBottomSheetRoot;

  public final FrameLayout chartArea;

  public final ItemAvgMarksAndRatingPlaceBinding reportHeaderContainer;

  private BottomSheetAveragesMarksBinding(LinearLayout rootView,
      LinearLayout averageMarksBottomSheetRoot, FrameLayout chartArea,
      ItemAvgMarksAndRatingPlaceBinding reportHeaderContainer) {
    this.rootView = rootView;
    this.averageMarksBottomSheetRoot = averageMarksBottomSheetRoot;
    this.chartArea = chartArea;
    this.reportHeaderContainer = reportHeaderContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetAveragesMarksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetAveragesMarksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attaching is
    // done by hand below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_averages_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetAveragesMarksBinding bind(View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so it can never trigger the missing-ID path, but a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout averageMarksBottomSheetRoot = (LinearLayout) rootView;

      id = R.id.chartArea;
      FrameLayout chartArea = ViewBindings.findChildViewById(rootView, id);
      if (chartArea == null) {
        break missingId;
      }

      id = R.id.reportHeaderContainer;
      View reportHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportHeaderContainer == null) {
        break missingId;
      }
      ItemAvgMarksAndRatingPlaceBinding binding_reportHeaderContainer = ItemAvgMarksAndRatingPlaceBinding.bind(reportHeaderContainer);

      return new BottomSheetAveragesMarksBinding((LinearLayout) rootView,
          averageMarksBottomSheetRoot, chartArea, binding_reportHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
