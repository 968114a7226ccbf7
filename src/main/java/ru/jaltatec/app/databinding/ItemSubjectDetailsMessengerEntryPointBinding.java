/*
 * Binds the item_subject_details_messenger_entry_point layout: a ConstraintLayout root holding a
 * MaterialButton and an ImageView found by ID. inflate creates the tree and hands it to bind,
 * which returns a binding only when both children exist and otherwise throws. The root fills both
 * rootView, returned by getRoot, and subjectDetailsMessengerEntryPoint, so the two fields are one
 * object.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemSubjectDetailsMessengerEntryPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton askTeacherButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout subjectDetailsMessengerEntryPoint;

  private ItemSubjectDetailsMessengerEntryPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton askTeacherButton, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout subjectDetailsMessengerEntryPoint) {
    this.rootView = rootView;
    this.askTeacherButton = askTeacherButton;
    this.backgroundImage = backgroundImage;
    this.subjectDetailsMessengerEntryPoint = subjectDetailsMessengerEntryPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectDetailsMessengerEntryPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectDetailsMessengerEntryPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate yields the layout root rather than the parent. The parent,
    // if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_subject_details_messenger_entry_point, parent,
        false);
    // Attaching requires a non-null parent, as addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectDetailsMessengerEntryPointBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves id pointing at the absent view.
    // For example, if askTeacherButton is missing, backgroundImage is never searched and the
    // exception names askTeacherButton.
    missingId: {
      id = R.id.askTeacherButton;
      // The local is typed MaterialButton, so the view under this ID is assumed to be one. Another
      // type fails at this assignment instead of reaching the missing-view message.
      MaterialButton askTeacherButton = ViewBindings.findChildViewById(rootView, id);
      if (askTeacherButton == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout subjectDetailsMessengerEntryPoint = (ConstraintLayout) rootView;

      return new ItemSubjectDetailsMessengerEntryPointBinding((ConstraintLayout) rootView,
          askTeacherButton, backgroundImage, subjectDetailsMessengerEntryPoint);
    }
    // The int ID becomes its package:type/entry name so the thrown message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
