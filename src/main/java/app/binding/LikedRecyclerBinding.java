/*
 * Binds a FrameLayout root holding a RecyclerView and a progress LinearLayout to the fields of
 * LikedPostBinding. mapBindings fills a three-slot array. Unlike its sibling bindings, this class
 * keeps no root field, and slot 0 is passed up as container. The constructor then clears that
 * view's tag, registers this binding on the root and queues a first bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class LikedRecyclerBinding extends LikedPostBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.recycler_view, 1);
        viewIds.put(R.id.linear_progress, 2);
    }
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public LikedRecyclerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }
    private LikedRecyclerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots go up as 2, 0, 1 for linearProgress, container and list.
        super(component, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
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
        // No expressions exist, so a bind pass only clears the flag.
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

}
