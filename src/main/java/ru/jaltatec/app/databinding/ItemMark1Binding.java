/*
 * Binds a FrameLayout whose single required child is the AppCompatTextView markView. Both inflate
 * overloads end in bind, which throws when that child is absent.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemMark1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView markView;

  private ItemMark1Binding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView markView) {
    this.rootView = rootView;
    this.markView = markView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A supplied parent only lends layout parameters during inflation. Attaching waits for addView
   * so that bind gets the FrameLayout itself, and passing true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ItemMark1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, any break leaves id as markView's identifier, so the message always
    // names markView.
    missingId: {
      id = R.id.markView;
      AppCompatTextView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      // The FrameLayout cast follows the lookup, so a wrong root type shows as ClassCastException
      // rather than as a missing view.
      return new ItemMark1Binding((FrameLayout) rootView, markView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
