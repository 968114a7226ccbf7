/*
 * Binds the item_feed_ask_teacher layout, a ConstraintLayout root holding a MaterialButton and two
 * text views. inflate builds the tree and defers to bind. bind finds each child by id and returns
 * a binding, or throws with the name of the first missing id. askTeacherContainer and rootView
 * refer to the same layout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemFeedAskTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton askTeacherButton;

  /**
   * Alias of rootView.
   */
  @NonNull
  public final ConstraintLayout askTeacherContainer;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView markTextView;

  private ItemFeedAskTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton askTeacherButton,
      @NonNull ConstraintLayout askTeacherContainer, @NonNull TextView descriptionTextView,
      @NonNull TextView markTextView) {
    this.rootView = rootView;
    this.askTeacherButton = askTeacherButton;
    this.askTeacherContainer = askTeacherContainer;
    this.descriptionTextView = descriptionTextView;
    this.markTextView = markTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedAskTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedAskTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_ask_teacher, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedAskTeacherBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // askTeacherButton is looked up first; if it is missing, the cast below is never reached and
      // its id is reported.
      id = R.id.askTeacherButton;
      MaterialButton askTeacherButton = ViewBindings.findChildViewById(rootView, id);
      if (askTeacherButton == null) {
        break missingId;
      }

      // With the button present, a root that is not a ConstraintLayout throws ClassCastException
      // here, before the text views are looked up.
      ConstraintLayout askTeacherContainer = (ConstraintLayout) rootView;

      // descriptionTextView is checked before markTextView, so if both are absent only
      // descriptionTextView is named.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.markTextView;
      TextView markTextView = ViewBindings.findChildViewById(rootView, id);
      if (markTextView == null) {
        break missingId;
      }

      return new ItemFeedAskTeacherBinding((ConstraintLayout) rootView, askTeacherButton,
          askTeacherContainer, descriptionTextView, markTextView);
    }
    // id names the lookup that failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
