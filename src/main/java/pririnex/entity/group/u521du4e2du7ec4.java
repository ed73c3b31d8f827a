/*
 * Group subclass whose getGroupId always returns 7, ignoring the stored groupId.
 */
package pririnex.entity.group;

public class u521du4e2du7ec4 extends u7528u6237u7ec4{
	@Override
	public int getGroupId() {
		return 7;
	}
}
