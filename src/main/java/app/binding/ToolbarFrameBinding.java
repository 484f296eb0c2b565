package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a toolbar layout with two frames, an app bar, a toolbar and a title.
 */
public abstract class ToolbarFrameBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.FrameLayout frameEnd;
    public final android.widget.FrameLayout frameStart;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView title;
    /**
     * The parameters start with the two frames, while the fields list appBar first. Subclasses
     * must follow the parameter order.
     */
    protected ToolbarFrameBinding(Object component, View root, int localFieldCount, android.widget.FrameLayout frameStart, android.widget.FrameLayout frameEnd, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView title) {
        super(component, root, localFieldCount);
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.title = title;
    }
}
