package pririnex.service;

import pririnex.mobile.apis.IUserService;
import pririnex.mobile.apis.entity.LoginResult;
import pririnex.mobile.apis.entity.SessionInfo;

public class UserService extends RemoteBase<IUserService> implements IUserService {
	
	@Override
	protected String getURL() {
		return "apps/suannihen/service";
	}

	/**
	 * Unlike Task, back and onError run on the new thread, with no onBefore or onAfter.
	 */
	public void login(final SessionInfo login, final Callback<LoginResult> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					LoginResult lr = login(login);
					callback.back(lr);
				} catch (Exception ex) {
					callback.onError(ex);
				}
			}
		}).start();
	}

	@Override
	public LoginResult login(SessionInfo login) {
		return getService().login(login);
	}
}
