/*
 * Abstract binding for fragment_liked_post that exposes its container FrameLayout, RecyclerView
 * list and progress LinearLayout. The three-argument inflate supplies the default component and
 * calls the four-argument one. That one asks inflateInternal to inflate the layout into the given
 * parent and return the binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class LikedPostBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.LinearLayout linearProgress;
    /**
     * Parameters run linearProgress, container, list, which is not the field order, so subclasses
     * must pass views that way.
     */
    protected LikedPostBinding(Object component, View root, int localFieldCount, android.widget.LinearLayout linearProgress, android.widget.FrameLayout container, androidx.recyclerview.widget.RecyclerView list) {
        super(component, root, localFieldCount);
        this.linearProgress = linearProgress;
        this.container = container;
        this.list = list;
    }
    public static LikedPostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup, boolean attachToParent) {
        return LikedPostBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LikedPostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_liked_post, viewGroup, attachToParent, component);
    }
}
