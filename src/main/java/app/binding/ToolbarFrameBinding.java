/*
 * Abstract binding that exposes an app bar, a toolbar, a title and two FrameLayouts named for an
 * ad and for activity content, each set once from the constructor. Constructor parameters run
 * adContainer, activityContainer, appBar, toolbar, title, which is not the field order, so
 * subclasses must pass views in that order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.FrameLayout activityContainer;
    public final android.widget.FrameLayout adContainer;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView title;
    protected ToolbarFrameBinding(Object component, View root, int localFieldCount, android.widget.FrameLayout adContainer, android.widget.FrameLayout activityContainer, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView title) {
        super(component, root, localFieldCount);
        this.adContainer = adContainer;
        this.activityContainer = activityContainer;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.title = title;
    }
}
