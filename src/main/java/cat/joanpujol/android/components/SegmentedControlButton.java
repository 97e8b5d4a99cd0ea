/*
 * Draws a RadioButton entirely by hand: a top-to-bottom gradient filling the view, chosen by
 * checked, enabled or disabled state, then the label centered and a black one-pixel frame.
 * super.onDraw is never called, so the standard radio drawable and text do not appear.
 * onSizeChanged stores the horizontal center that onDraw uses for the text.
 */
package cat.joanpujol.android.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import cat.joanpujol.eltemps.android.base.ColorResources;

public class SegmentedControlButton extends RadioButton {

	/**
	 * Half the current width, set in onSizeChanged; it stays 0 until the first size change.
	 */
	private float textX;
	
    public SegmentedControlButton(Context context, AttributeSet attrs) {
        
    	super(context, attrs);
    }

    public SegmentedControlButton(Context context, AttributeSet attrs, int defStyle) {
    	
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
    	
    	String text = this.getText().toString();
    	
		Paint p = new Paint();
		p.setAntiAlias(true);
		// Vertical offset of a few pixels, measured before the text size is set
		float textExtraPadding = p.measureText("x");
		p.setTextSize(this.getTextSize()); // font size in pixels
		p.setTextAlign(Paint.Align.CENTER);


        // When checked use the selected gradient
        if (this.isChecked()) {

        	GradientDrawable g = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM,
					new int[] {
							this.getResources().getColor(ColorResources.green2), 
							0xff111111});
        	g.setBounds(0, 0, this.getWidth(), this.getHeight());
        	g.draw(canvas);

            p.setColor(Color.WHITE);
            
        } else {

            if (this.isEnabled()) {

            	GradientDrawable g = new GradientDrawable(
    					GradientDrawable.Orientation.TOP_BOTTOM,
    					new int[] {
    							this.getResources().getColor(ColorResources.green1), 
    							Color.BLACK});
            	g.setBounds(0, 0, this.getWidth(), this.getHeight());
            	g.draw(canvas);
                p.setColor(Color.LTGRAY);

            } else {

            	GradientDrawable g = new GradientDrawable(
    					GradientDrawable.Orientation.TOP_BOTTOM,
    					new int[] {
    							this.getResources().getColor(ColorResources.gray4), 
    							this.getResources().getColor(ColorResources.gray3)});
            	g.setBounds(0, 0, this.getWidth(), this.getHeight());
            	g.draw(canvas);
                p.setColor(Color.GRAY);
            }
        }

       	// The baseline sits at half the height plus the width of an "x" measured at the Paint's
       	// default size. getHeight() / 2 is integer division, so a height of 41 gives 20.
       	canvas.drawText(text, this.textX,
       			textExtraPadding + this.getHeight() / 2, p);

       	// Draw the border
		Paint border = new Paint();
		border.setColor(Color.BLACK);
		border.setStyle(Paint.Style.STROKE);
		// The rectangle stops one pixel short of the width and height so the right and bottom
		// edges of the stroke fall inside the view.
		canvas.drawRect(new Rect(0, 0, this.getWidth() - 1, this.getHeight() - 1), border);
    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		
		super.onSizeChanged(w, h, oldw, oldh);
		
        this.textX = w * 0.5f; // horizontal middle of the button
	}
}
