/*
 * Keeps a user's profile as a MongoId: clientId, 头像 and 昵称, the ints 学历, 排行, 积分 and 金币, and a list
 * of 记录 entries.
 */
package pririnex.count.entity;

import java.util.ArrayList;
import java.util.List;

import pririnex.db.core.MongoId;

public class 用户详细信息 extends MongoId {

    String clientId;
    String 头像;
    int 学历;
    int 排行;
    String 昵称;
    int 积分;
    int 金币;
    List<记录> record;

    /**
     * Creates an empty record list, so getRecord on a new instance returns a list. setRecord can
     * still store null, and getRecord will not recreate it.
     */
    public 用户详细信息() {
        record = new ArrayList<>();
    }
    
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String get昵称() {
        return 昵称;
    }

    public void set昵称(String 昵称) {
        this.昵称 = 昵称;
    }

    public String get头像() {
        return 头像;
    }

    public void set头像(String 头像) {
        this.头像 = 头像;
    }

    public int get积分() {
        return 积分;
    }

    public void set积分(int 积分) {
        this.积分 = 积分;
    }

    public int get金币() {
        return 金币;
    }

    public void set金币(int 金币) {
        this.金币 = 金币;
    }

    public int get排行() {
        return 排行;
    }

    public void set排行(int 排行) {
        this.排行 = 排行;
    }

    public int get学历() {
        return 学历;
    }

    public void set学历(int 学历) {
        this.学历 = 学历;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's records.
     */
    public List<记录> getRecord() {
        return record;
    }

    public void setRecord(List<记录> record) {
        this.record = record;
    }
}
