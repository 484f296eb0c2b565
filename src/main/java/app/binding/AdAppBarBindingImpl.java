/*
 * Finds the ad app bar layout's views through an id-to-slot table, passes them to the base fields,
 * and tracks pending work in one flag. The layout has no variables, so a rebind only clears that
 * flag. The constructor looks the views up, clears the root tag, stores the binding on the root,
 * and then invalidates to schedule one rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talrivo.insave.R;

public class AdAppBarBindingImpl extends AdAppBarBinding {
  private static final SparseIntArray viewIndices = new SparseIntArray();

  /**
   * -1 sets every bit, so work reads as pending until the first executeBindings.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final CoordinatorLayout rootLayout;

  public AdAppBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
    // Size 5 is the root at slot 0 plus the four mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndices));
  }

  static {
    viewIndices.put(R.id.appbar, 1);
    viewIndices.put(R.id.toolbar, 2);
    viewIndices.put(R.id.container, 3);
    viewIndices.put(R.id.adView, 4);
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

  private AdAppBarBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    // Slots follow viewIndices: ad view 4, app bar 1, container 3, toolbar 2.
    super(bindingComponent, _root, 0, (FrameLayout)bindings[4], (AppBarLayout)bindings[1], (FrameLayout)bindings[3], (Toolbar)bindings[2]);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // invalidate all bindings
    invalidateAll();
  }
}
