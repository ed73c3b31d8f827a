/*
 * Group subclass whose getGroupId always returns 11, ignoring the stored groupId.
 */
package pririnex.entity.group;

public class u5b66u9738u7ec4 extends u7528u6237u7ec4{
	@Override
	public int getGroupId() {
		return 11;
	}
}
