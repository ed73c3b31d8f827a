/*
 * The three state callbacks of a loading screen; DialogTemplate forwards its own loading calls to
 * them.
 */
package com.pririnex.client.activitys;

/**
 * A screen that shows when its data is loading, loaded or missing.
 */
public interface ILoadingable {
	void nodata();

	void loading();

	void loadingOver();
}
