/*
 * Holds the four views of an app bar layout with an ad slot and a main container as final fields.
 * A subclass constructor looks the views up first and then fills these fields once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AdAppBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both FrameLayout parameters share a type, so swapped arguments still compile but bind the
   * wrong containers.
   */
  protected AdAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppBarLayout appBar, FrameLayout mainContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }
}
