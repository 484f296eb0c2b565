/*
 * Looks up six child views of a coordinator root by id, passes them to the base fields, and tracks
 * pending work with one dirty flag. No variables or observed fields exist, so a rebind only zeroes
 * the flag. The constructor ends by clearing the root tag, storing this binding on the root, and
 * invalidating so one rebind is requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talrivo.insave.R;

public class RecyclerAppBarBindingImpl extends RecyclerAppBarBinding {
  private static final SparseIntArray viewIndices = new SparseIntArray();

  /**
   * -1 reads as pending until the first executeBindings.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final CoordinatorLayout rootLayout;

  public RecyclerAppBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
    // Seven slots: the root at 0 plus six ids. Adding an id to viewIndices means raising this
    // count.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndices));
  }

  static {
    viewIndices.put(R.id.appBar, 1);
    viewIndices.put(R.id.toolbar, 2);
    viewIndices.put(R.id.myActivityContainer, 3);
    viewIndices.put(R.id.recycler_view, 4);
    viewIndices.put(R.id.linear_progress, 5);
    viewIndices.put(R.id.adView, 6);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private RecyclerAppBarBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order: ad view from slot 6, app bar 1,
    // progress 5, activity container 3, list 4, toolbar 2.
    super(bindingComponent, _root, 0, (FrameLayout)bindings[6], (AppBarLayout)bindings[1], (LinearLayout)bindings[5], (FrameLayout)bindings[3], (RecyclerView)bindings[4], (Toolbar)bindings[2]);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // invalidate all bindings
    invalidateAll();
  }
}
