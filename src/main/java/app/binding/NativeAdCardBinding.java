/*
 * Wraps a CardView layout so its single image view appears in the image field of NativeAdBinding.
 * mapBindings fills a two-slot array, with the card at slot 0. The private constructor casts both
 * slots, clears the card's tag, registers this binding on the root view and queues a first bind.
 * No variables or observable fields exist, so a bind pass just resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

/**
 * Binds a CardView root with one image.
 */
public class NativeAdCardBinding extends NativeAdBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 1 takes the view whose id matches R.id.image.
        viewIds.put(R.id.image, 1);
    }
    private final androidx.cardview.widget.CardView cardRoot;
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public NativeAdCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIds));
    }
    private NativeAdCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // bindings[1] is null if the layout has no R.id.image view, which leaves image null.
        super(component, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the plain tag that mapBindings read from the card.
        this.cardRoot.setTag(null);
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
        // Runs from executePendingBindings and only marks the binding clean.
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

}
