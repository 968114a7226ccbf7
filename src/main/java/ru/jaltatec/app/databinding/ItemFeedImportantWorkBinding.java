/*
 * Binds the item_feed_important_work layout, a LinearLayout root. Its descendants include subject,
 * work name and date texts, two label and mark pairs, an image, an averages container, a
 * ConstraintLayout, two guidelines and a button. inflate builds the tree, and bind resolves all
 * thirteen children by id in declaration order, stopping at the first one missing. No field
 * aliases the root, so getRoot is the only way to reach the LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

/**
 * Guideline views are bound alongside the visible ones. Every id looked up below, including these
 * layout helpers, must exist in the layout or bind throws.
 */
public final class ItemFeedImportantWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout averagesContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout importantWork;

  @NonNull
  public final ImageView knowledgeAreaImage;

  @NonNull
  public final TextView leftLabelTextView;

  @NonNull
  public final TextView leftMarkTextView;

  @NonNull
  public final TextView rightLabelTextView;

  @NonNull
  public final TextView rightMarkTextView;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final TextView workDateTextView;

  @NonNull
  public final TextView workNameTextView;

  @NonNull
  public final MaterialButton writeTeacherButton;

  /**
   * Parameter order matches the field order and the order of lookups in bind. A new view has to be
   * added in all three places.
   */
  private ItemFeedImportantWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout averagesContainer, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ConstraintLayout importantWork,
      @NonNull ImageView knowledgeAreaImage, @NonNull TextView leftLabelTextView,
      @NonNull TextView leftMarkTextView, @NonNull TextView rightLabelTextView,
      @NonNull TextView rightMarkTextView, @NonNull TextView subjectNameTextView,
      @NonNull TextView workDateTextView, @NonNull TextView workNameTextView,
      @NonNull MaterialButton writeTeacherButton) {
    this.rootView = rootView;
    this.averagesContainer = averagesContainer;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.importantWork = importantWork;
    this.knowledgeAreaImage = knowledgeAreaImage;
    this.leftLabelTextView = leftLabelTextView;
    this.leftMarkTextView = leftMarkTextView;
    this.rightLabelTextView = rightLabelTextView;
    this.rightMarkTextView = rightMarkTextView;
    this.subjectNameTextView = subjectNameTextView;
    this.workDateTextView = workDateTextView;
    this.workNameTextView = workNameTextView;
    this.writeTeacherButton = writeTeacherButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedImportantWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedImportantWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching layout params. With attachToRoot
    // false the inflated LinearLayout is returned, and addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_important_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedImportantWorkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups go through findChildViewById on the root, so each view may sit at any depth below
      // it, for example inside importantWork, not only as a direct child.
      id = R.id.averagesContainer;
      LinearLayout averagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (averagesContainer == null) {
        break missingId;
      }

      // The guidelines count as required: a layout without guideline2 throws here even though
      // nothing visible is missing.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // importantWork is searched for like the other children rather than cast from the root,
      // because the root is a LinearLayout.
      id = R.id.importantWork;
      ConstraintLayout importantWork = ViewBindings.findChildViewById(rootView, id);
      if (importantWork == null) {
        break missingId;
      }

      id = R.id.knowledgeAreaImage;
      ImageView knowledgeAreaImage = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeAreaImage == null) {
        break missingId;
      }

      // Labels and marks are resolved left side first, label before mark. If both marks are
      // missing, the message names leftMarkTextView.
      id = R.id.leftLabelTextView;
      TextView leftLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelTextView == null) {
        break missingId;
      }

      id = R.id.leftMarkTextView;
      TextView leftMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftMarkTextView == null) {
        break missingId;
      }

      id = R.id.rightLabelTextView;
      TextView rightLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelTextView == null) {
        break missingId;
      }

      id = R.id.rightMarkTextView;
      TextView rightMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightMarkTextView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      id = R.id.workDateTextView;
      TextView workDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (workDateTextView == null) {
        break missingId;
      }

      id = R.id.workNameTextView;
      TextView workNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (workNameTextView == null) {
        break missingId;
      }

      id = R.id.writeTeacherButton;
      MaterialButton writeTeacherButton = ViewBindings.findChildViewById(rootView, id);
      if (writeTeacherButton == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new ItemFeedImportantWorkBinding((LinearLayout) rootView, averagesContainer,
          guideline2, guideline3, importantWork, knowledgeAreaImage, leftLabelTextView,
          leftMarkTextView, rightLabelTextView, rightMarkTextView, subjectNameTextView,
          workDateTextView, workNameTextView, writeTeacherButton);
    }
    // Exactly one lookup has failed by now, and id still holds it. For example, a missing
    // writeTeacherButton lets twelve lookups pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
