/*
 * Builds a notification as a MongoId. The four-argument constructor records the sender, stamps
 * 发送时间 with Utils.time(), stores the type and text, sets the target user id and copies the
 * sender's clientId. That constructor never sets 附带参数, so it stays null until set. The no-argument
 * constructor leaves every field at its default.
 */
package pririnex.count.entity;

import pririnex.db.core.MongoId;
import pririnex.mobile.apis.Utils;
import pririnex.mobile.apis.entity.UserInfo;

public class 通知消息 extends MongoId {

    private static final long serialVersionUID = 563142780016822513L;
    /**
     * The constants give the values for 消息类型, from 0 to 7. The constructor and set消息类型 store any
     * int given.
     */
    public static final int 挑战完成通知 = 2;
    public static final int 挑战通知 = 1;
    public static final int 文本通知 = 0;
    public static final int 新任务通知 = 6;
    public static final int 每日任务通知 = 7;
    public static final int 点赞通知 = 5;
    public static final int 超越通知 = 3;
    public static final int 邀请通知 = 4;

    String 目标用户ID;
    String clientId;
    int 发送时间;
    int 消息类型;
    String 消息;
    String 附带参数;
    UserInfo 发送者;

    public 通知消息(UserInfo fromUser, String toUserId, int type, String message) {
        发送者 = fromUser;
        发送时间 = Utils.time();
        消息类型 = type;
        this.消息 = message;

        目标用户ID = toUserId;
        // Calls fromUser.getClientId(), so a null fromUser throws a NullPointerException here,
        // after the fields above are already assigned.
        clientId = fromUser.getClientId();
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String get消息() {
        return 消息;
    }

    public void set消息(String 消息) {
        this.消息 = 消息;
    }

    public int get消息类型() {
        return 消息类型;
    }

    public void set消息类型(int 消息类型) {
        this.消息类型 = 消息类型;
    }

    public String get目标用户ID() {
        return 目标用户ID;
    }

    public void set目标用户ID(String 目标用户ID) {
        this.目标用户ID = 目标用户ID;
    }

    public int get发送时间() {
        return 发送时间;
    }

    public void set发送时间(int 发送时间) {
        this.发送时间 = 发送时间;
    }

    public String get附带参数() {
        return 附带参数;
    }

    public void set附带参数(String 附带参数) {
        this.附带参数 = 附带参数;
    }

    public UserInfo get发送者() {
        return 发送者;
    }

    public void set发送者(UserInfo 发送者) {
        this.发送者 = 发送者;
    }

    /**
     * Leaves every field at null or 0, 发送时间 included, so callers have to fill them through the
     * setters.
     */
    public 通知消息() {

    }
}
