/*
 * Declares the fragment_post view fields and the entry points that inflate that layout into a
 * typed binding. inflate reads the default binding component and forwards to inflateWithComponent,
 * which lets ViewDataBinding inflate the layout into parent, attaching it only when attachToParent
 * is true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivo.insave.R;

public abstract class FragmentPostBinding extends ViewDataBinding {
  public final LinearLayout linearProgress;

  public final FrameLayout root;

  public final RecyclerView recyclerView;

  /**
   * root is the layout's top-level FrameLayout, held here as a public field rather than privately
   * in the subclass.
   */
  protected FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearProgress, FrameLayout root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearProgress = linearProgress;
    this.root = root;
    this.recyclerView = recyclerView;
  }

  public static FragmentPostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post, parent, attachToParent, component);
  }
}
