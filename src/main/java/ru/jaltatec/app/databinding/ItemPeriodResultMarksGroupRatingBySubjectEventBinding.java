package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.jaltatec.app.R;

/**
 * Binding for the item_period_result_marks_group_rating_by_subject_event layout.
 */
public final class ItemPeriodResultMarksGroupRatingBySubjectEventBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton actionButton;

  public final TextView additionalRatingLabelTextView;

  public final ImageView fifthClassBackgroundImageView;

  public final TextView fifthClassNameTextView;

  public final TextView fifthDescriptionTextView;

  public final ImageView fifthGroupFrameImageview;

  public final Group fifthRatingGroup;

  public final ImageView firstClassBackgroundImageView;

  public final TextView firstClassNameTextView;

  public final TextView firstDescriptionTextView;

  public final ImageView firstGroupFrameImageview;

  public final Group firstRatingGroup;

  public final ImageView fourthClassBackgroundImageView;

  public final TextView fourthClassNameTextView;

  public final TextView fourthDescriptionTextView;

  public final ImageView fourthGroupFrameImageview;

  public final Group fourthRatingGroup;

  public final ImageView secondClassBackgroundImageView;

  public final TextView secondClassNameTextView;

  public final TextView secondDescriptionTextView;

  public final ImageView secondGroupFrameImageview;

  public final Group secondRatingGroup;

  public final MaterialButton shareButton;

  public final ImageView thirdClassBackgroundImageView;

  public final TextView thirdClassNameTextView;

  public final TextView thirdDescriptionTextView;

  public final ImageView thirdGroupFrameImageview;

  public final Group thirdRatingGroup;

  public final TextView tittleTextView;

  private ItemPeriodResultMarksGroupRatingBySubjectEventBinding(LinearLayout rootView, MaterialButton actionButton, TextView additionalRatingLabelTextView, ImageView fifthClassBackgroundImageView, TextView fifthClassNameTextView, TextView fifthDescriptionTextView, ImageView fifthGroupFrameImageview, Group fifthRatingGroup, ImageView firstClassBackgroundImageView, TextView firstClassNameTextView, TextView firstDescriptionTextView, ImageView firstGroupFrameImageview, Group firstRatingGroup, ImageView fourthClassBackgroundImageView, TextView fourthClassNameTextView, TextView fourthDescriptionTextView, ImageView fourthGroupFrameImageview, Group fourthRatingGroup, ImageView secondClassBackgroundImageView, TextView secondClassNameTextView, TextView secondDescriptionTextView, ImageView secondGroupFrameImageview, Group secondRatingGroup, MaterialButton shareButton, ImageView thirdClassBackgroundImageView, TextView thirdClassNameTextView, TextView thirdDescriptionTextView, ImageView thirdGroupFrameImageview, Group thirdRatingGroup, TextView tittleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.additionalRatingLabelTextView = additionalRatingLabelTextView;
    this.fifthClassBackgroundImageView = fifthClassBackgroundImageView;
    this.fifthClassNameTextView = fifthClassNameTextView;
    this.fifthDescriptionTextView = fifthDescriptionTextView;
    this.fifthGroupFrameImageview = fifthGroupFrameImageview;
    this.fifthRatingGroup = fifthRatingGroup;
    this.firstClassBackgroundImageView = firstClassBackgroundImageView;
    this.firstClassNameTextView = firstClassNameTextView;
    this.firstDescriptionTextView = firstDescriptionTextView;
    this.firstGroupFrameImageview = firstGroupFrameImageview;
    this.firstRatingGroup = firstRatingGroup;
    this.fourthClassBackgroundImageView = fourthClassBackgroundImageView;
    this.fourthClassNameTextView = fourthClassNameTextView;
    this.fourthDescriptionTextView = fourthDescriptionTextView;
    this.fourthGroupFrameImageview = fourthGroupFrameImageview;
    this.fourthRatingGroup = fourthRatingGroup;
    this.secondClassBackgroundImageView = secondClassBackgroundImageView;
    this.secondClassNameTextView = secondClassNameTextView;
    this.secondDescriptionTextView = secondDescriptionTextView;
    this.secondGroupFrameImageview = secondGroupFrameImageview;
    this.secondRatingGroup = secondRatingGroup;
    this.shareButton = shareButton;
    this.thirdClassBackgroundImageView = thirdClassBackgroundImageView;
    this.thirdClassNameTextView = thirdClassNameTextView;
    this.thirdDescriptionTextView = thirdDescriptionTextView;
    this.thirdGroupFrameImageview = thirdGroupFrameImageview;
    this.thirdRatingGroup = thirdRatingGroup;
    this.tittleTextView = tittleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPeriodResultMarksGroupRatingBySubjectEventBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPeriodResultMarksGroupRatingBySubjectEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_period_result_marks_group_rating_by_subject_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPeriodResultMarksGroupRatingBySubjectEventBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.additionalRatingLabelTextView;
      TextView additionalRatingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalRatingLabelTextView == null) {
        break missingId;
      }

      id = R.id.fifthClassBackgroundImageView;
      ImageView fifthClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (fifthClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.fifthClassNameTextView;
      TextView fifthClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthClassNameTextView == null) {
        break missingId;
      }

      id = R.id.fifthDescriptionTextView;
      TextView fifthDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fifthGroupFrameImageview;
      ImageView fifthGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (fifthGroupFrameImageview == null) {
        break missingId;
      }

      id = R.id.fifthRatingGroup;
      Group fifthRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (fifthRatingGroup == null) {
        break missingId;
      }

      id = R.id.firstClassBackgroundImageView;
      ImageView firstClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.firstClassNameTextView;
      TextView firstClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstClassNameTextView == null) {
        break missingId;
      }

      id = R.id.firstDescriptionTextView;
      TextView firstDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.firstGroupFrameImageview;
      ImageView firstGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (firstGroupFrameImageview == null) {
        break missingId;
      }

      id = R.id.firstRatingGroup;
      Group firstRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstRatingGroup == null) {
        break missingId;
      }

      id = R.id.fourthClassBackgroundImageView;
      ImageView fourthClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.fourthClassNameTextView;
      TextView fourthClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthClassNameTextView == null) {
        break missingId;
      }

      id = R.id.fourthDescriptionTextView;
      TextView fourthDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fourthGroupFrameImageview;
      ImageView fourthGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroupFrameImageview == null) {
        break missingId;
      }

      id = R.id.fourthRatingGroup;
      Group fourthRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthRatingGroup == null) {
        break missingId;
      }

      id = R.id.secondClassBackgroundImageView;
      ImageView secondClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.secondClassNameTextView;
      TextView secondClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondClassNameTextView == null) {
        break missingId;
      }

      id = R.id.secondDescriptionTextView;
      TextView secondDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.secondGroupFrameImageview;
      ImageView secondGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (secondGroupFrameImageview == null) {
        break missingId;
      }

      id = R.id.secondRatingGroup;
      Group secondRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondRatingGroup == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.thirdClassBackgroundImageView;
      ImageView thirdClassBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdClassBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.thirdClassNameTextView;
      TextView thirdClassNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdClassNameTextView == null) {
        break missingId;
      }

      id = R.id.thirdDescriptionTextView;
      TextView thirdDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.thirdGroupFrameImageview;
      ImageView thirdGroupFrameImageview = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroupFrameImageview == null) {
        break missingId;
      }

      id = R.id.thirdRatingGroup;
      Group thirdRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdRatingGroup == null) {
        break missingId;
      }

      id = R.id.tittleTextView;
      TextView tittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tittleTextView == null) {
        break missingId;
      }

      return new ItemPeriodResultMarksGroupRatingBySubjectEventBinding((LinearLayout) rootView, actionButton, additionalRatingLabelTextView, fifthClassBackgroundImageView, fifthClassNameTextView, fifthDescriptionTextView, fifthGroupFrameImageview, fifthRatingGroup, firstClassBackgroundImageView, firstClassNameTextView, firstDescriptionTextView, firstGroupFrameImageview, firstRatingGroup, fourthClassBackgroundImageView, fourthClassNameTextView, fourthDescriptionTextView, fourthGroupFrameImageview, fourthRatingGroup, secondClassBackgroundImageView, secondClassNameTextView, secondDescriptionTextView, secondGroupFrameImageview, secondRatingGroup, shareButton, thirdClassBackgroundImageView, thirdClassNameTextView, thirdDescriptionTextView, thirdGroupFrameImageview, thirdRatingGroup, tittleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
