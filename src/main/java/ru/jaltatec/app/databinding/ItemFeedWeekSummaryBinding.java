/*
 * Binds the fifteen required children of the item_feed_week_summary layout under a LinearLayout
 * root. The children include a MaterialCardView, a ConstraintLayout, another LinearLayout, text
 * and image views, a Barrier, two Guidelines and a MaterialButton. Unlike the other bindings here,
 * no public field names the root; it is reachable only through getRoot. Both inflate overloads end
 * in bind, which checks every child in a fixed order and throws on the first absent id. Only when
 * all fifteen are found does it cast the root and build the holder.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemFeedWeekSummaryBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot and exposed through no public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier2;

  /**
   * Found by lookup, so it is a descendant of the root, not the root.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ImageView knowledgeArea;

  @NonNull
  public final TextView mark1Description;

  @NonNull
  public final TextView mark1TextView;

  @NonNull
  public final ImageView mark1TrendImageView;

  /**
   * A LinearLayout like the root but a separate descendant view located by its own id.
   */
  @NonNull
  public final LinearLayout markContainer;

  @NonNull
  public final TextView markDescriptionTextView;

  @NonNull
  public final TextView markTextView;

  @NonNull
  public final ImageView markTrendImageView;

  /**
   * Also found by lookup; in this layout the card sits below the LinearLayout root rather than
   * being it.
   */
  @NonNull
  public final MaterialCardView storyCardView;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final Guideline verticalGuidline;

  @NonNull
  public final Guideline verticalGuidline1;

  @NonNull
  public final MaterialButton writeTeacherButton;

  /**
   * Private; bind calls it only after all fifteen lookups have returned non-null views.
   */
  private ItemFeedWeekSummaryBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier2,
      @NonNull ConstraintLayout cardRoot, @NonNull ImageView knowledgeArea,
      @NonNull TextView mark1Description, @NonNull TextView mark1TextView,
      @NonNull ImageView mark1TrendImageView, @NonNull LinearLayout markContainer,
      @NonNull TextView markDescriptionTextView, @NonNull TextView markTextView,
      @NonNull ImageView markTrendImageView, @NonNull MaterialCardView storyCardView,
      @NonNull TextView subjectNameTextView, @NonNull Guideline verticalGuidline,
      @NonNull Guideline verticalGuidline1, @NonNull MaterialButton writeTeacherButton) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.cardRoot = cardRoot;
    this.knowledgeArea = knowledgeArea;
    this.mark1Description = mark1Description;
    this.mark1TextView = mark1TextView;
    this.mark1TrendImageView = mark1TrendImageView;
    this.markContainer = markContainer;
    this.markDescriptionTextView = markDescriptionTextView;
    this.markTextView = markTextView;
    this.markTrendImageView = markTrendImageView;
    this.storyCardView = storyCardView;
    this.subjectNameTextView = subjectNameTextView;
    this.verticalGuidline = verticalGuidline;
    this.verticalGuidline1 = verticalGuidline1;
    this.writeTeacherButton = writeTeacherButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedWeekSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedWeekSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that root is the inflated LinearLayout and not the parent returned
    // by an attaching inflate. addView then attaches on request and throws if parent is null.
    View root = inflater.inflate(R.layout.item_feed_week_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedWeekSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id naming the failed view. The order
    // follows the declarations: with markContainer and writeTeacherButton both missing, the six
    // earlier lookups pass and the message names markContainer.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      // A child whose type differs from the declared one, here ConstraintLayout, fails with
      // ClassCastException at the assignment rather than through the missing-id path. The same
      // holds for each lookup.
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.knowledgeArea;
      ImageView knowledgeArea = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeArea == null) {
        break missingId;
      }

      id = R.id.mark1Description;
      TextView mark1Description = ViewBindings.findChildViewById(rootView, id);
      if (mark1Description == null) {
        break missingId;
      }

      id = R.id.mark1TextView;
      TextView mark1TextView = ViewBindings.findChildViewById(rootView, id);
      if (mark1TextView == null) {
        break missingId;
      }

      id = R.id.mark1TrendImageView;
      ImageView mark1TrendImageView = ViewBindings.findChildViewById(rootView, id);
      if (mark1TrendImageView == null) {
        break missingId;
      }

      id = R.id.markContainer;
      LinearLayout markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }

      id = R.id.markDescriptionTextView;
      TextView markDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (markDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.markTextView;
      TextView markTextView = ViewBindings.findChildViewById(rootView, id);
      if (markTextView == null) {
        break missingId;
      }

      id = R.id.markTrendImageView;
      ImageView markTrendImageView = ViewBindings.findChildViewById(rootView, id);
      if (markTrendImageView == null) {
        break missingId;
      }

      id = R.id.storyCardView;
      MaterialCardView storyCardView = ViewBindings.findChildViewById(rootView, id);
      if (storyCardView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      id = R.id.verticalGuidline;
      Guideline verticalGuidline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidline == null) {
        break missingId;
      }

      id = R.id.verticalGuidline1;
      Guideline verticalGuidline1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidline1 == null) {
        break missingId;
      }

      id = R.id.writeTeacherButton;
      // Last of the fifteen checks; passing it is the only way to reach the constructor.
      MaterialButton writeTeacherButton = ViewBindings.findChildViewById(rootView, id);
      if (writeTeacherButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another type therefore fails with
      // ClassCastException after all lookups have succeeded, not before.
      return new ItemFeedWeekSummaryBinding((LinearLayout) rootView, barrier2, cardRoot,
          knowledgeArea, mark1Description, mark1TextView, mark1TrendImageView, markContainer,
          markDescriptionTextView, markTextView, markTrendImageView, storyCardView,
          subjectNameTextView, verticalGuidline, verticalGuidline1, writeTeacherButton);
    }
    // Reached only by a break; getResourceName turns the failed int id into readable text for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
