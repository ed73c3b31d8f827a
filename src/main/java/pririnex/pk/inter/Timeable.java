/*
 * Contract for creation and modification times as int values; UserActivity stores seconds from
 * Utils.time in them.
 */
package pririnex.pk.inter;

public interface Timeable {
    public void set创建时间(int time);

    public int get创建时间();

    public void set修改时间(int time);

    public int get修改时间();
}
