package com.talrivo.insave.appIntro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The intro's page indicator, as the layout fragment_app_intro names it.
 */
public class AppIntroCirclePageIndicator extends View {
  public AppIntroCirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
