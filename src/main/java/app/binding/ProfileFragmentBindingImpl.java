/*
 * Builds the profile binding by mapping fifteen slots: the root LinearLayout in slot 0 and
 * fourteen views found by id in slots 1 to 14. The private constructor reorders those slots into
 * the base constructor's order, keeps the root privately, stores the binding on the view and
 * invalidates once. With no variables or observed fields, binding work amounts to a dirty flag
 * that invalidateAll sets to 1 and executeBindings resets to 0.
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

import com.google.android.material.appbar.AppBarLayout;
import com.talrivo.insave.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings is true from construction.
   */
  private long dirtyFlags = -1;

  public ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 15 is slot 0 for the root plus the fourteen ids; an id mapped to slot 15 would not fit this
    // array.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.appBar, 1);
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.container_account, 3);
    viewIdMap.put(R.id.picture, 4);
    viewIdMap.put(R.id.username, 5);
    viewIdMap.put(R.id.name, 6);
    viewIdMap.put(R.id.scheduler_button, 7);
    viewIdMap.put(R.id.scheduler_button_time, 8);
    viewIdMap.put(R.id.adv_button, 9);
    viewIdMap.put(R.id.cache_button, 10);
    viewIdMap.put(R.id.review_button, 11);
    viewIdMap.put(R.id.changelog_button, 12);
    viewIdMap.put(R.id.email_button, 13);
    viewIdMap.put(R.id.adView, 14);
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

  private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // For example, adView sits in slot 14 but is the first base argument, and username in slot 5
    // is the last; the order follows the base constructor, not the slots.
    super(bindingComponent, view, 0, (FrameLayout) objects[14], (LinearLayout) objects[9], (AppBarLayout) objects[1], (LinearLayout) objects[10], (LinearLayout) objects[12], (FrameLayout) objects[3], (LinearLayout) objects[13], (TextView) objects[6], (CircleImageView) objects[4], (LinearLayout) objects[11], (LinearLayout) objects[7], (TextView) objects[8], (Toolbar) objects[2], (TextView) objects[5]);
    this.rootLayout = (LinearLayout) objects[0];
    // Resets the root's tag before setRootTag stores this binding on the view.
    rootLayout.setTag(null);

    setRootTag(view);
    invalidateAll();
  }
}
