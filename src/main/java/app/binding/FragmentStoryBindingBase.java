/*
 * Holds the three views of fragment_story as public fields and inflates that layout into a
 * binding. inflate takes the default component from DataBindingUtil and hands it to
 * inflateWithComponent, which inflates through ViewDataBinding.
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
 * Binding for fragment_story: the list, the empty-list message and the progress container.
 */
public abstract class FragmentStoryBindingBase extends ViewDataBinding {
  public final LinearLayout emptyList;

  public final LinearLayout linearProgress;

  public final RecyclerView recyclerView;

  protected FragmentStoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyList, LinearLayout linearProgress, RecyclerView recyclerView) {
    // _localFieldCount is the number of observable fields the binding tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyList = emptyList;
    this.linearProgress = linearProgress;
    this.recyclerView = recyclerView;
  }

  public static FragmentStoryBindingBase inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryBindingBase inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the root is added to parent; in either case, parent supplies the
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_story, parent, attachToParent, component);
  }
}
