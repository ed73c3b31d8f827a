/*
 * Group subclass without an override, so getGroupId returns the stored groupId, 0 until set.
 */
package pririnex.entity.group;

public class u5b66u6e23u7ec4 extends u7528u6237u7ec4{
	
}
