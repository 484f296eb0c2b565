/*
 * Abstract holder for a background image, a heart image and a login button layout, each set once
 * by subclasses through the constructor in background, heart, loginButton order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InstaLoginBinding extends ViewDataBinding {
    public final android.widget.ImageView background;
    public final android.widget.ImageView heart;
    public final android.widget.LinearLayout loginButton;
    protected InstaLoginBinding(Object component, View root, int localFieldCount, android.widget.ImageView background, android.widget.ImageView heart, android.widget.LinearLayout loginButton) {
        super(component, root, localFieldCount);
        this.background = background;
        this.heart = heart;
        this.loginButton = loginButton;
    }
}
