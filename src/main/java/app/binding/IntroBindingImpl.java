/*
 * Resolves the intro screen's seven child views by id and passes them, together with the root from
 * slot 0, to the base fields. With no variables, only a dirty flag is kept; invalidateAll sets it
 * and requests a rebind, and executeBindings clears it. The base owns rootLayout, so this class
 * keeps no separate root field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;
import com.talrivo.insave.appIntro.AppIntroCirclePageIndicator;
import com.talrivo.insave.appIntro.AppIntroViewPager;

public class IntroBindingImpl extends IntroBinding {
  private static final SparseIntArray viewIndices = new SparseIntArray();

  private long dirtyFlags = -1;

  public IntroBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
    // Eight slots: the root plus seven mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndices));
  }

  static {
    viewIndices.put(R.id.pager, 1);
    viewIndices.put(R.id.slider_navigation_bar, 2);
    viewIndices.put(R.id.previous_button, 3);
    viewIndices.put(R.id.previous_arrow, 4);
    viewIndices.put(R.id.indicator, 5);
    viewIndices.put(R.id.next_button, 6);
    viewIndices.put(R.id.next_arrow, 7);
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

  private IntroBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    // The root from slot 0 goes in as rootLayout. The other views follow viewIndices, for example
    // indicator from slot 5, pager from 1 and navigation bar from 2.
    super(bindingComponent, _root, 0, (AppIntroCirclePageIndicator)bindings[5], (LinearLayout)bindings[0], (ImageView)bindings[7], (LinearLayout)bindings[6], (AppIntroViewPager)bindings[1], (ImageView)bindings[4], (LinearLayout)bindings[3], (LinearLayout)bindings[2]);
    // The base constructor has already set rootLayout, so its tag can be cleared through the
    // inherited field.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // invalidate all bindings
    invalidateAll();
  }
}
