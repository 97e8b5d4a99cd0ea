package cat.joanpujol.android.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import unnamed.Styleables;

/**
 * A TextView whose typeface comes from an asset file named by the customFont attribute.
 */
public class TextViewPlus extends TextView {
	
	/**
	 * This constructor reads no attributes, so the default typeface stays.
	 */
	public TextViewPlus(Context context) {
		
		super(context);
	}
	
	public TextViewPlus(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		this.readCustomFont(context, attrs);
	}
	
	public TextViewPlus(Context context, AttributeSet attrs, int defStyle){
		
		super(context, attrs, defStyle);
		this.readCustomFont(context, attrs);
	}

	/**
	 * This reads the custom_font attribute from your text view and set it as typeface, it's inteded for
	 * use in constructors when there's the need to read the custom attribute from the xml
	 * 
	 * @param context application context
	 * @param attrs attrutubes set from where to get the right value for the custom attribute
	 */
	private void readCustomFont(Context context, AttributeSet attrs) {

		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TextViewPlus);
		// Any failure while loading is caught in loadTypeface, leaving the current typeface in
		// place.
		String customFont = a.getString(Styleables.TextViewPlus_customFont);
		this.loadTypeface(context, customFont);
		// Recycled only after the string has been read.
		a.recycle();
	}
	
	/**
	 *  Simple method for setting a text view as using a custom font, it's a ready to use method.
	 *  
	 * @param context context of the TextView		
	 * @param customFont name of the custom font asset
	 * @return false if the typeface could not be loaded
	 */
	private boolean loadTypeface(Context context, String customFont) {

		Typeface tf = null;
		try {
			
			tf = Typeface.createFromAsset(context.getAssets(), customFont);
		
		} catch (Exception e) {
    		
    		Log.e("TextView","Could not get typeface: " + e.getMessage());
    		return false;
    	}
    	
    	// Reached only when loading succeeded, so a failed load never clears an existing typeface.
    	this.setTypeface(tf);
    	return true;
	}
}
