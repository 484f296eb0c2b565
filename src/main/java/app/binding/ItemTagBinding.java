/*
 * Declares the tag item's name and number text views and offers bind, which uses the default
 * binding component to attach a binding to an inflated item_tag view through bindWithComponent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class ItemTagBinding extends ViewDataBinding {
  public final TextView tagName;

  public final TextView tagNumber;

  /**
   * tagName comes before tagNumber; both are TextView, so a swap still compiles.
   */
  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagName, TextView tagNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagName = tagName;
    this.tagNumber = tagNumber;
  }

  public static ItemTagBinding bind(View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagBinding bindWithComponent(View root, Object component) {
    return (ItemTagBinding) ViewDataBinding.bind(component, root, R.layout.item_tag);
  }
}
