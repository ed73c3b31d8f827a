/*
 * Holds one per-user ranking record as mutable fields on top of MongoId, with plain getters and
 * setters that store whatever they are given. The user info, client id and the two int timestamps
 * are reached through overridden accessors, so code typed against Timeable or Userable reads and
 * writes them on this object.
 */
package pririnex.count.entity;

import pririnex.db.core.MongoId;
import pririnex.mobile.apis.entity.UserInfo;
import pririnex.pk.inter.Timeable;
import pririnex.pk.inter.Userable;

/**
 * Per-user ranking entry; time and user accessors satisfy Timeable and Userable.
 */
public class 排行榜 extends MongoId implements Timeable, Userable {

    /**
     * Returned by getClientId and printed after the "@" in toString.
     */
    String clientId;
    /**
     * setWeek stores any int unchecked.
     */
    int week;
    int 分组;
    /**
     * 更新次数 and 更新日数 are stored separately; nothing here derives one from the other.
     */
    int 更新次数;
    int 更新日数;
    int 参与次数;
    String 简介;
    int 最高分数;
    int 最快时间;

    UserInfo 用户信息;
    /**
     * Both timestamps are int, not long; set创建时间 and set修改时间 overwrite them without comparing one
     * against the other.
     */
    int 创建时间;
    int 修改时间;
    /**
     * 金币 and 银币 are independent int balances; nothing here keeps them non-negative.
     */
    int 金币;
    int 银币;

    @Override
    public UserInfo get用户信息() {
        return 用户信息;
    }

    @Override
    public void set用户信息(UserInfo 用户信息) {
        this.用户信息 = 用户信息;
    }

    public int get金币() {
        return 金币;
    }

    public void set金币(int 金币) {
        this.金币 = 金币;
    }

    public int get银币() {
        return 银币;
    }

    public void set银币(int 银币) {
        this.银币 = 银币;
    }

    public int get分组() {
        return 分组;
    }

    public void set分组(int 分组) {
        this.分组 = 分组;
    }

    public int get最快时间() {
        return 最快时间;
    }

    public void set最快时间(int 最快时间) {
        this.最快时间 = 最快时间;
    }

    public String get简介() {
        return 简介;
    }

    public void set简介(String 简介) {
        this.简介 = 简介;
    }

    public int get最高分数() {
        return 最高分数;
    }

    public void set最高分数(int 最高分数) {
        this.最高分数 = 最高分数;
    }

    public int get更新次数() {
        return 更新次数;
    }

    public void set更新次数(int 更新次数) {
        this.更新次数 = 更新次数;
    }

    public int get更新日数() {
        return 更新日数;
    }

    public void set更新日数(int 更新日数) {
        this.更新日数 = 更新日数;
    }

    public int get参与次数() {
        return 参与次数;
    }

    public void set参与次数(int 参与次数) {
        this.参与次数 = 参与次数;
    }

    @Override
    public String toString() {
        // With no user info, the ternary yields a null String, so "null" is appended; otherwise
        // nick and head are joined with no separator, e.g. clientId "c1", nick "a", head "b" gives
        // "pririnex.count.entity.排行榜@c1ab".
        return new StringBuilder(getClass().getName()).append("@").append(clientId)
                .append(get用户信息() == null ? null : get用户信息().getNick() + get用户信息().getHead()).toString();
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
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
