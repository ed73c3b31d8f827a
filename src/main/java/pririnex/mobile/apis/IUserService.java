/*
 * Declares one login operation that maps a client SessionInfo to a LoginResult; both application
 * service interfaces inherit it.
 */
package pririnex.mobile.apis;

import pririnex.mobile.apis.entity.LoginResult;
import pririnex.mobile.apis.entity.SessionInfo;

public interface IUserService {

	/**
	 * 用户登陆
	 * 
	 * @param session
	 * @return
	 */
	LoginResult login(SessionInfo session);

}
