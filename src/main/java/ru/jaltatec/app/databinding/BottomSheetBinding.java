/*
 * Binds the bottom sheet layout: inflate creates the view tree from R.layout.bottom_sheet and
 * passes it to bind, which looks up thirteen child views by id and stores them, with the root, in
 * final fields. The root is exposed twice, through getRoot() and as bottomSheet, and both refer to
 * the same ConstraintLayout object. Callers either inflate through this class or bind a view they
 * have already inflated. Either way, a layout that lacks any required id makes bind throw instead
 * of returning a partial binding.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); it is the same object as bottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton changeLayoutButton;

  @NonNull
  public final TextView chargeTextView;

  @NonNull
  public final TextView emptyHistoryTextView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView listBackground;

  @NonNull
  public final ProgressBar loadHistoryProgress;

  @NonNull
  public final RecyclerView locationsRecyclerView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView stateTextView;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * containing them.
   */
  @NonNull
  public final Group updateDataGroup;

  @NonNull
  public final ProgressBar updateDataProgressBar;

  @NonNull
  public final TextView updateDataTextView;

  @NonNull
  public final TextView wrongStateTextView;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null.
   */
  private BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialButton changeLayoutButton,
      @NonNull TextView chargeTextView, @NonNull TextView emptyHistoryTextView,
      @NonNull ImageView infoIcon, @NonNull ImageView listBackground,
      @NonNull ProgressBar loadHistoryProgress, @NonNull RecyclerView locationsRecyclerView,
      @NonNull TextView nameTextView, @NonNull TextView stateTextView,
      @NonNull Group updateDataGroup, @NonNull ProgressBar updateDataProgressBar,
      @NonNull TextView updateDataTextView, @NonNull TextView wrongStateTextView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.changeLayoutButton = changeLayoutButton;
    this.chargeTextView = chargeTextView;
    this.emptyHistoryTextView = emptyHistoryTextView;
    this.infoIcon = infoIcon;
    this.listBackground = listBackground;
    this.loadHistoryProgress = loadHistoryProgress;
    this.locationsRecyclerView = locationsRecyclerView;
    this.nameTextView = nameTextView;
    this.stateTextView = stateTextView;
    this.updateDataGroup = updateDataGroup;
    this.updateDataProgressBar = updateDataProgressBar;
    this.updateDataTextView = updateDataTextView;
    this.wrongStateTextView = wrongStateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent,
    // while attachment is left to the explicit addView below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException before any lookup runs.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.changeLayoutButton;
      // findChildViewById searches beneath the root, not the root itself, and returns null when no
      // view has the id. Its generic result is cast to the variable's type, so a view of the wrong
      // class throws a ClassCastException.
      MaterialButton changeLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLayoutButton == null) {
        break missingId;
      }

      id = R.id.chargeTextView;
      TextView chargeTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargeTextView == null) {
        break missingId;
      }

      id = R.id.emptyHistoryTextView;
      TextView emptyHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryTextView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.listBackground;
      ImageView listBackground = ViewBindings.findChildViewById(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.loadHistoryProgress;
      ProgressBar loadHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadHistoryProgress == null) {
        break missingId;
      }

      id = R.id.locationsRecyclerView;
      RecyclerView locationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.updateDataGroup;
      Group updateDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateDataGroup == null) {
        break missingId;
      }

      id = R.id.updateDataProgressBar;
      ProgressBar updateDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateDataProgressBar == null) {
        break missingId;
      }

      id = R.id.updateDataTextView;
      TextView updateDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateDataTextView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call means all thirteen views were
      // found. If only stateTextView is missing, the eight lookups before it succeed, id is left
      // at R.id.stateTextView, and the later lookups never run.
      id = R.id.wrongStateTextView;
      TextView wrongStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongStateTextView == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object that is stored as
      // bottomSheet.
      return new BottomSheetBinding((ConstraintLayout) rootView, bottomSheet, changeLayoutButton,
          chargeTextView, emptyHistoryTextView, infoIcon, listBackground, loadHistoryProgress,
          locationsRecyclerView, nameTextView, stateTextView, updateDataGroup, updateDataProgressBar,
          updateDataTextView, wrongStateTextView);
    }
    // The id is turned into its full resource name for the message, for example "Missing required
    // view with ID: ru.jaltatec.app:id/infoIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
