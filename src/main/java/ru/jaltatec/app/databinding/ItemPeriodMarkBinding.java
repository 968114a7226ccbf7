/*
 * Binds the item_period_mark layout: a LinearLayout root holding two TextViews, periodMarkTextView
 * and periodNumberTextView, that bind finds by ID. inflate creates the tree and passes it to bind,
 * and bind either returns a binding with every field set or throws. periodMarkContainer and the
 * private rootView are the same root object.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemPeriodMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout periodMarkContainer;

  @NonNull
  public final TextView periodMarkTextView;

  @NonNull
  public final TextView periodNumberTextView;

  private ItemPeriodMarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout periodMarkContainer, @NonNull TextView periodMarkTextView,
      @NonNull TextView periodNumberTextView) {
    this.rootView = rootView;
    this.periodMarkContainer = periodMarkContainer;
    this.periodMarkTextView = periodMarkTextView;
    this.periodNumberTextView = periodNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeriodMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.item_period_mark, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodMarkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id naming that
    // view. For example, if periodMarkTextView is missing, periodNumberTextView is never searched.
    missingId: {
      // The container is the root cast to LinearLayout. Any other root type throws
      // ClassCastException before either lookup.
      LinearLayout periodMarkContainer = (LinearLayout) rootView;

      id = R.id.periodMarkTextView;
      TextView periodMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodMarkTextView == null) {
        break missingId;
      }

      id = R.id.periodNumberTextView;
      TextView periodNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodNumberTextView == null) {
        break missingId;
      }

      return new ItemPeriodMarkBinding((LinearLayout) rootView, periodMarkContainer,
          periodMarkTextView, periodNumberTextView);
    }
    // getResourceName gives the readable name of the absent ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
