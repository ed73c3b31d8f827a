/*
 * Base group type extending u5185u5bb9u9053u5177 and storing groupId; subclasses may override
 * getGroupId with fixed numbers, bypassing setGroupId.
 */
package pririnex.entity.group;

import com.pririnex.tools.u5185u5bb9u9053u5177;

public class u7528u6237u7ec4 extends u5185u5bb9u9053u5177 {
	int groupId;

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	
	
	
}
