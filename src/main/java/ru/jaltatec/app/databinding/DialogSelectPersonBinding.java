/*
 * Binds the dialog_select_person layout, whose LinearLayout root holds a RecyclerView, to typed
 * fields. The inflate overloads inflate the layout and hand it to bind, which also works on an
 * already inflated view. Only the RecyclerView is looked up, so it is the only view whose absence
 * raises the missing-view error.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class DialogSelectPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView personsRecyclerView;

  /**
   * This is the same object as rootView: bind fills it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final LinearLayout root;

  private DialogSelectPersonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView personsRecyclerView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.personsRecyclerView = personsRecyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens solely through addView when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_select_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The RecyclerView is searched for below the root. A null result leaves its id in place for
      // the error text.
      id = R.id.personsRecyclerView;
      RecyclerView personsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personsRecyclerView == null) {
        break missingId;
      }

      // A root of any other type fails here with a ClassCastException, before construction.
      LinearLayout root = (LinearLayout) rootView;

      return new DialogSelectPersonBinding((LinearLayout) rootView, personsRecyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
