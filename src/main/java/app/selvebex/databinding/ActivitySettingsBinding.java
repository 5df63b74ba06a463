/*
 * Holds the typed view references for the settings layout: an included view, a RecyclerView and a
 * notification switch. The protected constructor fixes each reference once, and a concrete
 * subclass supplies it.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final RecyclerView rView;

  @NonNull
  public final SwitchCompat switchNotification;

  /**
   * _localFieldCount goes straight to ViewDataBinding. ActivitySettingsBindingImpl passes 0
   * because it observes no fields.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, RecyclerView rView, SwitchCompat switchNotification) {
    super(_bindingComponent, _root, _localFieldCount);
      this.include = include;
      this.rView = rView;
      this.switchNotification = switchNotification;
  }
}
