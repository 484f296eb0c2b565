/*
 * Builds the review dialog binding by finding four child views by id under a linear root and
 * handing them to the base fields. No variables are bound, so its only state is a dirty flag.
 * invalidateAll sets the flag and executeBindings clears it, both under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class ReviewDialogBindingImpl extends ReviewDialogBinding {
  private static final SparseIntArray viewIndices = new SparseIntArray();

  /**
   * -1 sets every bit, so hasPendingBindings is true before the constructor's invalidateAll.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout rootLayout;

  public ReviewDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
    // Five slots: the root plus four ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndices));
  }

  static {
    viewIndices.put(R.id.logo_gev, 1);
    viewIndices.put(R.id.rating_bar, 2);
    viewIndices.put(R.id.cancel, 3);
    viewIndices.put(R.id.send, 4);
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

  private ReviewDialogBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    // Slots by viewIndices: cancel 3, logo 1, rating bar 2, send 4.
    super(bindingComponent, _root, 0, (TextView)bindings[3], (ImageView)bindings[1], (AppCompatRatingBar)bindings[2], (LinearLayout)bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // invalidate all bindings
    invalidateAll();
  }
}
