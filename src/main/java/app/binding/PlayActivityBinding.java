/*
 * Fills PlayActivityBindingBase's toolbar, frame and image fields from a four-slot array that
 * mapBindings builds with the static id map, with the root LinearLayout in slot 0. The constructor
 * then clears the root's tag, registers the binding on the root view and invalidates it, which
 * schedules a first pass. Nothing is data-bound, so a pass only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class PlayActivityBinding extends PlayActivityBindingBase {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long dirtyFlags = -1;

  private final LinearLayout root;

  public PlayActivityBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.frame_layout, 2);
    viewIdMap.put(R.id.image_view, 3);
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

  private PlayActivityBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Slot 2 (frame_layout) is passed first, then slot 3 (image_view) and slot 1 (toolbar), in the
    // superclass's parameter order.
    super(bindingComponent, view, 0, (FrameLayout) objects[2], (ImageView) objects[3], (Toolbar) objects[1]);
    this.root = (LinearLayout) objects[0];
    root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
