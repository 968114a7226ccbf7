/*
 * Wraps a ConstraintLayout-rooted layout that holds a LinearLayout container, a collapse
 * ImageView, a question TextView, an EditText and a MaterialButton. inflate creates the tree and
 * delegates to bind. bind resolves five IDs beneath the root in a fixed order and throws with the
 * name of the first one that is missing. The private constructor runs only when all five are
 * present.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

/** @noinspection ALL*/
public final class ItemCustomFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout rather than a text view, unlike the answer field in ItemFaqBinding; what it
   * holds is decided by the layout and by callers, not by this class.
   */
  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final TextView question;

  /**
   * The only editable field in this binding; nothing here connects it to sendButton, so any
   * handling of its text is set up by callers.
   */
  @NonNull
  public final EditText questionText;

  @NonNull
  public final MaterialButton sendButton;

  private ItemCustomFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout answerContainer, @NonNull ImageView collapseIcon,
      @NonNull TextView question, @NonNull EditText questionText,
      @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.collapseIcon = collapseIcon;
    this.question = question;
    this.questionText = questionText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout parameters; when attachToParent is
    // true the parent must be non-null, and it gets the root before bind runs, so a bind failure
    // leaves the root attached.
    View root = inflater.inflate(R.layout.item_custom_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break exits with id still set to the lookup that failed. Example: if answerContainer and
    // collapseIcon exist but question does not, the message names question even when questionText
    // and sendButton are also missing.
    missingId: {
      id = R.id.answerContainer;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.collapseIcon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionText;
      EditText questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup succeeded, so a missing
      // ID is reported before a wrong root type would be.
      return new ItemCustomFaqBinding((ConstraintLayout) rootView, answerContainer, collapseIcon,
          question, questionText, sendButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
