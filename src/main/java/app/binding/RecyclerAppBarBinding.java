/*
 * Holds the views of a list screen with an app bar: ad and activity containers, a progress
 * container, the RecyclerView and the toolbar. They are assigned once from a subclass constructor,
 * and no other state is kept.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class RecyclerAppBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final FrameLayout myActivityContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The two FrameLayout parameters share a type: adContainer comes first and myActivityContainer
   * fourth, and swapping them still compiles.
   */
  protected RecyclerAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppBarLayout appBar, LinearLayout progressContainer,
      FrameLayout myActivityContainer, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.progressContainer = progressContainer;
    this.myActivityContainer = myActivityContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
