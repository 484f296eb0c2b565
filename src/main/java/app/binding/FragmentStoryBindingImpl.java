/*
 * Binds fragment_story's root frame and its three views by id, filling the fields of
 * FragmentStoryBindingBase. The id map gives each view a slot in the array from mapBindings. The
 * constructor reads those slots, clears the root's tag and registers the binding on the root view.
 * Nothing is data-bound, so a rebind only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivo.insave.R;

public class FragmentStoryBindingImpl extends FragmentStoryBindingBase {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long dirtyFlags = -1;

  private final FrameLayout root;

  public FragmentStoryBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 4 is the array length: the root takes slot 0, and the three mapped views take slots 1 to 3.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.recycler_view, 1);
    viewIdMap.put(R.id.empty_list, 2);
    viewIdMap.put(R.id.linear_progress, 3);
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
      return dirtyFlags != 0;
    }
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

  private FragmentStoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Slot order differs from argument order: slot 2 is the empty-list message, slot 3 the
    // progress container and slot 1 the list.
    super(bindingComponent, view, 0, (LinearLayout) objects[2], (LinearLayout) objects[3], (RecyclerView) objects[1]);
    this.root = (FrameLayout) objects[0];
    root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
