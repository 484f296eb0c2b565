/*
 * Binds a layout whose only tracked view is a root LinearLayout and which holds no variables. The
 * public constructor maps the view tree into a one-slot array, and the private one takes the root
 * from slot 0, records the binding on the view and invalidates once. After that the dirty flag
 * simply moves between 1 on invalidateAll and 0 on executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyLayoutBindingImpl extends EmptyLayoutBinding {
  /**
   * Null means no view is looked up by id, so mapBindings fills only slot 0 with the root.
   */
  private static final SparseIntArray viewIdMap = null;

  private long dirtyFlags = -1;

  private final LinearLayout root;

  public EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, viewIdMap));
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
    // No variable is stored; the value is discarded for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0);
    this.root = (LinearLayout) objects[0];
    root.setTag(null);

    setRootTag(view);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }
}
