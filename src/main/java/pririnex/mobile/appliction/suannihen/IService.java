/*
 * Full contract for the 算你狠 quiz app, extending the public service. Clients fetch a 表达式 by id, at
 * random or by group, and list groups, optionally by level. They read and submit 做题记录 per client
 * id and group, receive transcend notices that compare two client ids, and load another user's
 * details.
 */
package pririnex.mobile.appliction.suannihen;

import java.util.List;

import pririnex.count.entity.做题记录;
import pririnex.count.entity.做题记录摘要;
import pririnex.count.entity.分组;
import pririnex.count.entity.提交记录结果;
import pririnex.count.entity.用户详细信息;
import pririnex.count.entity.表达式;
import pririnex.count.entity.表达式摘要;

/**
 * 算你狠接口
 * 
 */
public interface IService extends IPublicService {

	/** 返回题目记录,1条 */
	表达式 getCountData(String countId);

	/** 返回题目列表 */
	List<表达式摘要> findCountList(int group, int type);

	/** 返回某小组下的随机题目,1条 */
	表达式 getRandomCountByGroup(int group);

	/** 返回公共列表下的随机题目,1条 */
	表达式 getRandomCount();

	/** 返回小组列表 */
	List<分组> findGroupList();

	/** 返回某等级的小组 */
	List<分组> findGroupByLevel(int level);

	/** 返回最新答题记录,带分页 */
	List<做题记录> findCountUser(int page, int size);

	/** 返回某用户在某小组下的答题记录 */
	List<做题记录> findCountRecord(String clientId, int group);

	/**
	 * 返回某个用户的答题列表
	 * 
	 * @param clientId
	 * @param group
	 */
	List<做题记录摘要> findCountRecordByUser(String clientId, int group);

	/** 监听到的挑战超越信，有一个就提示一个 */
	表达式 transcend(String clientId, String transcendClientId);

	/** 监听到的超越记录 */
	表达式 transcendRecord(String clientId, String transcendClientId);

	/** 提交 */
	提交记录结果 submitCountRecord(String clientId, 做题记录 record);
	
	/** 返回用户详细信息 */
	用户详细信息 getUserInfo(String clientId , String otherClientId);
	
	
	/**
	 * Returns a 表达式 keyed by an access id string, rather than by the count id that getCountData
	 * takes.
	 */
	表达式 getCountByAccessId(String accessId);

}
