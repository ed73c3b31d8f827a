/*
 * Base for Hessian service clients. The constructor builds a proxy for the interface named by the
 * subclass's generic argument, at the base URL plus the subclass path. Task runs calls on a
 * separate thread and returns results through a Handler created with the proxy, so callbacks run
 * on the constructing thread's Looper.
 */
package pririnex.service;

import android.os.Handler;

import com.caucho.hessian.client.HessianProxyFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;

public abstract class RemoteBase<T> {
	T service;

	public T getService() {
		return service;
	}

	public void setService(T service) {
		this.service = service;
	}

	Class entityClass;

	@SuppressWarnings("unchecked")
	public RemoteBase() {
		HessianProxyFactory factory = new HessianProxyFactory();
		factory.setChunkedPost(false);
		Type genType = getClass().getGenericSuperclass();
		// Requires a direct subclass with a concrete type argument, such as RemoteBase<IService>
		// giving IService; otherwise the cast throws ClassCastException.
		Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
		entityClass = (Class) params[0];

		factory.setHessian2Reply(ClientConfig.isHessian2Reply());
		try {
			service = (T) factory.create(entityClass, ClientConfig.getUrl()
					+ getURL());

		} catch (MalformedURLException e) {
			// On a malformed URL the error is only printed and service stays null.
			e.printStackTrace();
		}
	}

	protected abstract String getURL();

	/**
	 * new Handler() binds to the current thread's Looper and throws on a thread without one.
	 */
	Handler handler = new Handler();

	public void loading() {

	}

	/**
	 * 必须handler.post 处理
	 * */
	public void loadingOver() {

	}

	public class Task<T> extends Thread {
		protected T result;
		protected Callback<T> callback;

		public Task(Callback<T> cb) {
			loading();
			this.callback = cb;
			this.callback.onBefore();
		}

		public void execute() {
		}

		public void run() {
			try {
				execute();
			} catch (final Exception ex) {
				// On failure onError takes back's place on the Handler thread, followed by
				// onAfter and loadingOver as in over().
				handler.post(new Runnable() {

					@Override
					public void run() {
						callback.onError(ex);
						callback.onAfter();
						loadingOver();
					}
				});
			}
		}

		public void over() {
			handler.post(new Runnable() {

				@Override
				public void run() {
					callback.back(result);
					callback.onAfter();
					loadingOver();
				}
			});

		}
	}

}
