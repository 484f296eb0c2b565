/*
 * Binds the same four view ids as the scale-image variant, but hands the image slot up as a plain
 * ImageView. The public constructor runs mapBindings into a five-slot array. The private one casts
 * each slot, stores the LinearLayout root, clears its tag, registers this binding on it and
 * requests a first bind. With no variables or observable fields, a bind pass just resets the dirty
 * flag to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class AppBarToolbarBinding extends AppBarImageBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.appBar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.low_resolution, 3);
        viewIds.put(R.id.image, 4);
    }
    private final android.widget.LinearLayout root;
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public AppBarToolbarBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIds));
    }
    private AppBarToolbarBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The slot order 1, 4, 3, 2 must match the parent constructor. A view whose type differs
        // from its cast fails here with ClassCastException.
        super(component, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

}
