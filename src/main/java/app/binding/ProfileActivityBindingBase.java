/*
 * Gives callers the profile screen's header, tab, pager and banner views as public final fields.
 * The implementation passes them in one fixed order, appBar first and frameLayout last, and the
 * constructor stores each one in the field of the same name. The fields are final, so callers can
 * keep references to them for the binding's whole life.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_user_master: the collapsing profile header, the tabs with their pager and
 * the banner frame.
 */
public abstract class ProfileActivityBindingBase extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final Toolbar toolbar;

  public final CircleImageView pictureCircle;

  public final TextView nameText;

  public final TextView infoText;

  public final TextView followerCountText;

  public final TextView followingCountText;

  public final ImageView notifyNewStoryView;

  /**
   * This is the only field typed as plain View, so only View methods are available on it without a
   * cast.
   */
  public final View userTabAlpha;

  public final TabLayout userTab;

  public final ViewPager userPager;

  public final FrameLayout frameLayout;

  /**
   * Thirteen view parameters follow the root and the field count, and their order must match the
   * implementation's call. Several of them share a type, such as the four TextViews from nameText
   * to followingCountText, so a swap would still compile.
   */
  protected ProfileActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar,
      CircleImageView pictureCircle, TextView nameText, TextView infoText,
      TextView followerCountText, TextView followingCountText, ImageView notifyNewStoryView,
      View userTabAlpha, TabLayout userTab, ViewPager userPager, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.pictureCircle = pictureCircle;
    this.nameText = nameText;
    this.infoText = infoText;
    this.followerCountText = followerCountText;
    this.followingCountText = followingCountText;
    this.notifyNewStoryView = notifyNewStoryView;
    this.userTabAlpha = userTabAlpha;
    this.userTab = userTab;
    this.userPager = userPager;
    this.frameLayout = frameLayout;
  }
}
