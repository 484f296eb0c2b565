/*
 * Exposes the intro screen's pager, circle page indicator, previous and next buttons with their
 * arrow images, the navigation bar and the root LinearLayout, as final fields set once. The root
 * is a public field here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talrivo.insave.appIntro.AppIntroCirclePageIndicator;
import com.talrivo.insave.appIntro.AppIntroViewPager;

public abstract class IntroBinding extends ViewDataBinding {
  @NonNull
  public final AppIntroCirclePageIndicator indicator;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final LinearLayout previousButton;

  @NonNull
  public final ImageView previousArrow;

  @NonNull
  public final LinearLayout sliderNavigationBar;

  @NonNull
  public final AppIntroViewPager pager;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Parameter order differs from field order: indicator and rootLayout come first and
   * sliderNavigationBar last. Several LinearLayout and ImageView parameters share types, so a
   * reordered call compiles but swaps views.
   */
  protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppIntroCirclePageIndicator indicator, LinearLayout rootLayout, ImageView nextArrow,
      LinearLayout nextButton, AppIntroViewPager pager, ImageView previousArrow,
      LinearLayout previousButton, LinearLayout sliderNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rootLayout = rootLayout;
    this.nextArrow = nextArrow;
    this.nextButton = nextButton;
    this.pager = pager;
    this.previousArrow = previousArrow;
    this.previousButton = previousButton;
    this.sliderNavigationBar = sliderNavigationBar;
  }
}
