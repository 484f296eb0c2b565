/*
 * Builds the fragment_search binding by mapping the inflated tree into three slots and keeping the
 * root FrameLayout privately, since the base class has no field for it. No variables are bound, so
 * the only state is a dirty flag: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero.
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

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
  /**
   * Slot 0 is the root FrameLayout, kept in rootLayout; the two children take slots 1 and 2.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Initial value -1 keeps hasPendingBindings true until the first executeBindings, even before
   * invalidateAll runs.
   */
  private long dirtyFlags = -1;

  private final FrameLayout rootLayout;

  public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.recycler_view, 1);
    viewIdMap.put(R.id.linear_progress, 2);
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

  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Slot 2 (linear_progress) goes to the base's linearProgress field, and slot 1 goes to recyclerView.
    super(bindingComponent, view, 0, (LinearLayout) objects[2], (RecyclerView) objects[1]);
    this.rootLayout = (FrameLayout) objects[0];
    // Resets the root's tag before setRootTag stores this binding on the view, so the view can
    // later be mapped back to this binding.
    rootLayout.setTag(null);

    setRootTag(view);
    invalidateAll();
  }
}
