/*
 * Implements ViewBinding with a ConstraintLayout root, which getRoot returns; the class declares
 * no child view fields at all.
 */
package com.dm.yijqxin.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BlankRootBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
