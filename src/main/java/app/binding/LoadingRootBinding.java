/*
 * Binds a layout whose only tracked view is its LinearLayout root for LoadingItemBinding.
 * mapBindings runs with a one-slot array and no id map, so slot 0 is the root. The constructor
 * clears that root's tag, stores this binding on it and queues a first bind that merely clears the
 * dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingRootBinding extends LoadingItemBinding {
    private final android.widget.LinearLayout root;
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public LoadingRootBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }
    private LoadingRootBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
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
        // requestRebind schedules a later executePendingBindings, which calls executeBindings only
        // while hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is kept.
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
