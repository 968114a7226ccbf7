/*
 * Binds the twelve child views of the item_avg_marks_and_rating_place layout: two mark values with
 * titles and trend icons, a rating block with several labels and icons, and a reporting-period
 * label. bind resolves them in a fixed order under the LinearLayout root and builds the holder
 * only when all twelve are present. The first missing view ends the search with a
 * NullPointerException naming its resource. Both inflate overloads produce the tree and delegate
 * to bind, so the same checks apply to inflated and existing views.
 */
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

/**
 * Binding for the item_avg_marks_and_rating_place layout.
 */
public final class ItemAvgMarksAndRatingPlaceBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final TextView leftMark;

  public final TextView rightMark;

  public final TextView leftMarkTitle;

  public final TextView rightMarkTitle;

  public final ImageView leftTrendIndicator;

  public final ImageView rightTrendIndicator;

  public final ImageView ratingLock;

  public final TextView ratingPosition;

  public final TextView ratingTitle;

  public final ImageView crown;

  public final TextView ratingNoData;

  public final TextView reportingPeriodFinish;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private ItemAvgMarksAndRatingPlaceBinding(LinearLayout rootView, TextView leftMark, TextView rightMark, TextView leftMarkTitle, TextView rightMarkTitle, ImageView leftTrendIndicator, ImageView rightTrendIndicator, ImageView ratingLock, TextView ratingPosition, TextView ratingTitle, ImageView crown, TextView ratingNoData, TextView reportingPeriodFinish) {
    this.rootView = rootView;
    this.leftMark = leftMark;
    this.rightMark = rightMark;
    this.leftMarkTitle = leftMarkTitle;
    this.rightMarkTitle = rightMarkTitle;
    this.leftTrendIndicator = leftTrendIndicator;
    this.rightTrendIndicator = rightTrendIndicator;
    this.ratingLock = ratingLock;
    this.ratingPosition = ratingPosition;
    this.ratingTitle = ratingTitle;
    this.crown = crown;
    this.ratingNoData = ratingNoData;
    this.reportingPeriodFinish = reportingPeriodFinish;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is inflated without layout params from a container and left unattached.
   */
  public static ItemAvgMarksAndRatingPlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to the inflater. The root is added to parent afterwards,
   * which requires parent to be non-null when the flag is true.
   */
  public static ItemAvgMarksAndRatingPlaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avg_marks_and_rating_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAvgMarksAndRatingPlaceBinding bind(View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.leftMark;
      // A null from findChildViewById means no view under rootView has this id; each later check
      // follows the same pattern.
      TextView leftMark = ViewBindings.findChildViewById(rootView, id);
      if (leftMark == null) {
        break missingId;
      }

      id = R.id.rightMark;
      TextView rightMark = ViewBindings.findChildViewById(rootView, id);
      if (rightMark == null) {
        break missingId;
      }

      id = R.id.leftMarkTitle;
      TextView leftMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftMarkTitle == null) {
        break missingId;
      }

      id = R.id.rightMarkTitle;
      TextView rightMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightMarkTitle == null) {
        break missingId;
      }

      id = R.id.leftTrendIndicator;
      ImageView leftTrendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftTrendIndicator == null) {
        break missingId;
      }

      id = R.id.rightTrendIndicator;
      ImageView rightTrendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightTrendIndicator == null) {
        break missingId;
      }

      id = R.id.ratingLock;
      ImageView ratingLock = ViewBindings.findChildViewById(rootView, id);
      if (ratingLock == null) {
        break missingId;
      }

      id = R.id.ratingPosition;
      TextView ratingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ratingPosition == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      // A missing crown stops the search here even if ratingLock and ratingPosition were found,
      // and the remaining two ids are never checked.
      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.ratingNoData;
      TextView ratingNoData = ViewBindings.findChildViewById(rootView, id);
      if (ratingNoData == null) {
        break missingId;
      }

      id = R.id.reportingPeriodFinish;
      TextView reportingPeriodFinish = ViewBindings.findChildViewById(rootView, id);
      if (reportingPeriodFinish == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is caught only after all
      // twelve lookups succeed.
      return new ItemAvgMarksAndRatingPlaceBinding((LinearLayout) rootView, leftMark, rightMark, leftMarkTitle, rightMarkTitle, leftTrendIndicator, rightTrendIndicator, ratingLock, ratingPosition, ratingTitle, crown, ratingNoData, reportingPeriodFinish);
    }
    // getResourceName turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
