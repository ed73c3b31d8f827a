/*
 * Group subclass whose getGroupId always returns 10, ignoring the stored groupId.
 */
package pririnex.entity.group;

public class u535au58ebu7ec4 extends u7528u6237u7ec4{
	@Override
	public int getGroupId() {
		return 10;
	}
}
