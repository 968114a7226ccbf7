package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the item_period_result_lesson_count layout.
 */
public final class ItemPeriodResultLessonCountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton allHomeworksButton;

  public final TextView countTextView;

  public final TextView fifthLessonTextView;

  public final TextView firstLessonTextView;

  public final TextView fourthLessonTextView;

  public final TextView secondLessonTextView;

  public final TextView sevenLessonTextView;

  public final MaterialButton shareButton;

  public final TextView sixthLessonTextView;

  public final TextView thirdLessonTextView;

  public final TextView titleTextView;

  private ItemPeriodResultLessonCountBinding(LinearLayout rootView, MaterialButton allHomeworksButton, TextView countTextView, TextView fifthLessonTextView, TextView firstLessonTextView, TextView fourthLessonTextView, TextView secondLessonTextView, TextView sevenLessonTextView, MaterialButton shareButton, TextView sixthLessonTextView, TextView thirdLessonTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.allHomeworksButton = allHomeworksButton;
    this.countTextView = countTextView;
    this.fifthLessonTextView = fifthLessonTextView;
    this.firstLessonTextView = firstLessonTextView;
    this.fourthLessonTextView = fourthLessonTextView;
    this.secondLessonTextView = secondLessonTextView;
    this.sevenLessonTextView = sevenLessonTextView;
    this.shareButton = shareButton;
    this.sixthLessonTextView = sixthLessonTextView;
    this.thirdLessonTextView = thirdLessonTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPeriodResultLessonCountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPeriodResultLessonCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_period_result_lesson_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPeriodResultLessonCountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.allHomeworksButton;
      MaterialButton allHomeworksButton = ViewBindings.findChildViewById(rootView, id);
      if (allHomeworksButton == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.fifthLessonTextView;
      TextView fifthLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthLessonTextView == null) {
        break missingId;
      }

      id = R.id.firstLessonTextView;
      TextView firstLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstLessonTextView == null) {
        break missingId;
      }

      id = R.id.fourthLessonTextView;
      TextView fourthLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthLessonTextView == null) {
        break missingId;
      }

      id = R.id.secondLessonTextView;
      TextView secondLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondLessonTextView == null) {
        break missingId;
      }

      id = R.id.sevenLessonTextView;
      TextView sevenLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (sevenLessonTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sixthLessonTextView;
      TextView sixthLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthLessonTextView == null) {
        break missingId;
      }

      id = R.id.thirdLessonTextView;
      TextView thirdLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdLessonTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemPeriodResultLessonCountBinding((LinearLayout) rootView, allHomeworksButton, countTextView, fifthLessonTextView, firstLessonTextView, fourthLessonTextView, secondLessonTextView, sevenLessonTextView, shareButton, sixthLessonTextView, thirdLessonTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
