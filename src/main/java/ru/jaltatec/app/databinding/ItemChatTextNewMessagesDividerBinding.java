/*
 * Binds the item_chat_text_new_messages_divider layout, a LinearLayout whose single TextView child
 * has id text. bind checks that the child exists before building the holder.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_chat_text_new_messages_divider layout.
 */
public final class ItemChatTextNewMessagesDividerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so it is never null once the binding exists.
   */
  public final TextView text;

  private ItemChatTextNewMessagesDividerBinding(LinearLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChatTextNewMessagesDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToParent false and adds the root to parent afterwards, so parent
   * must be non-null if the flag is true.
   */
  public static ItemChatTextNewMessagesDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_text_new_messages_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatTextNewMessagesDividerBinding bind(View rootView) {
    int id;
    // Leaving this block early leads to the exception below; completing it returns the binding.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; any other type throws ClassCastException.
      return new ItemChatTextNewMessagesDividerBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
