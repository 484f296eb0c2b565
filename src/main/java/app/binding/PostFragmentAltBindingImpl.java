/*
 * Builds a UserListBinding from a layout with views recycler_view, empty_list, img and
 * linear_progress, mapped into five slots with the root FrameLayout in slot 0. The private
 * constructor hands slots to the base in its own order and keeps the root privately. Binding state
 * is one dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivo.insave.R;

public class PostFragmentAltBindingImpl extends UserListBinding  {
    
private static final SparseIntArray viewIdMap = new SparseIntArray();
static {
    viewIdMap.put(R.id.recycler_view, 1);
    viewIdMap.put(R.id.empty_list, 2);
    viewIdMap.put(R.id.img, 3);
    viewIdMap.put(R.id.linear_progress, 4); }

    
    private final FrameLayout root;
    
    private long dirtyFlags = -1;

    public PostFragmentAltBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus the four ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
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

    private PostFragmentAltBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Base argument order is empty_list (2), img (3), linear_progress (4), recycler_view (1);
        // empty_list and linear_progress are both LinearLayout, so mixing them up still compiles.
        super(bindingComponent, view, 0, (LinearLayout) objects[2], (ImageView) objects[3], (LinearLayout) objects[4], (RecyclerView) objects[1]);

        this.root = (FrameLayout) objects[0];
        root.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
}
