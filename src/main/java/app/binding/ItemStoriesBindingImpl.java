/*
 * Builds the story item binding from a seven-slot view tree, keeping the root CardView from slot 0
 * privately and passing the six mapped children to the base. There are no variables or observed
 * fields, so rebinding only resets a dirty flag. The constructor records this binding on the view
 * and invalidates once so a first pass is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class ItemStoriesBindingImpl extends ItemStoriesBinding {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final CardView root;

  private long dirtyFlags = -1;

  public ItemStoriesBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Seven slots: the root plus the six ids in viewIdMap.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.parent, 1);
    // The img view fills slot 2 and becomes the base's image field.
    viewIdMap.put(R.id.img, 2);
    viewIdMap.put(R.id.video, 3);
    viewIdMap.put(R.id.data, 4);
    // The info view fills slot 5, which is passed on as description.
    viewIdMap.put(R.id.info, 5);
    viewIdMap.put(R.id.download, 6);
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
    // requestRebind asks the library to schedule executeBindings rather than running it on the
    // spot.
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

  private ItemStoriesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Base field names differ from the view IDs: slot 4 (data) becomes date.
    super(bindingComponent, view, 0, (TextView) objects[4], (LinearLayout) objects[6], (ImageView) objects[2], (TextView) objects[5], (LinearLayout) objects[1], (ImageView) objects[3]);
    // Only the root CardView stays here; the base class has no field for it.
    this.root = (CardView) objects[0];
    root.setTag(null);

    setRootTag(view);
    invalidateAll();
  }
}
