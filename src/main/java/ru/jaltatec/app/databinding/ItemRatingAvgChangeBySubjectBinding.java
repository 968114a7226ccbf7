/*
 * Wraps the item_rating_avg_change_by_subject layout, whose root is a CardView, in typed
 * references to twelve looked-up child views plus the root. Callers either inflate the layout
 * through one of the two inflate overloads or hand an existing view to bind. Both paths end in
 * bind, which looks up every required child in a fixed order. It aborts with a
 * NullPointerException naming the first ID it cannot find, and otherwise fills all final fields
 * through the private constructor.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemRatingAvgChangeBySubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView averageLabel;

  @NonNull
  public final TextView averageMark;

  @NonNull
  public final ImageView averageMarkLock;

  @NonNull
  public final ConstraintLayout avgChangeContent;

  /**
   * Refers to the same CardView as rootView; it is the root cast again, not a looked-up child.
   */
  @NonNull
  public final CardView avgChangeRoot;

  @NonNull
  public final ImageView knowledgeAreaImage;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final LinearLayout trendContainer;

  @NonNull
  public final ImageView trendIcon;

  @NonNull
  public final ImageView trendIconRow;

  @NonNull
  public final TextView trendText;

  @NonNull
  public final TextView trendTextRow;

  @NonNull
  public final FrameLayout valueContainer;

  private ItemRatingAvgChangeBySubjectBinding(@NonNull CardView rootView,
      @NonNull TextView averageLabel, @NonNull TextView averageMark,
      @NonNull ImageView averageMarkLock, @NonNull ConstraintLayout avgChangeContent,
      @NonNull CardView avgChangeRoot, @NonNull ImageView knowledgeAreaImage,
      @NonNull TextView subjectText, @NonNull LinearLayout trendContainer,
      @NonNull ImageView trendIcon, @NonNull ImageView trendIconRow, @NonNull TextView trendText,
      @NonNull TextView trendTextRow, @NonNull FrameLayout valueContainer) {
    this.rootView = rootView;
    this.averageLabel = averageLabel;
    this.averageMark = averageMark;
    this.averageMarkLock = averageMarkLock;
    this.avgChangeContent = avgChangeContent;
    this.avgChangeRoot = avgChangeRoot;
    this.knowledgeAreaImage = knowledgeAreaImage;
    this.subjectText = subjectText;
    this.trendContainer = trendContainer;
    this.trendIcon = trendIcon;
    this.trendIconRow = trendIconRow;
    this.trendText = trendText;
    this.trendTextRow = trendTextRow;
    this.valueContainer = valueContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingAvgChangeBySubjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingAvgChangeBySubjectBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params and returns the CardView
    // itself. The manual addView below does the attaching, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rating_avg_change_by_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingAvgChangeBySubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before the lookup and breaks out on null, so on exit id names the first
    // missing view. A view later in the order is never reported while an earlier one is also
    // absent.
    missingId: {
      id = R.id.averageLabel;
      TextView averageLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageLabel == null) {
        break missingId;
      }

      id = R.id.averageMark;
      TextView averageMark = ViewBindings.findChildViewById(rootView, id);
      if (averageMark == null) {
        break missingId;
      }

      id = R.id.averageMarkLock;
      ImageView averageMarkLock = ViewBindings.findChildViewById(rootView, id);
      if (averageMarkLock == null) {
        break missingId;
      }

      id = R.id.avgChangeContent;
      ConstraintLayout avgChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (avgChangeContent == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. Casting it here ties avgChangeRoot to
      // rootView, and a non-CardView root throws a ClassCastException at this point.
      CardView avgChangeRoot = (CardView) rootView;

      id = R.id.knowledgeAreaImage;
      ImageView knowledgeAreaImage = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeAreaImage == null) {
        break missingId;
      }

      id = R.id.subjectText;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.trendContainer;
      LinearLayout trendContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendContainer == null) {
        break missingId;
      }

      // trendIcon and trendIconRow are separate required views; bind fails if either one is
      // absent, even though the other is present.
      id = R.id.trendIcon;
      ImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendIcon == null) {
        break missingId;
      }

      id = R.id.trendIconRow;
      ImageView trendIconRow = ViewBindings.findChildViewById(rootView, id);
      if (trendIconRow == null) {
        break missingId;
      }

      id = R.id.trendText;
      TextView trendText = ViewBindings.findChildViewById(rootView, id);
      if (trendText == null) {
        break missingId;
      }

      id = R.id.trendTextRow;
      TextView trendTextRow = ViewBindings.findChildViewById(rootView, id);
      if (trendTextRow == null) {
        break missingId;
      }

      id = R.id.valueContainer;
      FrameLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      return new ItemRatingAvgChangeBySubjectBinding((CardView) rootView, averageLabel, averageMark,
          averageMarkLock, avgChangeContent, avgChangeRoot, knowledgeAreaImage, subjectText,
          trendContainer, trendIcon, trendIconRow, trendText, trendTextRow, valueContainer);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message. If,
    // say, trendIcon alone is absent, the text ends with the name of the trendIcon ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
