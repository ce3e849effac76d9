/*
 * Implements ViewBinding for a constraint-based layout, returning the ConstraintLayout stored in
 * rootLayout as the binding's root view.
 */
package com.dm.yijqxin.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPageBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
