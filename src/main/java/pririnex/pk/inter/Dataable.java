/*
 * Contract for serializable records identified by a string id, with a getter and setter.
 */
package pririnex.pk.inter;

import java.io.Serializable;

public interface Dataable extends Serializable {
	public void setId(String id);

	public String getId();

}
