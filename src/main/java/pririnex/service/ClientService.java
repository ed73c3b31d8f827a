/*
 * Client-side proxy for the remote IService, exposed as a lazily created singleton. Most remote
 * operations come in two forms. A synchronous overload forwards straight to the Hessian proxy and
 * blocks the calling thread. An overload taking a Callback wraps the same call in a
 * RemoteBase.Task thread. That overload calls onBefore at once on the caller, runs the remote call
 * on the new thread, and then posts back or onError, followed by onAfter, to the Handler created
 * with this singleton.
 */
package pririnex.service;

import java.util.List;

import pririnex.count.entity.做题记录;
import pririnex.count.entity.做题记录摘要;
import pririnex.count.entity.分组;
import pririnex.count.entity.排行榜;
import pririnex.count.entity.提交记录结果;
import pririnex.count.entity.用户动态;
import pririnex.count.entity.用户详细信息;
import pririnex.count.entity.表达式;
import pririnex.count.entity.表达式摘要;
import pririnex.count.entity.Message;
import pririnex.mobile.apis.entity.LoginResult;
import pririnex.mobile.apis.entity.SessionInfo;
import pririnex.mobile.appliction.suannihen.IService;

public class ClientService extends RemoteBase<IService> implements IService {
	/**
	 * Shared instance whose proxy and Handler are fixed when it is first built. ClientConfig must
	 * therefore be set up, and the first get() made, on the thread that should receive callbacks.
	 */
	static ClientService clientService;

	public static ClientService get() {
		if (clientService == null) {
			clientService = new ClientService();
		}
		return clientService;
	}

	/**
	 * Appended directly to the base URL with no separator, so the base must end with a slash, as
	 * the default in ClientConfig does.
	 */
	protected String getURL() {
		return "clients/suannihen/service";
	}

	/**
	 * The callback must be non-null, because the Task constructor calls its onBefore on this
	 * thread before the new thread starts.
	 */
	public void submitCountRecord(final String accessId,
			final 做题记录 record, Callback<提交记录结果> cb) {
		(new Task<提交记录结果>(cb) {
			// Runs on the Task thread, and result must be set before over(), which posts
			// back(result). If the remote call throws, over() is skipped and Task.run posts
			// onError instead.
			public void execute() {
				result = getService().submitCountRecord(accessId, record);
				over();
			}
		}).start();
	}

	/**
	 * Blocking form: it runs the remote call on the calling thread and lets any exception reach
	 * the caller. The Callback overloads run this same call inside a Task.
	 */
	public 提交记录结果 submitCountRecord(String accessId,
			做题记录 record) {
		return getService().submitCountRecord(accessId, record);
	}

	public void getCountData(final String 表达式id, Callback<表达式> cb) {
		(new Task<表达式>(cb) {
			public void execute() {
				result = getService().getCountData(表达式id);
				over();
			}
		}).start();
	}

	public 表达式 getCountData(String 表达式id) {
		return getService().getCountData(表达式id);
	}

	public void getRandomCount(Callback<表达式> cb) {
		(new Task<表达式>(cb) {
			public void execute() {
				result = getService().getRandomCount();
				over();
			}
		}).start();
	}

	public 表达式 getRandomCount() {
		return getService().getRandomCount();
	}

	/**
	 * The group id is sent as given, with no check on the client.
	 */
	public void getRandomCountByGroup(final int group, Callback<表达式> cb) {
		(new Task<表达式>(cb) {
			public void execute() {
				result = getService().getRandomCountByGroup(group);
				over();
			}
		}).start();
	}

	public 表达式 getRandomCountByGroup(int group) {
		return getService().getRandomCountByGroup(group);
	}

	/**
	 * Both 表达式id and page are forwarded unchanged, and no paging is done on the client.
	 */
	public void findCountRecord(final String 表达式id, final int page,
			Callback<List<做题记录>> cb) {
		(new Task<List<做题记录>>(cb) {
			public void execute() {
				result = getService().findCountRecord(表达式id, page);
				over();
			}
		}).start();
	}

	public List<做题记录> findCountRecord(String 表达式id, int page) {
		return getService().findCountRecord(表达式id, page);
	}

	public List<做题记录> findCountUser(int groupId, int page) {
		return getService().findCountUser(groupId, page);
	}

	public void findCountUser(final int groupId, final int page,
			Callback<List<做题记录>> cb) {
		(new Task<List<做题记录>>(cb) {
			public void execute() {
				result = getService().findCountUser(groupId, page);
				over();
			}
		}).start();
	}

	/**
	 * Returns summaries rather than full records, which is why its callback type is List<做题记录摘要>.
	 */
	public void findCountRecordByUser(final String accessId, final int page,
			Callback<List<做题记录摘要>> cb) {
		(new Task<List<做题记录摘要>>(cb) {
			public void execute() {
				result = getService().findCountRecordByUser(accessId, page);
				over();
			}
		}).start();
	}

	/**
	 * Only fetches the LoginResult; nothing here stores it in ClientConfig.
	 */
	public void login(final SessionInfo login, Callback<LoginResult> cb) {
		(new Task<LoginResult>(cb) {
			public void execute() {
				result = getService().login(login);
				over();
			}
		}).start();
	}

	public LoginResult login(SessionInfo login) {
		return getService().login(login);
	}

	public List<做题记录摘要> findCountRecordByUser(String accessId,
			int page) {
		return getService().findCountRecordByUser(accessId, page);
	}

	public List<排行榜> findRanking(int type, int page) {
		return getService().findRanking(type, page);
	}

	public void findRanking(final int type, final int page,
			Callback<List<排行榜>> cb) {
		(new Task<List<排行榜>>(cb) {
			public void execute() {
				result = getService().findRanking(type, page);
				over();
			}
		}).start();
	}

	public List<表达式摘要> findCountList(int groupId, int page) {
		return getService().findCountList(groupId, page);
	}

	public void findCountList(final int groupId, final int page,
			Callback<List<表达式摘要>> cb) {
		(new Task<List<表达式摘要>>(cb) {
			public void execute() {
				result = getService().findCountList(groupId, page);
				over();
			}
		}).start();
	}

	public int upValue(String accessId, String 做题Id, int value) {
		return getService().upValue(accessId, 做题Id, value);

	}

	/**
	 * The int returned by the server is boxed to Integer and handed to back.
	 */
	public void upValue(final String accessId, final String 做题Id,
			final int key, final int value, Callback<Integer> cb) {
		(new Task<Integer>(cb) {
			public void execute() {
				result = getService().upValue(accessId, 做题Id, value);
				over();
			}
		}).start();
	}

	public void transcend(final String accessId, final String clientId,
			Callback<表达式> cb) {
		(new Task<表达式>(cb) {
			public void execute() {
				result = getService().transcend(accessId, clientId);
				over();
			}
		}).start();
	}

	public 表达式 transcend(String accessId, String clientId) {
		return getService().transcend(accessId, clientId);
	}

	public List<分组> findGroupList() {
		return getService().findGroupList();
	}

	/**
	 * Inside the task this calls the synchronous overload, which makes the same remote call as
	 * using getService() directly.
	 */
	public void findGroupList(Callback<List<分组>> cb) {
		(new Task<List<分组>>(cb) {
			public void execute() {
				result = findGroupList();
				over();
			}
		}).start();
	}

	public List<分组> findGroupByLevel(int level) {
		return getService().findGroupByLevel(level);
	}

	public void findGroupByLevel(final int level, Callback<List<分组>> cb) {
		(new Task<List<分组>>(cb) {
			public void execute() {
				result = findGroupByLevel(level);
				over();
			}
		}).start();
	}

	public List<用户动态> findUserLog(int type, int page) {
		return getService().findUserLog(type, page);
	}

	public void findUserLog(final int type, final int page,
			Callback<List<用户动态>> cb) {
		(new Task<List<用户动态>>(cb) {
			public void execute() {
				result = findUserLog(type, page);
				over();
			}
		}).start();
	}

	public 用户详细信息 getUserInfo(String accessId, String clientId) {
		return getService().getUserInfo(accessId, clientId);
	}

	public void getUserInfo(final String accessId, final String clientId,
			Callback<用户详细信息> cb) {
		(new Task<用户详细信息>(cb) {
			public void execute() {
				result = getUserInfo(accessId, clientId);
				over();
			}
		}).start();
	}

	/**
	 * The long count is boxed to Long for the callback.
	 */
	public void getMessageCount(final String accessId, Callback<Long> cb) {
		(new Task<Long>(cb) {
			public void execute() {
				result = getMessageCount(accessId);
				over();
			}
		}).start();
	}

	public long getMessageCount(String accessId) {
		return getService().getMessageCount(accessId);
	}

	public void getMessage(final String accessId, final String msgId,
			Callback<Message> cb) {
		(new Task<Message>(cb) {
			public void execute() {
				result = getMessage(accessId, msgId);
				over();
			}
		}).start();
	}

	public Message getMessage(String accessId, String msgId) {
		return getService().getMessage(accessId, msgId);
	}

	/**
	 * The top value is forwarded unchanged, and no bound is applied on the client.
	 */
	public void getTop(final String clientId, final int top,
			Callback<List<Message>> cb) {
		(new Task<List<Message>>(cb) {
			public void execute() {
				result = getTop(clientId, top);
				over();
			}
		}).start();
	}

	public List<Message> getTop(String clientId, int top) {
		return getService().getTop(clientId, top);
	}

	/**
	 * The notice is sent as given, and the int reply from the server is passed to back unchanged.
	 */
	public void sendMessage(final String accessId, final String targetId,
			final Message notice, Callback<Integer> cb) {
		(new Task<Integer>(cb) {
			public void execute() {
				result = sendMessage(accessId, targetId, notice);
				over();
			}
		}).start();

	}

	public int sendMessage(String accessId, String targetId, Message notice) {
		return getService().sendMessage(accessId, targetId, notice);

	}
	

	public 表达式 getCountByAccessId(String accessId) {

		return getService().getCountByAccessId(accessId);
	}
	public void getCountByAccessId(final String accessId, Callback<表达式> cb) {
		(new Task<表达式>(cb) {
			public void execute() {
				result = getCountByAccessId(accessId);
				over();
			}
		}).start();
	}

	@Override
	public 表达式 transcendRecord(String accessId, String recordId) {
		return getService().transcendRecord(accessId, recordId);
	}

	/**
	 * Makes the same remote call as the transcendRecord overload above, passing 记录id as the record
	 * id.
	 */
	public void transcendRecord(final String accessId, final String 记录id,
			Callback<表达式> cb) {
		(new Task<表达式>(cb) {
			public void execute() {
				result = getService().transcendRecord(accessId, 记录id);
				over();
			}
		}).start();
		
	}

}
