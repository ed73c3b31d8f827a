/*
 * On MongoId, holds a string list named group, plus a UserInfo and a record id for both 发起者 and
 * 接受者.
 */
package pririnex.count.entity;

import java.util.List;

import pririnex.db.core.MongoId;
import pririnex.mobile.apis.entity.UserInfo;

public class 用户挑战任务 extends MongoId {

    List<String> group;
    UserInfo 发起者;
    String 发起者记录ID;
    UserInfo 接受者;
    String 接受者记录ID;

}
