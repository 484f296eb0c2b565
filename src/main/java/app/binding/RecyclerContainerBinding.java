/*
 * Binds a FrameLayout root around one RecyclerView to GalleryFragmentBinding. mapBindings fills a
 * two-slot array, with the root at 0 and recycler_view at 1. The private constructor passes the
 * RecyclerView up, stores the root as container, clears its tag, registers this binding and
 * requests a first bind. No variables feed the layout, so executeBindings only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class RecyclerContainerBinding extends GalleryFragmentBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.recycler_view, 1);
    }
    private final android.widget.FrameLayout container;
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public RecyclerContainerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIds));
    }
    private RecyclerContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A layout without a recycler_view id leaves slot 1 null and passes null up.
        super(component, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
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
        // Sets the flag under the lock before asking for a rebind, so hasPendingBindings sees it
        // when the scheduled pass checks.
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
