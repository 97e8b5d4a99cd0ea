/*
 * Gathers the generated resource constants in one class so the custom views can refer to them from
 * one place; each index field is only meaningful together with the array whose name it begins
 * with.
 */
package unnamed;

/**
 * Attribute arrays and indexes of the custom views, read with obtainStyledAttributes. They are
 * the generated R.styleable values of res/values/attrs.xml.
 */
public final class Styleables {
    /**
     * Pass this array to obtainStyledAttributes; the SegmentedButton_ indexes below pick entries
     * out of the TypedArray it returns, so using them on a TypedArray read with another array
     * gives the wrong attributes.
     */
    public static final int[] SegmentedButton = R.styleable.SegmentedButton;
    public static final int SegmentedButton_btnText1 = R.styleable.SegmentedButton_btnText1;
    public static final int SegmentedButton_btnText2 = R.styleable.SegmentedButton_btnText2;
    public static final int SegmentedButton_gradientColorOnStart = R.styleable.SegmentedButton_gradientColorOnStart;
    public static final int SegmentedButton_gradientColorOnEnd = R.styleable.SegmentedButton_gradientColorOnEnd;
    public static final int SegmentedButton_gradientColorOffStart = R.styleable.SegmentedButton_gradientColorOffStart;
    public static final int SegmentedButton_gradientColorOffEnd = R.styleable.SegmentedButton_gradientColorOffEnd;
    public static final int SegmentedButton_sstrokeColor = R.styleable.SegmentedButton_sstrokeColor;
    public static final int SegmentedButton_gradientColorSelectedStart = R.styleable.SegmentedButton_gradientColorSelectedStart;
    public static final int SegmentedButton_gradientColorSelectedEnd = R.styleable.SegmentedButton_gradientColorSelectedEnd;
    public static final int SegmentedButton_sstrokeWidth = R.styleable.SegmentedButton_sstrokeWidth;
    public static final int SegmentedButton_cornerRadius = R.styleable.SegmentedButton_cornerRadius;
    public static final int SegmentedButton_textStyle = R.styleable.SegmentedButton_textStyle;
    public static final int SegmentedButton_btnPaddingTop = R.styleable.SegmentedButton_btnPaddingTop;
    public static final int SegmentedButton_btnPaddingBottom = R.styleable.SegmentedButton_btnPaddingBottom;
    /**
     * Read with this array, a view gets back a TypedArray in which TextViewPlus_customFont is the
     * only index this class defines.
     */
    public static final int[] TextViewPlus = R.styleable.TextViewPlus;
    public static final int TextViewPlus_customFont = R.styleable.TextViewPlus_customFont;
}
