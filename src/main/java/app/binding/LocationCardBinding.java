/*
 * Binds a CardView-rooted layout holding a name TextView and an address TextView to the fields of
 * LocationItemBinding. The public constructor runs mapBindings into a three-slot array, with the
 * root in slot 0. The private one casts the slots upward, clears the root's tag, registers this
 * binding on it and schedules a first bind, which only zeroes the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class LocationCardBinding extends LocationItemBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.location_name, 1);
        viewIds.put(R.id.location_address, 2);
    }
    private final androidx.cardview.widget.CardView root;
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public LocationCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }
    private LocationCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 (location_address) goes to address and slot 1 (location_name) goes to name,
        // matching the parent's address-then-name parameters.
        super(component, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.cardview.widget.CardView) bindings[0];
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
        // Holds no variables, yet answers true for any id.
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
