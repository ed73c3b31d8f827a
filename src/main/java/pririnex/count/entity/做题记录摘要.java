/*
 * Holds the summary fields of a record stored as a MongoId: client and target ids, an enable flag,
 * score, time used, the owning UserInfo, int creation and modification times, ranking and current
 * positions, status, group, a type code, a description, and ids for parameter, 表达式 and record.
 * Each accessor only reads or writes its field, with no checks. Those marked @Override implement
 * or override members of MongoId, Timeable or Userable.
 */
package pririnex.count.entity;

import pririnex.db.core.MongoId;
import pririnex.mobile.apis.entity.UserInfo;
import pririnex.pk.inter.Timeable;
import pririnex.pk.inter.Userable;

public class 做题记录摘要 extends MongoId implements Timeable, Userable {

    private static final long serialVersionUID = -6569936049780906102L;
    /**
     * The constants give the values for 类型: 0 训练, 1 闯关, 2 分组, 3 挑战, 4 被挑战. set类型 stores any int
     * without checking it against them.
     */
    public static final int 类型_分组 = 2;
    public static final int 类型_挑战 = 3;
    public static final int 类型_被挑战 = 4;
    public static final int 类型_训练 = 0;
    public static final int 类型_闯关 = 1;

    String clientId;
    /**
     * enable starts as false on a new instance.
     */
    boolean enable;
    String targetId;

    String 参数ID;
    /**
     * Integer fields start at 0, so an unset 得分 or 用时 cannot be told apart from a real 0.
     */
    int 得分;
    int 用时;
    UserInfo 用户信息;
    /**
     * 创建时间 and 修改时间 are plain ints. They are written only through the Timeable setters below, and
     * no accessor fills them in on its own.
     */
    int 创建时间;
    int 修改时间;
    int 排行位置;
    int 当前位置;
    int 状态;
    int 分组;
    int 类型;
    String 说明;
    String 表达式ID;
    String 记录ID;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String get记录ID() {
        return 记录ID;
    }

    public void set记录ID(String 记录ID) {
        this.记录ID = 记录ID;
    }

    public String get参数ID() {
        return 参数ID;
    }

    public void set参数ID(String 参数ID) {
        this.参数ID = 参数ID;
    }

    public int get类型() {
        return 类型;
    }

    public void set类型(int 类型) {
        this.类型 = 类型;
    }

    public String get说明() {
        return 说明;
    }

    public void set说明(String 说明) {
        this.说明 = 说明;
    }

    public String get表达式ID() {
        return 表达式ID;
    }

    public void set表达式ID(String 表达式ID) {
        this.表达式ID = 表达式ID;
    }

    @Override
    public UserInfo get用户信息() {
        return 用户信息;
    }

    @Override
    public void set用户信息(UserInfo 用户信息) {
        this.用户信息 = 用户信息;
    }

    public int get用时() {
        return 用时;
    }

    public void set用时(int 用时) {
        this.用时 = 用时;
    }

    public int get得分() {
        return 得分;
    }

    public void set得分(int 得分) {
        this.得分 = 得分;
    }

    public int get排行位置() {
        return 排行位置;
    }

    public void set排行位置(int 排行位置) {
        this.排行位置 = 排行位置;
    }

    public int get当前位置() {
        return 当前位置;
    }

    public void set当前位置(int 当前位置) {
        this.当前位置 = 当前位置;
    }

    public int get状态() {
        return 状态;
    }

    public void set状态(int 状态) {
        this.状态 = 状态;
    }

    public int get分组() {
        return 分组;
    }

    public void set分组(int 分组) {
        this.分组 = 分组;
    }

    @Override
    public void set创建时间(int time) {
        this.创建时间 = time;
    }

    @Override
    public int get创建时间() {
        return 创建时间;
    }

    @Override
    public void set修改时间(int time) {
        this.修改时间 = time;
    }

    @Override
    public int get修改时间() {
        return 修改时间;
    }
}
