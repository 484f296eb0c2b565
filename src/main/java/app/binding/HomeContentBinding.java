/*
 * Binds a LinearLayout root holding a content FrameLayout and a BottomBar to the fields of
 * HomeMasterBinding. mapBindings fills a three-slot array in the order root, content, tab. The
 * private constructor casts the slots upward, clears the root's tag, registers this binding on it
 * and queues a first bind. Nothing is bound from variables, so executeBindings only resets the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class HomeContentBinding extends HomeMasterBinding {

    /**
     * The content and tab ids must match the layout fragment_home_master.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.content, 1);
        viewIds.put(R.id.tab, 2);
    }
    private final android.widget.LinearLayout root;
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public HomeContentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }
    private HomeContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 becomes content, and slot 2, the view with id tab, becomes bottomBar, in the
        // parent's content-then-bottomBar parameter order.
        super(component, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.roughike.bottombar.BottomBar) bindings[2]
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
        // Stores nothing and returns true for every variable id.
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
