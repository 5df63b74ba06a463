/*
 * Holds the section-feedback layout's text field, included view and title as typed fields.
 * ViewDataBinding receives the binding component, the root and the observable-slot count, and the
 * three views are stored once and never reassigned.
 */
package app.selvebex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySectionFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final View include;

  @NonNull
  public final TextView tvTitle;

  protected ActivitySectionFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      EditText etFeedback,
      View include,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.include = include;
    this.tvTitle = tvTitle;
  }
}
