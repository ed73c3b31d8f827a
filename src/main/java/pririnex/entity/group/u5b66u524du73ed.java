/*
 * Group subclass whose getGroupId always returns 0, ignoring the stored groupId.
 */
package pririnex.entity.group;

public class u5b66u524du73ed extends u7528u6237u7ec4{
	@Override
	public int getGroupId() {
		return 0;
	}
}
