/*
 * Maps a gallery item's image and play icon from a frame root into the base fields and tracks
 * pending work with one flag. Nothing is bound from data, so a rebind just resets that flag to
 * zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class GalleryItemBindingImpl extends GalleryItemBinding {
  private static final SparseIntArray viewIndices = new SparseIntArray();

  /**
   * -1 marks the binding dirty from the start; invalidateAll later narrows it to 1 and
   * executeBindings to 0.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final FrameLayout rootLayout;

  public GalleryItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
    // Three slots: the frame root at 0, the image at 1 and the play icon at 2.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndices));
  }

  static {
    viewIndices.put(R.id.image, 1);
    viewIndices.put(R.id.play, 2);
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

  private GalleryItemBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    super(bindingComponent, _root, 0, (ImageView)bindings[1], (ImageView)bindings[2]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // invalidate all bindings
    invalidateAll();
  }
}
