/*
 * Resolves a download row's eight child views by id into slots, passes them to the base fields,
 * and keeps a single dirty flag. No variables are bound, so executeBindings only clears the flag,
 * while invalidateAll sets it and requests a rebind. The private constructor finishes by storing
 * the binding on the root and invalidating.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class DownloadItemBindingImpl extends DownloadItemBinding {
  private static final SparseIntArray viewIndices = new SparseIntArray();

  /**
   * Begins with every bit set, which reads as pending, until the constructor's invalidateAll sets
   * it to 1.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout rootLayout;

  public DownloadItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
    // Nine slots: the root plus eight ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIndices));
  }

  static {
    viewIndices.put(R.id.img, 1);
    viewIndices.put(R.id.type, 2);
    viewIndices.put(R.id.size, 3);
    viewIndices.put(R.id.img_error, 4);
    viewIndices.put(R.id.insta, 5);
    viewIndices.put(R.id.info, 6);
    viewIndices.put(R.id.share, 7);
    viewIndices.put(R.id.save, 8);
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

  private DownloadItemBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    // Views are picked by viewIndices slot, not by argument position: instaContainer comes from
    // slot 5, shareContainer from 7 and saveContainer from 8.
    super(bindingComponent, _root, 0, (ImageView)bindings[1], (LinearLayout)bindings[4], (TextView)bindings[6], (LinearLayout)bindings[5], (LinearLayout)bindings[8], (LinearLayout)bindings[7], (TextView)bindings[3], (ImageView)bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // invalidate all bindings
    invalidateAll();
  }
}
