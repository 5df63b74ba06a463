/*
 * Holds the login layout's sign-in button as a typed field; the implementation supplies it from
 * slot 1 of its binding array, and the class binds no data.
 */
package app.selvebex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
      this.btnSignIn = btnSignIn;
  }
}
