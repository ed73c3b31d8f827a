/*
 * Default Callback: onBefore and onAfter do nothing, and onError prints the stack trace.
 */
package pririnex.service;

public abstract class BasicCallback<T> implements Callback<T>{

	@Override
	public void onBefore() {
	}

	@Override
	public void onAfter() {
		
	}

	@Override
	public void onError(Exception ex) {
		ex.printStackTrace();
	}

}
