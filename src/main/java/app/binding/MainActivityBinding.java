/*
 * Fills the fields of ActivityUserBinding from a ten-slot view array that mapBindings builds from
 * the static id map, with the root LinearLayout in slot 0. The private constructor casts each slot
 * to its view type, clears the root's tag, registers the binding on the root view and invalidates
 * it. No variables or observable fields are bound, so executeBindings only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talrivo.insave.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds activity_story. The banner frame (adView) becomes adContainer, the progress container
 * becomes linearProgress and the list's frame becomes frame.
 */
public class MainActivityBinding extends ActivityUserBinding {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings runs;
   * invalidateAll then sets the flags back to 1.
   */
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;

  public MainActivityBinding(DataBindingComponent bindingComponent, View view) {
    // 10 is the slot count: the root takes slot 0, and the nine mapped ids take slots 1 to 9.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.appBar, 1);
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.avatar_small, 3);
    viewIdMap.put(R.id.avatar, 4);
    viewIdMap.put(R.id.title, 5);
    viewIdMap.put(R.id.container, 6);
    viewIdMap.put(R.id.recycler_view, 7);
    viewIdMap.put(R.id.linear_progress, 8);
    viewIdMap.put(R.id.adView, 9);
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
    // requestRebind schedules a binding pass rather than running executeBindings right away.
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

  private MainActivityBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Arguments follow the superclass's order, not map order: slot 9 (adView) comes first, then
    // appBar, linear_progress, container, recycler_view, toolbar, avatar, avatar_small and title.
    super(bindingComponent, view, 0, (FrameLayout) objects[9], (AppBarLayout) objects[1],
        (LinearLayout) objects[8], (FrameLayout) objects[6], (RecyclerView) objects[7],
        (Toolbar) objects[2], (CircleImageView) objects[4], (CircleImageView) objects[3],
        (TextView) objects[5]);
    this.rootLayout = (LinearLayout) objects[0];
    rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
