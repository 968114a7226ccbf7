/*
 * Turns the password-reset registration layout into typed references. inflate builds the tree and
 * passes the root to bind. bind finds seven children by id in a fixed order, then calls the
 * private constructor with them. The first missing view stops binding with an exception naming it,
 * so a returned binding has all fields set.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import ru.jaltatec.app.R;

/**
 * Binding for the fragment_registration_reset_password layout.
 */
public final class FragmentRegistrationResetPasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton doneButton;

  public final TextView loginTextView;

  /**
   * Found by its own id, separately from passwordInput. bind does not check that this field sits
   * inside that layout.
   */
  public final EditText passwordEditText;

  public final TextInputLayout passwordInput;

  /**
   * Progress indicator. bind only looks it up and does not change its visibility.
   */
  public final ProgressBar progress;

  public final EditText repeatPasswordEditText;

  public final TextInputLayout repeatPasswordInput;

  /**
   * Called only from bind with every view found. The two EditTexts and the two TextInputLayouts
   * share types, so swapping the password and repeat arguments would compile. Their order must
   * match the call in bind.
   */
  private FragmentRegistrationResetPasswordBinding(LinearLayout rootView, MaterialButton doneButton, TextView loginTextView, EditText passwordEditText, TextInputLayout passwordInput, ProgressBar progress, EditText repeatPasswordEditText, TextInputLayout repeatPasswordInput) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.loginTextView = loginTextView;
    this.passwordEditText = passwordEditText;
    this.passwordInput = passwordInput;
    this.progress = progress;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPasswordInput = repeatPasswordInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRegistrationResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflation uses parent only for layout params.
   */
  public static FragmentRegistrationResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so when several views are missing, only the first in that order is
   * reported.
   */
  public static FragmentRegistrationResetPasswordBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id of the view that was
      // missing.
      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The repeat field and its layout are checked after progress, so a missing progress view is
      // reported before either of them.
      id = R.id.repeatPasswordEditText;
      EditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordInput;
      TextInputLayout repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInput == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The root is cast here, after them, so
      // a root that is not a LinearLayout fails with ClassCastException at this line.
      return new FragmentRegistrationResetPasswordBinding((LinearLayout) rootView, doneButton, loginTextView, passwordEditText, passwordInput, progress, repeatPasswordEditText, repeatPasswordInput);
    }
    // Only reached via a break. It turns the id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
