/*
 * Holds an alert message and its Severity, both fixed at construction, plus a dismissed flag that
 * starts false and only turns true through dismiss.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.services.bean.Warning.Severity;

public final class Alert {

    // message of alert
    private String text;
    private Severity severity;

    private boolean dismissed;

    public Alert(String text, Severity severity) {
	super();
	this.text = text;
	this.severity = severity;
    }

    public String getText() {
	return text;
    }

    public Severity getSeverity() {
	return severity;
    }

    public boolean isDismissed() {
	return dismissed;
    }

    public void dismiss() {
	dismissed = true;
    }

}
