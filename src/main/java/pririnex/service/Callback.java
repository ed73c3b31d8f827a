package pririnex.service;

/**
 * onBefore runs on the caller; back or onError, then onAfter, via Handler.
 */
public interface Callback<T> {
	void back(T result);
	
	void onBefore();
	
	void onAfter();
	
	void onError(Exception ex);
}
