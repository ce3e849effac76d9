/*
 * Implements the ViewBinding contract by handing back the LinearLayout kept in rootLayout whenever
 * getRoot is called.
 */
package com.dm.yijqxin.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PageActivityBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
