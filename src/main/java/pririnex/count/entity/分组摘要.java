/*
 * Stores a group's summary values as a MongoId: an int 分组ID, name and remark strings, counters for
 * 人气, 顶 and 踩, best score, fastest time, difficulty index, level, and a UserInfo for 冠军. Accessors
 * only read or write fields, with no checks.
 */
package pririnex.count.entity;

import pririnex.db.core.MongoId;
import pririnex.mobile.apis.entity.UserInfo;

public class 分组摘要 extends MongoId {

    /**
     * 分组ID is its own int field, apart from any id held by MongoId.
     */
    int 分组ID;
    String 名称;
    String 备注;
    int 人气;
    int 最高得分;
    int 顶;
    int 踩;
    /**
     * 最快时间 and 最高得分 start at 0, so a fresh group reports 0 for both until they are set.
     */
    int 最快时间;
    int 难度指数;
    int 层次;

    /**
     * 冠军 stays null until set.
     */
    UserInfo 冠军;

    public int get层次() {
        return 层次;
    }

    public void set层次(int 层次) {
        this.层次 = 层次;
    }

    public int get难度指数() {
        return 难度指数;
    }

    public void set难度指数(int 难度指数) {
        this.难度指数 = 难度指数;
    }

    public int get分组ID() {
        return 分组ID;
    }

    public void set分组ID(int 分组ID) {
        this.分组ID = 分组ID;
    }

    public String get名称() {
        return 名称;
    }

    public void set名称(String 名称) {
        this.名称 = 名称;
    }

    public String get备注() {
        return 备注;
    }

    public void set备注(String 备注) {
        this.备注 = 备注;
    }

    public int get人气() {
        return 人气;
    }

    public void set人气(int 人气) {
        this.人气 = 人气;
    }

    public int get最高得分() {
        return 最高得分;
    }

    public void set最高得分(int 最高得分) {
        this.最高得分 = 最高得分;
    }

    
    public int get最快时间() {
        return 最快时间;
    }

    public void set最快时间(int 最快时间) {
        this.最快时间 = 最快时间;
    }

    public UserInfo get冠军() {
        return 冠军;
    }

    public void set冠军(UserInfo 冠军) {
        this.冠军 = 冠军;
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
}
