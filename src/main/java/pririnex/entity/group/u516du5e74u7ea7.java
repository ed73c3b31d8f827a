/*
 * Group subclass whose getGroupId always returns 6, ignoring the stored groupId.
 */
package pririnex.entity.group;

public class u516du5e74u7ea7 extends u7528u6237u7ec4{
	@Override
	public int getGroupId() {
		return 6;
	}
}
