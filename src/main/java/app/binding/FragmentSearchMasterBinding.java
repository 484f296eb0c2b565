/*
 * Declares the search header and paging views, the clear icon, pager, search field and tabs, plus
 * the inflate entry points for fragment_search_master. inflate passes the default binding
 * component to inflateWithComponent, which asks ViewDataBinding to inflate that layout into parent
 * and return the typed binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivo.insave.R;

public abstract class FragmentSearchMasterBinding extends ViewDataBinding {
  public final ImageView clear;

  public final ViewPager pager;

  public final EditText search;

  public final TabLayout tab;

  /**
   * Parameters run clear, pager, search, tab, which differs from the slot order the subclass maps
   * them in.
   */
  protected FragmentSearchMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, ViewPager pager, EditText search, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.pager = pager;
    this.search = search;
    this.tab = tab;
  }

  public static FragmentSearchMasterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMasterBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_master, parent, attachToParent, component);
  }
}
