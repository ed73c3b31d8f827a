/*
 * Service contract for the click application; it adds nothing to the inherited login operation.
 */
package pririnex.mobile.appliction.click;

import pririnex.mobile.apis.IUserService;

public interface IService extends IUserService {

}
