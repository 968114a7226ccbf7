/*
 * Binds the item_rating_subject layout to typed fields: a subject name, a knowledge-area image, a
 * "more" label, two plain views and a nested RecyclerView for groups. inflate builds the tree, and
 * bind resolves each child by id in order, failing on the first one that is absent. No adapter or
 * layout manager is set on the RecyclerView here.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemRatingSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View clickableMask;

  @NonNull
  public final RecyclerView groupsRecyclerView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemRatingSubjectRoot;

  @NonNull
  public final ImageView knowledgeAreaImageView;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final View subjectView;

  private ItemRatingSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull View clickableMask,
      @NonNull RecyclerView groupsRecyclerView, @NonNull ConstraintLayout itemRatingSubjectRoot,
      @NonNull ImageView knowledgeAreaImageView, @NonNull TextView moreTextView,
      @NonNull TextView subjectNameTextView, @NonNull View subjectView) {
    this.rootView = rootView;
    this.clickableMask = clickableMask;
    this.groupsRecyclerView = groupsRecyclerView;
    this.itemRatingSubjectRoot = itemRatingSubjectRoot;
    this.knowledgeAreaImageView = knowledgeAreaImageView;
    this.moreTextView = moreTextView;
    this.subjectNameTextView = subjectNameTextView;
    this.subjectView = subjectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_rating_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the absent view. For
    // example, if moreTextView is missing, the exception reports moreTextView and the later
    // lookups never run.
    missingId: {
      id = R.id.clickableMask;
      View clickableMask = ViewBindings.findChildViewById(rootView, id);
      if (clickableMask == null) {
        break missingId;
      }

      id = R.id.groupsRecyclerView;
      // The view with this id must be a RecyclerView; any other type throws ClassCastException at
      // this assignment.
      RecyclerView groupsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupsRecyclerView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so its ClassCastException only surfaces once
      // clickableMask and groupsRecyclerView have been found.
      ConstraintLayout itemRatingSubjectRoot = (ConstraintLayout) rootView;

      id = R.id.knowledgeAreaImageView;
      ImageView knowledgeAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeAreaImageView == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      id = R.id.subjectView;
      View subjectView = ViewBindings.findChildViewById(rootView, id);
      if (subjectView == null) {
        break missingId;
      }

      return new ItemRatingSubjectBinding((ConstraintLayout) rootView, clickableMask,
          groupsRecyclerView, itemRatingSubjectRoot, knowledgeAreaImageView, moreTextView,
          subjectNameTextView, subjectView);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
