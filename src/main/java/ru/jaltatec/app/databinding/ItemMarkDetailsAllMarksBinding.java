/*
 * Wraps a layout whose root is a single MaterialButton, exposed both as getRoot and as
 * allMarksButton, which are the same object. Every instance comes from bind, reached directly or
 * through the inflate overloads.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemMarkDetailsAllMarksBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton allMarksButton;

  private ItemMarkDetailsAllMarksBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton allMarksButton) {
    this.rootView = rootView;
    this.allMarksButton = allMarksButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkDetailsAllMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only shapes layout parameters. addView is called separately so the
   * returned binding holds the button, and passing true with a null parent throws
   * NullPointerException at that call.
   */
  @NonNull
  public static ItemMarkDetailsAllMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_details_all_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkDetailsAllMarksBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MaterialButton.
    MaterialButton allMarksButton = (MaterialButton) rootView;

    return new ItemMarkDetailsAllMarksBinding((MaterialButton) rootView, allMarksButton);
  }
}
