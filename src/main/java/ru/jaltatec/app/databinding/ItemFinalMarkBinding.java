/*
 * Binds the final-mark list item, whose root is a MaterialCardView, to typed references. inflate
 * builds the tree from R.layout.item_final_mark and passes its root to bind. bind looks up nine
 * required children by ID and builds the binding through the private constructor. A missing child
 * makes bind throw with that child's resource name, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemFinalMarkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView examMarkTextView;

  @NonNull
  public final TextView examMarkTypeTextView;

  @NonNull
  public final TextView finalMarkTextView;

  @NonNull
  public final TextView finalMarkTypeTextView;

  /**
   * ConstraintLayout Guidelines are invisible anchors; moving one moves whatever views are
   * constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView knowledgeAreaImageView;

  @NonNull
  public final LinearLayout periodMarksContainer;

  @NonNull
  public final TextView subjectNameTextView;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ItemFinalMarkBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView examMarkTextView, @NonNull TextView examMarkTypeTextView,
      @NonNull TextView finalMarkTextView, @NonNull TextView finalMarkTypeTextView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineHorizontal,
      @NonNull ImageView knowledgeAreaImageView, @NonNull LinearLayout periodMarksContainer,
      @NonNull TextView subjectNameTextView) {
    this.rootView = rootView;
    this.examMarkTextView = examMarkTextView;
    this.examMarkTypeTextView = examMarkTypeTextView;
    this.finalMarkTextView = finalMarkTextView;
    this.finalMarkTypeTextView = finalMarkTypeTextView;
    this.guideline = guideline;
    this.guidelineHorizontal = guidelineHorizontal;
    this.knowledgeAreaImageView = knowledgeAreaImageView;
    this.periodMarksContainer = periodMarksContainer;
    this.subjectNameTextView = subjectNameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinalMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinalMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_final_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinalMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.examMarkTextView;
      TextView examMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (examMarkTextView == null) {
        break missingId;
      }

      id = R.id.examMarkTypeTextView;
      TextView examMarkTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (examMarkTypeTextView == null) {
        break missingId;
      }

      id = R.id.finalMarkTextView;
      TextView finalMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalMarkTextView == null) {
        break missingId;
      }

      id = R.id.finalMarkTypeTextView;
      TextView finalMarkTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalMarkTypeTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The XML ID is guideline_horizontal while the field is guidelineHorizontal. The lookup uses
      // the R.id name, so renaming the XML ID means changing this line.
      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.knowledgeAreaImageView;
      ImageView knowledgeAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeAreaImageView == null) {
        break missingId;
      }

      id = R.id.periodMarksContainer;
      LinearLayout periodMarksContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodMarksContainer == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      return new ItemFinalMarkBinding((MaterialCardView) rootView, examMarkTextView,
          examMarkTypeTextView, finalMarkTextView, finalMarkTypeTextView, guideline,
          guidelineHorizontal, knowledgeAreaImageView, periodMarksContainer, subjectNameTextView);
    }
    // id still holds the ID whose lookup returned null. For example, if periodMarksContainer were
    // the first absent view, the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
