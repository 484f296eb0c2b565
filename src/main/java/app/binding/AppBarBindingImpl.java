/*
 * Looks up an app bar and toolbar by id in a linear root layout and hands them to the base fields.
 * With no variables or observed fields, its only state is a dirty flag. invalidateAll sets the
 * flag and executeBindings clears it, both under the instance lock, so hasPendingBindings sees a
 * consistent value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talrivo.insave.R;

public class AppBarBindingImpl extends AppBarBinding {
  private static final SparseIntArray viewIndices = new SparseIntArray();

  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout rootLayout;

  public AppBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
    // Three slots: the root at 0 and the two mapped ids at 1 and 2.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndices));
  }

  static {
    viewIndices.put(R.id.appBar, 1);
    viewIndices.put(R.id.toolbar, 2);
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
    // Returns false, so no field change schedules a rebind.
    return false;
  }

  private AppBarBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    super(bindingComponent, _root, 0, (AppBarLayout)bindings[1], (Toolbar)bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // invalidate all bindings
    invalidateAll();
  }
}
