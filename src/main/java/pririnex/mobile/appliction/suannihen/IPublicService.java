/*
 * Service operations shared by the apps, on top of the inherited login. They cover messages sent
 * between client ids, per-user message counts and lookups, incremental score updates, and paged
 * activity-log and ranking queries.
 */
package pririnex.mobile.appliction.suannihen;

import java.util.List;

import pririnex.count.entity.排行榜;
import pririnex.count.entity.用户动态;
import pririnex.count.entity.Message;
import pririnex.mobile.apis.IUserService;

/**
 * Implementations must also provide login from IUserService.
 */
public interface IPublicService extends IUserService {

	/** 发送一条消息 */
	int sendMessage(String fromClientId, String receivedClientId,
			Message message);

	/** 获取某用户的消息总数 */
	long getMessageCount(String clientId);

	/** 获取单条消息,根据接收者clientId与消息ID */
	Message getMessage(String receivedClientId, String id);

	/** 获取消息列表,根据接收者clientId与条数 */
	List<Message> getTop(String receivedClientId, int size);

	/**
	 * 更新某个积分值
	 * 
	 * @param clientId
	 *            用户唯一标志ID
	 * @param key
	 *            要更新的值
	 * @param up
	 *            增值,可以为负数
	 */
	int upValue(String clientId, String key, int up);

	/** 获取用户log列表,带分页 */
	List<用户动态> findUserLog(int page, int size);

	/** 返回公共排行列表,多条,带分页 */
	List<排行榜> findRanking(int page, int size);

}
