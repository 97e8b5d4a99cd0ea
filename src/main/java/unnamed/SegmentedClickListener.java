package unnamed;

import android.view.View;

import cat.joanpujol.android.components.SegmentedButton;

/**
 * Selects the clicked segment (its position is the button's tag) and tells the button's listener.
 */
public final class SegmentedClickListener implements View.OnClickListener {

	private final SegmentedButton button;

	public SegmentedClickListener(SegmentedButton button) {
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		int index = (Integer) v.getTag();
		int selected = SegmentedButton.getSelectedIndex(button);
		if (index != selected) {
			SegmentedButton.selectSegment(button, selected, index);
			SelectionListener listener = SegmentedButton.getListener(button);
			if (listener != null) {
				listener.onSelected(index);
			}
		}
	}
}
