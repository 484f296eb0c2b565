/*
 * Fills ProfileActivityBindingBase's thirteen view fields from a fourteen-slot array that
 * mapBindings builds with the static id map, with the root CoordinatorLayout in slot 0. Slot 10
 * (user_tab_alpha) is cast only to View, unlike the others. The constructor clears the root's tag,
 * registers the binding on the root and invalidates it. With no variables or observable fields,
 * executeBindings just resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talrivo.insave.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivityBinding extends ProfileActivityBindingBase {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * -1 keeps hasPendingBindings true until the first pass; invalidateAll then sets the flags to 1
   * and schedules a pass.
   */
  private long dirtyFlags = -1;

  private final CoordinatorLayout root;

  public ProfileActivityBinding(DataBindingComponent bindingComponent, View view) {
    // 14 slots: the root takes slot 0, and thirteen ids take slots 1 to 13, one for each
    // base-class field.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.appBar, 1);
    viewIdMap.put(R.id.collapsing_toolbar, 2);
    viewIdMap.put(R.id.toolbar, 3);
    viewIdMap.put(R.id.picture_circle, 4);
    viewIdMap.put(R.id.name_text, 5);
    viewIdMap.put(R.id.info_text, 6);
    viewIdMap.put(R.id.follower_count_text, 7);
    viewIdMap.put(R.id.following_count_text, 8);
    viewIdMap.put(R.id.notify_new_story_view, 9);
    viewIdMap.put(R.id.user_tab_alpha, 10);
    viewIdMap.put(R.id.user_tab, 11);
    viewIdMap.put(R.id.user_pager, 12);
    viewIdMap.put(R.id.frame_layout, 13);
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

  private ProfileActivityBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Map order and argument order agree here, slots 1 to 13, so adding a view needs a new id in
    // viewIdMap, a larger count in mapBindings and a new argument in this call.
    super(bindingComponent, view, 0, (AppBarLayout) objects[1], (CollapsingToolbarLayout) objects[2],
        (Toolbar) objects[3], (CircleImageView) objects[4], (TextView) objects[5],
        (TextView) objects[6], (TextView) objects[7], (TextView) objects[8],
        (ImageView) objects[9], (View) objects[10], (TabLayout) objects[11],
        (ViewPager) objects[12], (FrameLayout) objects[13]);
    this.root = (CoordinatorLayout) objects[0];
    root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
