/*
 * Two plain string properties, both null until they are set, and nothing here ties one to the
 * other.
 */
package pririnex.mobile.appliction.suannihen;

/**
 * A text and the label of the button that acts on it.
 */
public class ActionLabel {

	String message;
	String action;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

}
