package pririnex.service;

/**
 * onBefore runs on the caller; back and onAfter via Handler; onError on the worker.
 */
public interface Callback<T> {
	void back(T result);
	
	void onBefore();
	
	void onAfter();
	
	void onError(Exception ex);
}
