/*
 * Gives profile screen code direct, final references to fourteen views: the app bar and toolbar,
 * the account container with picture, name and username, six button layouts, the scheduler time
 * label and the adView frame. Every field is set once by the protected constructor. No inflate or
 * bind helper is present, so instances come from a subclass such as ProfileFragmentBindingImpl.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  public final FrameLayout adView;

  public final LinearLayout advButton;

  public final AppBarLayout appBar;

  public final LinearLayout cacheButton;

  public final LinearLayout changelogButton;

  public final FrameLayout containerAccount;

  public final LinearLayout emailButton;

  public final TextView name;

  public final CircleImageView picture;

  public final LinearLayout reviewButton;

  public final LinearLayout schedulerButton;

  public final TextView schedulerButtonTime;

  public final Toolbar toolbar;

  public final TextView username;

  /**
   * Six parameters are LinearLayout, three are TextView and two are FrameLayout, so a misordered
   * call compiles and only shows up as the wrong view at run time.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, LinearLayout advButton, AppBarLayout appBar, LinearLayout cacheButton,
      LinearLayout changelogButton, FrameLayout containerAccount, LinearLayout emailButton,
      TextView name, CircleImageView picture, LinearLayout reviewButton,
      LinearLayout schedulerButton, TextView schedulerButtonTime, Toolbar toolbar,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.advButton = advButton;
    this.appBar = appBar;
    this.cacheButton = cacheButton;
    this.changelogButton = changelogButton;
    this.containerAccount = containerAccount;
    this.emailButton = emailButton;
    this.name = name;
    this.picture = picture;
    this.reviewButton = reviewButton;
    this.schedulerButton = schedulerButton;
    this.schedulerButtonTime = schedulerButtonTime;
    this.toolbar = toolbar;
    this.username = username;
  }
}
