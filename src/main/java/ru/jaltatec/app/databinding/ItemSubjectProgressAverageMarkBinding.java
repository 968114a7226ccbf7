/*
 * Gives typed access to the views of the subject-progress average-mark item layout. inflate
 * creates the layout and passes its root to bind, which finds six required children by id in a
 * fixed order and wraps the average-mark container in its own nested binding. bind returns a
 * holder only when every view is present; otherwise it throws with the name of the first missing
 * id. The fields are final and set once in the private constructor, so a binding always refers to
 * the view tree it was built from.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemSubjectProgressAverageMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a raw view: the included container is exposed through its own binding, created
   * from the view found under averageMarkContainer.
   */
  @NonNull
  public final ItemAvgMarksAndRatingPlaceBinding averageMarkContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout chartArea;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final Button showChartsButton;

  @NonNull
  public final ImageView subjectMoodImage;

  private ItemSubjectProgressAverageMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAvgMarksAndRatingPlaceBinding averageMarkContainer,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout chartArea,
      @NonNull FrameLayout chartContainer, @NonNull Button showChartsButton,
      @NonNull ImageView subjectMoodImage) {
    this.rootView = rootView;
    this.averageMarkContainer = averageMarkContainer;
    this.backgroundImage = backgroundImage;
    this.chartArea = chartArea;
    this.chartContainer = chartContainer;
    this.showChartsButton = showChartsButton;
    this.subjectMoodImage = subjectMoodImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectProgressAverageMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectProgressAverageMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the parent only supplies layout params during inflation. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_subject_progress_average_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectProgressAverageMarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one sets id first. For example, if both chartArea and
    // showChartsButton are absent, the block breaks at chartArea and the message names that id.
    missingId: {
      id = R.id.averageMarkContainer;
      View averageMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageMarkContainer == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so its own bind runs before
      // backgroundImage and the later ids are looked up.
      ItemAvgMarksAndRatingPlaceBinding binding_averageMarkContainer = ItemAvgMarksAndRatingPlaceBinding.bind(averageMarkContainer);

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.chartArea;
      FrameLayout chartArea = ViewBindings.findChildViewById(rootView, id);
      if (chartArea == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.showChartsButton;
      Button showChartsButton = ViewBindings.findChildViewById(rootView, id);
      if (showChartsButton == null) {
        break missingId;
      }

      id = R.id.subjectMoodImage;
      ImageView subjectMoodImage = ViewBindings.findChildViewById(rootView, id);
      if (subjectMoodImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a root of that type.
      return new ItemSubjectProgressAverageMarkBinding((ConstraintLayout) rootView,
          binding_averageMarkContainer, backgroundImage, chartArea, chartContainer, showChartsButton,
          subjectMoodImage);
    }
    // An exception is thrown rather than null returned, so callers never receive a partly bound
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
