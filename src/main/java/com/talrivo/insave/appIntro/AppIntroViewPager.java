package com.talrivo.insave.appIntro;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The intro's page slider, as the layout fragment_app_intro names it.
 */
public class AppIntroViewPager extends ViewPager {
  public AppIntroViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
