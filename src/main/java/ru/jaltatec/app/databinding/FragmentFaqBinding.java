/*
 * Turns the fragment_faq layout into one object that holds its root and five child views as typed
 * final fields. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by ID and calls the private constructor only when all of them are
 * found; otherwise it throws, naming the first ID it could not find.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the single root view and passes it for both parameters.
   */
  @NonNull
  public final ConstraintLayout faqScreenRoot;

  @NonNull
  public final Toolbar faqToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topicTextView;

  @NonNull
  public final TextView topicTitleTextView;

  private FragmentFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout faqScreenRoot, @NonNull Toolbar faqToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView topicTextView, @NonNull TextView topicTitleTextView) {
    this.rootView = rootView;
    this.faqScreenRoot = faqScreenRoot;
    this.faqToolbar = faqToolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topicTextView = topicTextView;
    this.topicTitleTextView = topicTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the returned view the layout's own root rather than parent. When attachToParent is true,
    // parent must be non-null, since it is dereferenced below.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id on
    // the first view that was not found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check.
      ConstraintLayout faqScreenRoot = (ConstraintLayout) rootView;

      id = R.id.faqToolbar;
      Toolbar faqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topicTextView;
      TextView topicTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicTextView == null) {
        break missingId;
      }

      id = R.id.topicTitleTextView;
      TextView topicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleTextView == null) {
        break missingId;
      }

      return new FragmentFaqBinding((ConstraintLayout) rootView, faqScreenRoot, faqToolbar,
          progressBar, recyclerView, topicTextView, topicTitleTextView);
    }
    // getResourceName gives a name of the form package:type/entry. For example, if faqToolbar is
    // found but progressBar is not, id still holds R.id.progressBar and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
