/*
 * Holds typed references to the eight required views of the login screen, inside a ScrollView
 * root. Inflate builds R.layout.fragment_login and passes the root to bind, which finds each view
 * by id and passes them all to the private constructor. Bind throws at the first id it cannot
 * find.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import ru.jaltatec.app.R;

/**
 * Binding for the fragment_login layout.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ScrollView.
   */
  private final ScrollView rootView;

  public final FrameLayout esiaAuthorizationContainer;

  /**
   * Spelled exactly as the layout id it is found by in bind, R.id.forgetPasswordButon.
   */
  public final MaterialButton forgetPasswordButon;

  public final ImageView loader;

  /**
   * AutoCompleteTextView offers suggestions only after an adapter is set on it; the binding sets
   * none.
   */
  public final AutoCompleteTextView login;

  public final MaterialButton loginButton;

  public final ImageView loginLogo;

  public final EditText password;

  public final TextInputLayout passwordTextInputLayout;

  /**
   * Private, so instances come only from bind with every argument already found. Parameter order
   * must match the call in bind, as the two MaterialButton and two ImageView parameters could be
   * swapped without a compile error.
   */
  private FragmentLoginBinding(ScrollView rootView, FrameLayout esiaAuthorizationContainer, MaterialButton forgetPasswordButon, ImageView loader, AutoCompleteTextView login, MaterialButton loginButton, ImageView loginLogo, EditText password, TextInputLayout passwordTextInputLayout) {
    this.rootView = rootView;
    this.esiaAuthorizationContainer = esiaAuthorizationContainer;
    this.forgetPasswordButon = forgetPasswordButon;
    this.loader = loader;
    this.login = login;
    this.loginButton = loginButton;
    this.loginLogo = loginLogo;
    this.password = password;
    this.passwordTextInputLayout = passwordTextInputLayout;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false and attaching is done by addView when attachToParent is true. A
   * null parent with attachToParent true throws a NullPointerException.
   */
  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    int id;
    // Each step records the id before searching, so a break leaves id naming the first view not
    // found. The later lookups are skipped.
    missingId: {
      id = R.id.esiaAuthorizationContainer;
      FrameLayout esiaAuthorizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (esiaAuthorizationContainer == null) {
        break missingId;
      }

      id = R.id.forgetPasswordButon;
      MaterialButton forgetPasswordButon = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordButon == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.login;
      AutoCompleteTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new FragmentLoginBinding((ScrollView) rootView, esiaAuthorizationContainer, forgetPasswordButon, loader, login, loginButton, loginLogo, password, passwordTextInputLayout);
    }
    // Resolves the failing id to a name such as one ending in id/password, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
