/*
 * Declares the fragment_search progress and list views and provides inflate entry points for that
 * layout. inflate supplies the default binding component to inflateWithComponent, which has
 * ViewDataBinding inflate fragment_search into parent and return the binding for it, typed as this
 * class.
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
 * Binding for fragment_search. linearProgress and recyclerView are set once and never reassigned.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  public final LinearLayout linearProgress;

  public final RecyclerView recyclerView;

  /**
   * Callers pass the progress layout before the list; the super call keeps the root view and
   * component.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearProgress, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearProgress = linearProgress;
    this.recyclerView = recyclerView;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // attachToParent is passed through unchanged; with false, parent only guides layout parameters
    // and the returned root stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent, component);
  }
}
