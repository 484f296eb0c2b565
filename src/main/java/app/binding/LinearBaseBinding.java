/*
 * Abstract binding for a layout with no named views; it only passes its arguments to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {
    protected LinearBaseBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
