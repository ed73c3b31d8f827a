package pririnex.mobile.appliction.suannihen;

import java.util.List;

import pririnex.count.entity.AnswerRecord;
import pririnex.count.entity.AnswerRecordSummary;
import pririnex.count.entity.Group;
import pririnex.count.entity.SubmitRecordResult;
import pririnex.count.entity.UserDetailInfo;
import pririnex.count.entity.Expression;
import pririnex.count.entity.ExpressionSummary;

/**
 * 算你狠接口
 * 
 */
public interface IService extends IPublicService {

	/** 返回题目记录,1条 */
	Expression getCountData(String countId);

	/** 返回题目列表 */
	List<ExpressionSummary> findCountList(int group, int type);

	/** 返回某小组下的随机题目,1条 */
	Expression getRandomCountByGroup(int group);

	/** 返回公共列表下的随机题目,1条 */
	Expression getRandomCount();

	/** 返回小组列表 */
	List<Group> findGroupList();

	/** 返回某等级的小组 */
	List<Group> findGroupByLevel(int level);

	/** 返回最新答题记录,带分页 */
	List<AnswerRecord> findCountUser(int page, int size);

	/** 返回某用户在某小组下的答题记录 */
	List<AnswerRecord> findCountRecord(String clientId, int group);

	/**
	 * 返回某个用户的答题列表
	 * 
	 * @param clientId
	 * @param group
	 */
	List<AnswerRecordSummary> findCountRecordByUser(String clientId, int group);

	/** 监听到的挑战超越信，有一个就提示一个 */
	Expression transcend(String clientId, String transcendClientId);

	/** 监听到的超越记录 */
	Expression transcendRecord(String clientId, String transcendClientId);

	/** 提交 */
	SubmitRecordResult submitCountRecord(String clientId, AnswerRecord record);
	
	/** 返回用户详细信息 */
	UserDetailInfo getUserInfo(String clientId , String otherClientId);
	
	
	Expression getCountByAccessId(String accessId);

}
