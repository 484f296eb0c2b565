/*
 * Binds a FrameLayout root holding a WebView and a ProgressBar to the fields of
 * WebProgressBaseBinding. mapBindings fills a three-slot array, with the root at 0, web_view at 1
 * and progress_bar at 2. The private constructor casts the slots upward, clears the root's tag,
 * registers this binding on the root and schedules a first bind that only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class WebProgressBinding extends WebProgressBaseBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.web_view, 1);
        viewIds.put(R.id.progress_bar, 2);
    }
    private final android.widget.FrameLayout root;
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public WebProgressBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }
    private WebProgressBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 goes first as progressBar and slot 1 second as webView, matching the parent's
        // parameter order.
        super(component, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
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
        // No observable fields are tracked, so returning false never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

}
