/*
 * Exposes two buttons and two switches of a user action dialog and inflates the dialog_user_action
 * layout into this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class UserActionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final SwitchCompat downloadNewStorySwitch;

  @NonNull
  public final SwitchCompat notifyNewStorySwitch;

  @NonNull
  public final Button saveButton;

  /**
   * The two Button and the two SwitchCompat parameters share types. The order is cancel, download
   * switch, notify switch, save, and a swap compiles but wires the wrong control.
   */
  protected UserActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, SwitchCompat downloadNewStorySwitch,
      SwitchCompat notifyNewStorySwitch, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.downloadNewStorySwitch = downloadNewStorySwitch;
    this.notifyNewStorySwitch = notifyNewStorySwitch;
    this.saveButton = saveButton;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static UserActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go straight to the inflater. With false, root only supplies layout
   * parameters and the view comes back unattached; with true, the view is added to root.
   */
  @NonNull
  @Deprecated
  public static UserActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_action, root, attachToRoot, component);
  }
}
