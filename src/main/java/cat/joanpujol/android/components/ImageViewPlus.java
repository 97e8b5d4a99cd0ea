/*
 * An ImageView that reports its full measured height as its baseline, so baseline-aligned parents
 * line its bottom edge up with neighbouring text.
 */
package cat.joanpujol.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewPlus extends ImageView {

	public ImageViewPlus(Context context, AttributeSet attrs, int defStyle) {
		
		super(context, attrs, defStyle);
	}

	public ImageViewPlus (Context context, AttributeSet attrs) {
		
		super(context, attrs);
	}
	
	@Override
	public int getBaseline() {
		
		return getMeasuredHeight();
	}	
}
