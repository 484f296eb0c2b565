/*
 * Builds a ToolbarFrameBinding for the main activity by mapping six slots: the root
 * CoordinatorLayout in slot 0 and five views found by id. The private constructor reorders those
 * slots to fit the base constructor, keeps the root itself, records the binding on the view and
 * invalidates once. Afterwards only a dirty flag changes, because no variables or observed fields
 * exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talrivo.insave.R;

public class MainActivityBindingImpl extends ToolbarFrameBinding  {
    
private static final SparseIntArray viewIdMap = new SparseIntArray();
static {
    viewIdMap.put(R.id.myAppBarActivity, 1);
    viewIdMap.put(R.id.myToolbarActivity, 2);
    viewIdMap.put(R.id.myToolbarActivityTitle, 3);
    viewIdMap.put(R.id.myActivityContainer, 4);
    viewIdMap.put(R.id.adView, 5); }

    
    private final CoordinatorLayout root;
    
    private long dirtyFlags = -1;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Argument order is adView (5), myActivityContainer (4), myAppBarActivity (1),
        // myToolbarActivity (2), myToolbarActivityTitle (3); the two FrameLayout slots could be
        // swapped without a compile error.
        super(bindingComponent, view, 0, (FrameLayout) objects[5], (FrameLayout) objects[4], (AppBarLayout) objects[1], (Toolbar) objects[2], (TextView) objects[3]);

        this.root = (CoordinatorLayout) objects[0];
        root.setTag(null);

        setRootTag(view);
        // Sets the flag to 1 and schedules the first binding pass.
        invalidateAll();
    }
}
