package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;
import ru.symetro.ringprogress.ThreeWayProgressView;

/**
 * Binding for the item_subject_details_mark layout.
 */
public final class ItemSubjectDetailsMarkBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView isViewedMarker;

  public final TextView lessonDate;

  public final ImageView lockImageView;

  public final TextView markView;

  public final ThreeWayProgressView progress;

  public final TextView theme;

  public final TextView workType;

  private ItemSubjectDetailsMarkBinding(LinearLayout rootView, ImageView isViewedMarker, TextView lessonDate, ImageView lockImageView, TextView markView, ThreeWayProgressView progress, TextView theme, TextView workType) {
    this.rootView = rootView;
    this.isViewedMarker = isViewedMarker;
    this.lessonDate = lessonDate;
    this.lockImageView = lockImageView;
    this.markView = markView;
    this.progress = progress;
    this.theme = theme;
    this.workType = workType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSubjectDetailsMarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSubjectDetailsMarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject_details_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSubjectDetailsMarkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.isViewedMarker;
      ImageView isViewedMarker = ViewBindings.findChildViewById(rootView, id);
      if (isViewedMarker == null) {
        break missingId;
      }

      id = R.id.lessonDate;
      TextView lessonDate = ViewBindings.findChildViewById(rootView, id);
      if (lessonDate == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.markView;
      TextView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.progress;
      ThreeWayProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.workType;
      TextView workType = ViewBindings.findChildViewById(rootView, id);
      if (workType == null) {
        break missingId;
      }

      return new ItemSubjectDetailsMarkBinding((LinearLayout) rootView, isViewedMarker, lessonDate, lockImageView, markView, progress, theme, workType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
