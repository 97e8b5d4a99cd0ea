package cat.joanpujol.eltemps.android.base.services.bean;

import android.graphics.Color;

/**
 * Each level fixes its text colour; only YELLOW uses black.
 */
public enum Warning$Severity {
	
	GREEN (Color.WHITE),
	YELLOW (Color.BLACK),
	AMBER (Color.WHITE),
	RED (Color.WHITE);
	
	
	private int textColor;
	
	Warning$Severity(int textColor) {
		this.textColor = textColor;
	}
	
	
	public final int getTextColor() {
		return textColor;
	}
}
