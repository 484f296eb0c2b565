/*
 * Binds a LinearLayout-rooted layout with an app bar, a toolbar, a low-resolution label and a
 * zoomable image to the parent's public fields. The public constructor fills a five-slot array
 * from the view tree. The private one casts the slots upward, tags the root and queues a first
 * bind, and that bind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class AppBarScaleImageBinding extends AppBarBaseBinding {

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

    public AppBarScaleImageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIds));
    }
    private AppBarScaleImageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots pass as 1, 4, 3, 2 to fit the parent's appBar, image, lowResolution, toolbar
        // order. A listed id absent from the layout leaves its slot, and so its field, null.
        super(component, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[4]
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
            // The starting value -1 is also nonzero, so this reports pending work until
            // executeBindings first runs.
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
