/*
 * Finds the dialog's two switches and two buttons by id under a linear root and passes them to the
 * base fields. Pending work is tracked with a dirty flag that invalidateAll sets and
 * executeBindings clears. No variables or observed fields exist, so a rebind binds nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class UserActionDialogBindingImpl extends UserActionDialogBinding {
  private static final SparseIntArray viewIndices = new SparseIntArray();

  /**
   * -1 means pending until the flag is first cleared.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout rootLayout;

  public UserActionDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
    // Five slots: the root plus four ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndices));
  }

  static {
    viewIndices.put(R.id.notify_new_story, 1);
    viewIndices.put(R.id.download_new_story, 2);
    viewIndices.put(R.id.cancel, 3);
    viewIndices.put(R.id.save, 4);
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private UserActionDialogBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    // The switches arrive in reverse slot order: download from slot 2, then notify from slot 1.
    // Cancel comes from slot 3 and save from slot 4.
    super(bindingComponent, _root, 0, (Button)bindings[3], (SwitchCompat)bindings[2], (SwitchCompat)bindings[1], (Button)bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // invalidate all bindings
    invalidateAll();
  }
}
