/*
 * Summary data for a 表达式, stored as a MongoId and timed through Timeable: id and text, score,
 * popularity and vote counts, group, time limit, best score, fastest time, creation and
 * modification times, and a participant list of UserInfo. Accessors only read and write fields.
 * The participant list is kept non-null by both the constructor and the getter.
 */
package pririnex.count.entity;

import java.util.ArrayList;
import java.util.List;

import pririnex.db.annotaion.ListType;
import pririnex.db.core.MongoId;
import pririnex.mobile.apis.entity.UserInfo;
import pririnex.pk.inter.Timeable;

public class 表达式摘要 extends MongoId implements Timeable {

    private static final long serialVersionUID = 460705379823458409L;
    String 表达式ID;
    String 文本;
    int 分数;
    int 人气;
    int 顶;
    int 踩;
    /**
     * 创建时间 and 修改时间 are ints, set only through the Timeable overrides below.
     */
    int 创建时间;
    int 修改时间;
    int 分组;

    /**
     * 限定时间, 最高分数 and 最快时间 start at 0 until set.
     */
    int 限定时间;
    int 最高分数;
    int 最快时间;

    List<UserInfo> 参与者列表;

    public 表达式摘要() {
        参与者列表 = new ArrayList<UserInfo>();
    }

    public int get限定时间() {
        return 限定时间;
    }

    public void set限定时间(int 限定时间) {
        this.限定时间 = 限定时间;
    }

    /**
     * Returns the stored list itself, so additions change this object.
     */
    public List<UserInfo> get参与者列表() {
        // Rebuilds an empty list when set参与者列表(null) or a loader cleared it, so callers can add to
        // it without a null check.
        if(参与者列表 == null) {
            参与者列表 = new ArrayList<UserInfo>();
        }
        return 参与者列表;
    }

    @ListType(UserInfo.class)
    public void set参与者列表(List<UserInfo> 参与者列表) {
        this.参与者列表 = 参与者列表;
    }

    public String get表达式ID() {
        return 表达式ID;
    }

    public void set表达式ID(String 表达式ID) {
        this.表达式ID = 表达式ID;
    }

    public String get文本() {
        return 文本;
    }

    public void set文本(String 文本) {
        this.文本 = 文本;
    }

    public int get分组() {
        return 分组;
    }

    public void set分组(int 分组) {
        this.分组 = 分组;
    }

    public int get分数() {
        return 分数;
    }

    public void set分数(int 分数) {
        this.分数 = 分数;
    }

    public int get人气() {
        return 人气;
    }

    public void set人气(int 人气) {
        this.人气 = 人气;
    }

    public int get顶() {
        return 顶;
    }

    public void set顶(int 顶) {
        this.顶 = 顶;
    }

    public int get踩() {
        return 踩;
    }

    public void set踩(int 踩) {
        this.踩 = 踩;
    }

    @Override
    public int get创建时间() {
        return 创建时间;
    }

    @Override
    public void set创建时间(int 创建时间) {
        this.创建时间 = 创建时间;
    }

    @Override
    public int get修改时间() {
        return 修改时间;
    }

    @Override
    public void set修改时间(int 修改时间) {
        this.修改时间 = 修改时间;
    }

    public int get最高分数() {
        return 最高分数;
    }

    public void set最高分数(int 最高分数) {
        this.最高分数 = 最高分数;
    }

    public int get最快时间() {
        return 最快时间;
    }

    public void set最快时间(int 最快时间) {
        this.最快时间 = 最快时间;
    }

}
