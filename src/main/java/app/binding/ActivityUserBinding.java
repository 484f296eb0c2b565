/*
 * Gives the user screen's code typed, final references to its views, each handed in by a subclass
 * constructor and stored unchanged. ViewDataBinding keeps the root view and binding component, so
 * this class only adds the named view fields, which callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the user screen's progress view, toolbar, avatars and list as final fields. There is no inflate
 * or bind helper here, so instances come only from a subclass constructor.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final AppBarLayout appBar;

  public final LinearLayout linearProgress;

  public final FrameLayout frame;

  public final RecyclerView recycler;

  public final Toolbar toolbar;

  public final CircleImageView avatar;

  public final CircleImageView avatarSmall;

  public final TextView title;

  /**
   * Arguments after _localFieldCount must arrive in this exact order: adContainer and frame are
   * both FrameLayout, and avatar and avatarSmall are both CircleImageView, so swapping either pair
   * still compiles but wires the wrong view.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppBarLayout appBar, LinearLayout linearProgress, FrameLayout frame,
      RecyclerView recycler, Toolbar toolbar, CircleImageView avatar, CircleImageView avatarSmall,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.linearProgress = linearProgress;
    this.frame = frame;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.avatar = avatar;
    this.avatarSmall = avatarSmall;
    this.title = title;
  }
}
