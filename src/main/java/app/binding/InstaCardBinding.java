/*
 * Binds a LinearLayout root holding a heart image, a background image and a login LinearLayout to
 * the fields of InstaLoginBinding. mapBindings fills a four-slot array, with the root in slot 0
 * and slots 1 to 3 taken from viewIds. The private constructor casts them upward, clears the
 * root's tag, registers this binding on it and schedules a first bind that only resets the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public class InstaCardBinding extends InstaLoginBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.heart, 1);
        viewIds.put(R.id.card_insta_background, 2);
        viewIds.put(R.id.login_instagram, 3);
    }
    private final android.widget.LinearLayout root;
    // 1 while a rebind is pending, 0 once the bindings have run
    private long dirtyFlags = -1L;

    public InstaCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIds));
    }
    private InstaCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots pass as 2, 1, 3, so card_insta_background becomes background, heart stays heart
        // and login_instagram becomes loginButton.
        super(component, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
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
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

}
