/*
 * Abstract binding that holds the content FrameLayout and BottomBar of fragment_home_master, with
 * factories that inflate that layout and return its binding. The short inflate overload fills in
 * the default component and delegates to the four-argument one, which passes the layout id to
 * inflateInternal.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.R;

public abstract class HomeMasterBinding extends ViewDataBinding {
    public final com.roughike.bottombar.BottomBar bottomBar;
    public final android.widget.FrameLayout content;
    /**
     * Parameters come as content then bottomBar, the reverse of the field order.
     */
    protected HomeMasterBinding(Object component, View root, int localFieldCount, android.widget.FrameLayout content, com.roughike.bottombar.BottomBar bottomBar) {
        super(component, root, localFieldCount);
        this.content = content;
        this.bottomBar = bottomBar;
    }
    public static HomeMasterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup, boolean attachToParent) {
        return HomeMasterBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeMasterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_master, viewGroup, attachToParent, component);
    }
}
