/*
 * Exposes an app bar and its toolbar as final fields that a subclass fills once from views it has
 * already found; no other state is kept.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
  }
}
