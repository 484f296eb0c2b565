/*
 * Fills the tag item fields from a three-slot view tree, passing slot 1 as tagName and slot 2 as
 * tagNumber and keeping the root CardView from slot 0 privately. No variables are bound, so the
 * class only tracks a dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings checks under a lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class ItemTagBindingImpl extends ItemTagBinding {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final CardView root;

  /**
   * Begins at -1 so the binding counts as pending from construction.
   */
  private long dirtyFlags = -1;

  public ItemTagBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.tag_name, 1);
    viewIdMap.put(R.id.tag_number, 2);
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
    // No variable is stored; the value is discarded for every id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ItemTagBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0, (TextView) objects[1], (TextView) objects[2]);
    this.root = (CardView) objects[0];
    root.setTag(null);

    setRootTag(view);
    invalidateAll();
  }
}
