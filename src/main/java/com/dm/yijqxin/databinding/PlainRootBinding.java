/*
 * Provides a ViewBinding whose getRoot hands back a stored ConstraintLayout; no other views or
 * factory methods are declared here.
 */
package com.dm.yijqxin.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlainRootBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
