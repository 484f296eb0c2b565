/*
 * Binds a layout holding an avatar, a badge, a username, a date, a description, info text, a next
 * container and a download button. The static id map gives each view's id a slot in the array that
 * mapBindings returns, and the private constructor passes those slots to the superclass. No
 * variables or observable fields are bound, so executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityUserBindingItemImpl extends ActivityUserBindingItem {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starting at -1 sets every bit, so hasPendingBindings stays true until the first
   * executeBindings; after that, invalidateAll sets the flags to 1.
   */
  private long dirtyFlags = -1;

  private final LinearLayout root;

  public ActivityUserBindingItemImpl(DataBindingComponent bindingComponent, View view) {
    // 9 is the array length: slot 0 holds the root, and slots 1 to 8 come from viewIdMap.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.avatar, 1);
    viewIdMap.put(R.id.info, 2);
    viewIdMap.put(R.id.avatar_badge, 3);
    viewIdMap.put(R.id.next, 4);
    viewIdMap.put(R.id.date, 5);
    viewIdMap.put(R.id.description, 6);
    viewIdMap.put(R.id.username, 7);
    viewIdMap.put(R.id.download, 8);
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

  private ActivityUserBindingItemImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Slots are passed in the superclass's parameter order, not in map order; for example, slot 3
    // (avatar_badge) comes first.
    super(bindingComponent, view, 0, (ImageView) objects[3], (TextView) objects[7],
        (TextView) objects[6], (CircleImageView) objects[1], (TextView) objects[5],
        (ImageView) objects[8], (LinearLayout) objects[4], (TextView) objects[2]);
    this.root = (LinearLayout) objects[0];
    root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
