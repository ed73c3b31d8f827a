/*
 * Group subclass whose getGroupId always returns 9, ignoring the stored groupId.
 */
package pririnex.entity.group;

public class u5927u5b66u7ec4 extends u7528u6237u7ec4{
	@Override
	public int getGroupId() {
		return 9;
	}
}
