/*
 * Builds a horizontal row of equal-width Buttons from up to two label attributes and gives each a
 * gradient background shaped by its position: the left end rounded on the left, the right end
 * rounded on the right, any middle segment square. The constructor reads colors, sizes and
 * padding, builds six state-list backgrounds, and only then creates the buttons, which take those
 * backgrounds. Selection moves through selectSegment. It swaps the backgrounds of the old and new
 * child and records the new index. The drawables whose names end in Focus give the unselected
 * look, and the others the selected one.
 */
package cat.joanpujol.android.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.SegmentedClickListener;
import unnamed.SelectionListener;
import unnamed.Styleables;

public class SegmentedButton extends LinearLayout {

	// used to track the selected view
	private int selectedIndex = 0;
	
	/**
	 * Static accessor reading the given instance's field; it stays 0 until selectSegment moves the
	 * selection, which matches addButtons giving the first button the selected background.
	 */
	public static int getSelectedIndex(SegmentedButton sb) {
		
		return sb.selectedIndex;
	}	
	
	public static SelectionListener getListener(SegmentedButton tb) {

		return tb.listener;
	}
	
	private SelectionListener listener;
	/**
	 * Filled from btnText1 then btnText2, skipping any attribute that is absent, so it holds zero,
	 * one or two labels.
	 */
	private List<String> sLabels = new ArrayList<String>();
	/**
	 * Backgrounds without Focus in the name mark the selected segment and draw the off gradient
	 * when merely enabled; the Focus variants draw the on gradient instead; both draw the selected
	 * gradient when focused or pressed.
	 */
	private StateListDrawable firstBackground;
	private StateListDrawable middleBackground;
	private StateListDrawable lastBackground;
	private StateListDrawable firstFocusBackground;
	private StateListDrawable middleFocusBackground;
	private StateListDrawable lastFocusBackground;
	private int onStartColor;
	private int onEndColor;
	private int offStartColor;
	private int offEndColor;
	private int strokeColor;
	private int selectedStartColor;
	private int selectedEndColor;
	/**
	 * Pixel sizes read with getDimensionPixelSize, defaulting to 1 and 4 when the attributes are
	 * absent.
	 */
	private int strokeWidth;
	private int cornerRadius;
	/**
	 * One listener instance is shared by every button and is created with a reference to this
	 * control.
	 */
	private View.OnClickListener clickListener = 
			new SegmentedClickListener(this);
	/**
	 * Text appearance resource id, or -1 when the attribute is absent, which tells addButtons to
	 * skip setTextAppearance.
	 */
	private int textStyle;
	private int paddingBottom;
	private int paddingTop;
	
	public SegmentedButton(Context context, AttributeSet attrs) {
		
		super(context, attrs);

		// The TypedArray is recycled once every value below has been read and must not be touched
		// after that.
		TypedArray a = context.obtainStyledAttributes(
				attrs, Styleables.SegmentedButton, 0, 0);

		// get the text and colors specified using the names in attrs.xml  
		CharSequence t1 = a.getString(
				Styleables.SegmentedButton_btnText1);

		CharSequence t2 = a.getString(
				Styleables.SegmentedButton_btnText2);

		if(t1 != null) this.sLabels.add(t1.toString());
		if(t2 != null) this.sLabels.add(t2.toString());
		
		this.onStartColor = a.getColor(
				Styleables.SegmentedButton_gradientColorOnStart,
				0xff0000);
		
		this.onEndColor = a.getColor(
				Styleables.SegmentedButton_gradientColorOnEnd,
				0xff0000);
		
		this.offStartColor = a.getColor(
				Styleables.SegmentedButton_gradientColorOffStart,
				0xff0000);
		
		this.offEndColor = a.getColor(
				Styleables.SegmentedButton_gradientColorOffEnd,
				0xff0000);
		
		this.strokeColor = a.getColor(
				Styleables.SegmentedButton_sstrokeColor,
				0xff0000);

		this.selectedEndColor = a.getColor(
				Styleables.SegmentedButton_gradientColorSelectedEnd,
				0xff0000);
		
		this.selectedStartColor = a.getColor(
				Styleables.SegmentedButton_gradientColorSelectedStart,
				0xff0000);
		
		this.strokeWidth =  a.getDimensionPixelSize(
				Styleables.SegmentedButton_sstrokeWidth,1);
		
		this.cornerRadius =  a.getDimensionPixelSize(
				Styleables.SegmentedButton_cornerRadius, 4);
		
		this.textStyle = 
			a.getResourceId(Styleables.SegmentedButton_textStyle,-1);
		
		this.paddingTop = a.getDimensionPixelSize(
				Styleables.SegmentedButton_btnPaddingTop, 0);

		this.paddingBottom = a.getDimensionPixelSize(
				Styleables.SegmentedButton_btnPaddingBottom, 0);
		
		a.recycle();
		
		// create a default background now so it can be used for the getters
		this.buildStateDrawables(
				onStartColor,
				onEndColor,
				offStartColor,
				offEndColor,
				selectedStartColor,
				selectedEndColor,
				cornerRadius,
				strokeColor,
				strokeWidth);
		
		// The drawables must already exist here because addButtons assigns them to the new
		// buttons; with no labels no button is created and the layout stays empty.
		if(this.sLabels.size() > 0) {
			
			this.addButtons(this.sLabels.toArray(new String[this.sLabels.size()]));
		}
	}
	
	/**
	 * Creates one Button per label and tags it with its position. The position also picks the
	 * background. A lone button keeps its platform default, the first gets firstBackground as the
	 * initially selected segment, the last gets lastFocusBackground and any in between
	 * middleFocusBackground. Example with three labels: indices 0, 1 and 2 get first, middle-focus
	 * and last-focus backgrounds.
	 */
	private void addButtons(String[] values) {

		for(int i = 0; i < values.length; i++) {
			
			Button v = new Button(this.getContext());
			v.setText(values[i]);
			v.setTag(new Integer(i));
			v.setOnClickListener(this.clickListener);

			if(this.textStyle != -1) {
				
				v.setTextAppearance(this.getContext(), this.textStyle);
			}
			
			// The two-label branch assigns the same backgrounds that the general branches below
			// would give indices 0 and 1.
			if(values.length == 1){
				// do nothing, no need for a background

			} else if(values.length == 2) {
				// two segments built in
				
				if(i == 0) {
					
					v.setBackgroundDrawable(this.firstBackground);
					
				} else {
					
					v.setBackgroundDrawable(this.lastFocusBackground);
				}
				
			} else if(i == 0) {
				
				v.setBackgroundDrawable(this.firstBackground);
				
			} else if(i == (values.length - 1)) {
				
				v.setBackgroundDrawable(this.lastFocusBackground);
				
			} else {
				
				v.setBackgroundDrawable(this.middleFocusBackground);
			}

			// add the button and set for all items in the "view" to have the same weight
			this.addView(v, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			// Padding is applied after the background because setting a background drawable can
			// replace a view's padding; left and right padding are set to 0.
			v.setPadding(0, this.paddingTop, 0, this.paddingBottom);
		}	
	}
	
	/**
	 * Builds nine gradients, one for each color state (on, off, selected) at each position (first,
	 * middle, last), and wraps them into six state lists. Each position needs its own
	 * GradientDrawable instances because setCornerRadii changes the drawable it is called on.
	 */
	private void buildStateDrawables(
			int onStart,
			int onEnd,
			int offStart,
			int offEnd,
			int selectedStart,
			int selectedEnd,
			float cornerRadius,
			int strokeColor,
			int strokeWidth) {

		float b = cornerRadius;
		
		// setCornerRadii takes x,y pairs for the top-left, top-right, bottom-right and bottom-left
		// corners. With the default radius of 4, the first segment gets 4px curves at top-left and
		// bottom-left only, and the last segment the same on its right side.
		float[] radiiFirst  = {b, b, 0, 0, 0, 0, b, b};
		float[] radiiLast   = {0, 0, b, b, b, b, 0, 0};
		float[] radiiMiddle = {0, 0, 0, 0, 0, 0, 0, 0};

		GradientDrawable onFirst  = SegmentedButton.createGradientDrawable(onStart, onEnd, strokeWidth, strokeColor);
		onFirst.setCornerRadii(radiiFirst);
		GradientDrawable offFirst = SegmentedButton.createGradientDrawable(offStart, offEnd, strokeWidth, strokeColor);
		offFirst.setCornerRadii(radiiFirst);
		GradientDrawable selectedFirst = SegmentedButton.createGradientDrawable(selectedStart, selectedEnd, strokeWidth, strokeColor);
		selectedFirst.setCornerRadii(radiiFirst);
		GradientDrawable onLast  = SegmentedButton.createGradientDrawable(onStart, onEnd, strokeWidth, strokeColor);
		onLast.setCornerRadii(radiiLast);
		GradientDrawable offLast = SegmentedButton.createGradientDrawable(offStart, offEnd, strokeWidth, strokeColor);
		offLast.setCornerRadii(radiiLast);
		GradientDrawable selectedLast = SegmentedButton.createGradientDrawable(selectedStart, selectedEnd, strokeWidth, strokeColor);
		selectedLast.setCornerRadii(radiiLast);		
		GradientDrawable onMiddle  = SegmentedButton.createGradientDrawable(onStart, onEnd, strokeWidth, strokeColor);
		onMiddle.setCornerRadii(radiiMiddle);
		GradientDrawable offMiddle = SegmentedButton.createGradientDrawable(offStart, offEnd, strokeWidth, strokeColor);
		offMiddle.setCornerRadii(radiiMiddle);
		GradientDrawable selectedMiddle = SegmentedButton.createGradientDrawable(selectedStart, selectedEnd, strokeWidth, strokeColor);
		selectedMiddle.setCornerRadii(radiiMiddle);		
		
		// Pressed and focused sets are added before the enabled ones. A StateListDrawable uses the
		// first set that matches, so a focused or pressed button shows the selected gradient even
		// though it is also enabled.
		List<int[]> pressedStates = SegmentedButton.getPressedStateSets();
		List<int[]> enabledStates = SegmentedButton.getEnabledStateSets();
		
		this.firstFocusBackground = new StateListDrawable();
		this.lastFocusBackground = new StateListDrawable();
		this.middleFocusBackground = new StateListDrawable();
		this.firstBackground = new StateListDrawable();
		this.lastBackground = new StateListDrawable();
		this.middleBackground = new StateListDrawable();

		for(int[] k : pressedStates) {

			this.firstFocusBackground.addState(k, selectedFirst);
			this.lastFocusBackground.addState(k, selectedLast);
			this.middleFocusBackground.addState(k, selectedMiddle);
			this.firstBackground.addState(k, selectedFirst);
			this.lastBackground.addState(k, selectedLast);
			this.middleBackground.addState(k, selectedMiddle);
		}
		
		for(int[] k : enabledStates) {
			
			this.firstFocusBackground.addState(k, onFirst);
			this.lastFocusBackground.addState(k, onLast);
			this.middleFocusBackground.addState(k, onMiddle);
			this.firstBackground.addState(k, offFirst);
			this.lastBackground.addState(k, offLast);
			this.middleBackground.addState(k, offMiddle);
		}
	}
	
	/**
	 * Every state in an array must be present for that set to match; the pressed entry alone
	 * matches a pressed button whatever its other states.
	 */
	private static List<int[]> getPressedStateSets() {
		
		List<int[]> l = new ArrayList<int[]>();
		l.add(new int[] {
				android.R.attr.state_focused, 
				android.R.attr.state_enabled});
		
		l.add(new int[] {
				android.R.attr.state_focused, 
				android.R.attr.state_selected, 
				android.R.attr.state_enabled});
		
		l.add(new int[] {
				android.R.attr.state_pressed});
		
		return l;
	}

	private static List<int[]> getEnabledStateSets() {

		List<int[]> l = new ArrayList<int[]>();
		l.add(new int[] {android.R.attr.state_enabled});
		l.add(new int[] {
				android.R.attr.state_selected, 
				android.R.attr.state_enabled});
		return l;
	}

	/**
	 * Vertical two-color gradient running from start at the top to end at the bottom, with a
	 * stroke outlining the rectangle.
	 */
	private static GradientDrawable createGradientDrawable(
			int start, 
			int end, 
			int strokeWidth, 
			int strokeColor) {
		
		GradientDrawable g = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] {start, end});
		g.setShape(GradientDrawable.RECTANGLE);
		g.setStroke(strokeWidth,strokeColor);
		
		return g;
	}

	/**
	 * Static entry point that moves the selection of the given control from one child index to
	 * another.
	 */
	public static void selectSegment(SegmentedButton sb, int fromIndex, int toIndex) {
		
		sb.applySelection(fromIndex, toIndex);
	}
	
	/**
	 * Gives fromIndex a Focus (unselected) background and toIndex a non-Focus (selected) one,
	 * taking the first, middle or last shape from the position within the child count. Both
	 * indices must name existing children: getChildAt returns null otherwise and the calls below
	 * throw. If both indices are equal, the second assignment overwrites the first and the segment
	 * ends up selected.
	 */
	private void applySelection(int fromIndex, int toIndex) {

		// Holds the number of children, so the last child sits at lastIndex - 1.
		int lastIndex = this.getChildCount();
		
		Button selectedView = (Button) this.getChildAt(fromIndex);
		Button view = (Button) this.getChildAt(toIndex);
		
		// With one or two children, every index other than 0 is treated as the last segment.
		// Example: with two buttons, moving from 0 to 1 gives button 0 firstFocusBackground and
		// button 1 lastBackground.
		if(lastIndex < 3) {
			
			// edge case of 1 or 2 views
			if(fromIndex == 0) {
				
				selectedView.setBackgroundDrawable(this.firstFocusBackground);
				
			} else {
				
				selectedView.setBackgroundDrawable(this.lastFocusBackground);
			}
			
			if(toIndex == 0) {
				
				view.setBackgroundDrawable(this.firstBackground);
				
			} else {
				
				view.setBackgroundDrawable(this.lastBackground);
			}
			
		} else {
			// standard
			if(fromIndex == 0) {
				
				selectedView.setBackgroundDrawable(this.firstFocusBackground);
				
			} else if(fromIndex == (lastIndex - 1)) {
				
				selectedView.setBackgroundDrawable(this.lastFocusBackground);
				
			} else {
				
				selectedView.setBackgroundDrawable(this.middleFocusBackground);
			}
			
			if(toIndex == 0) {
				
				view.setBackgroundDrawable(this.firstBackground);
				
			} else if(toIndex == (lastIndex - 1)) {
				
				view.setBackgroundDrawable(this.lastBackground);
				
			} else {
				
				view.setBackgroundDrawable(this.middleBackground);
			}
		}

		// Padding is reapplied because swapping the background can reset it.
		selectedView.setPadding(0, this.paddingTop, 0, this.paddingBottom);
		view.setPadding(0, this.paddingTop, 0, this.paddingBottom);
		// Recorded only after both backgrounds change; getSelectedIndex reads it.
		this.selectedIndex = toIndex;		
	}
}
