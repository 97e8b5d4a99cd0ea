/*
 * Contract for creating, showing and dismissing dialogs, where each dialog is chosen by an integer
 * id.
 */
package unnamed;

import android.app.Dialog;

public interface DialogHost {
	Dialog createDialog(int id);
	void dismissDialog(int id);
	void showDialog(int id);
}
