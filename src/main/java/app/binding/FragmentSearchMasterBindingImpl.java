/*
 * Fills the fragment_search_master fields from a five-slot mapped tree and keeps the root
 * LinearLayout privately. No variables are exposed, so binding work reduces to a dirty flag that
 * invalidateAll sets and executeBindings clears, with hasPendingBindings reading it under the same
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivo.insave.R;

public class FragmentSearchMasterBindingImpl extends FragmentSearchMasterBinding {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final LinearLayout root;

  private long dirtyFlags = -1;

  public FragmentSearchMasterBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Size 5 covers slot 0 for the root and slots 1 to 4 from viewIdMap.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.search, 1);
    viewIdMap.put(R.id.clear, 2);
    viewIdMap.put(R.id.tab, 3);
    viewIdMap.put(R.id.pager, 4);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private FragmentSearchMasterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Slots are reordered to match the base constructor: 2 (clear), 4 (pager), 1 (search), 3
    // (tab).
    super(bindingComponent, view, 0, (ImageView) objects[2], (ViewPager) objects[4], (EditText) objects[1], (TabLayout) objects[3]);
    this.root = (LinearLayout) objects[0];
    root.setTag(null);

    setRootTag(view);
    // Sets the flag to 1 and requests the first binding pass.
    invalidateAll();
  }
}
