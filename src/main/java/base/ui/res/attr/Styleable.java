/*
 * Republishes the generated styleable array and its attribute indexes as constants in this
 * package. Each index constant is a position in that array and is used to read the matching value
 * from the TypedArray that obtainStyledAttributes returns for the array.
 */
package base.ui.res.attr;

import com.dm.yijqxin.R;

/**
 * The attributes of the SDK's views.
 */
public final class Styleable {
    public static final int[] DiscolorationTextView = R.styleable.DiscolorationTextView;
    public static final int DiscolorationTextView_highlightColor = R.styleable.DiscolorationTextView_highlightColor;
    public static final int DiscolorationTextView_firstText = R.styleable.DiscolorationTextView_firstText;
    public static final int DiscolorationTextView_secondText = R.styleable.DiscolorationTextView_secondText;
    public static final int DiscolorationTextView_fullText = R.styleable.DiscolorationTextView_fullText;
}
