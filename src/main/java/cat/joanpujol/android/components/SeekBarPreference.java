package cat.joanpujol.android.components;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * SeekBarProgress Preference
 */
public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {


	/** progress of each seek bar */
	private int progress = 0;
	
	/** seek bar declaration */
	private SeekBar seekBar;
	
	/** text view declarations */
	private TextView messageView;
	private TextView valueView;
	
	/** internal state variables */
	private Context context;
	private String suffixText;
	private String dialogMessage;
	private int defaultValue;
	private int maxValue;

	/**
	 * Reads plain android-namespace attributes. A missing defaultValue gives 0 and a missing max
	 * gives 100, while dialogMessage and text stay null.
	 */
	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context,attrs);
		
		this.context = context;
		
		this.dialogMessage = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/android","dialogMessage");

		this.suffixText = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/android","text");

		this.defaultValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android","defaultValue",0);
		
		this.maxValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android","max",100);
		
	}

	@Override 
	protected View onCreateDialogView() {
		
		LinearLayout.LayoutParams params;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(6,6,6,6);
		
		// set the description displayed in the dialog
		this.messageView = new TextView(context);
		if (this.dialogMessage != null) {
			messageView.setText(this.dialogMessage);
		}
		layout.addView(messageView);	
		
		
		// set the current selected value of the seek bar
		this.valueView = new TextView(context);
		valueView.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
		valueView.setTextSize(32);
		params = new LinearLayout.LayoutParams(
                          LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(valueView, params);
		
		// set the seek bar max value and add the on change listener
		this.seekBar = new SeekBar(context);
		seekBar.setOnSeekBarChangeListener(this);
		layout.addView(seekBar, new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// if there's a persistent value, use it, otherwise
		// use the default value
		if (shouldPersist()) {
			// The persisted value is read again on each dialog build, so reopening shows the last
			// stored position.
			this.progress = getPersistedInt(this.defaultValue);
		}

		// The max is set before the progress because setProgress clamps to the current max. With
		// the default max of 100, a progress of 150 would be cut to 100.
		seekBar.setMax(this.maxValue);
        seekBar.setProgress(this.progress);
		
		return layout;
	}

	// bind the current values to a newly created dialog view
	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);

		// Same order as when the dialog is built: max first, then progress.
		seekBar.setMax(this.maxValue);
        seekBar.setProgress(this.progress);
		String t = String.valueOf(seekBar.getProgress());
		this.valueView.setText(suffixText == null ? t : t.concat(this.suffixText));
	}
	
	
	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		
		super.onSetInitialValue(restore, defaultValue);
		if (restore) {
			// Without persistence a restore always starts at 0.
			this.progress  = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		} else {
			// The given default must be an Integer.
			this.progress = (Integer) defaultValue;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seek, int newProgress, 
			boolean fromTouch) {
		
		String t = String.valueOf(newProgress);
		// For example, progress 42 with suffix "%" shows "42%".
		this.valueView.setText(suffixText == null ? t : t.concat(this.suffixText));
		// This persists on every movement, not on dialog confirmation. The setProgress during the
		// dialog build also lands here when it moves the bar; onBindDialogView fills valueView.
		if (shouldPersist())
			persistInt(newProgress);
		callChangeListener(new Integer(newProgress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seek) {}

	@Override
	public void onStopTrackingTouch(SeekBar seek) {}
}
