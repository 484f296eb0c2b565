/*
 * Holds fragment_user's progress container and list as public fields and inflates that layout.
 * inflate takes the default component from DataBindingUtil and passes it to inflateWithComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivo.insave.R;

/**
 * Binding for fragment_user: the user list and its progress container.
 */
public abstract class FragmentUserBindingBase extends ViewDataBinding {
  public final LinearLayout linearProgress;

  public final RecyclerView recyclerView;

  protected FragmentUserBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearProgress, RecyclerView recyclerView) {
    // The superclass keeps the root and the count of tracked observable fields, which is 0 here
    // because the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearProgress = linearProgress;
    this.recyclerView = recyclerView;
  }

  public static FragmentUserBindingBase inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBindingBase inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal is generic, so its result takes the declared return type
    // FragmentUserBindingBase.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, parent, attachToParent, component);
  }
}
