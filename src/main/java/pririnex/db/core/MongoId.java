/*
 * Serializable holder of a String id; both accessors carry @Id(String.class), which is readable at
 * runtime.
 */
package pririnex.db.core;

import java.io.Serializable;

import pririnex.db.annotaion.Id;

public class MongoId implements Serializable{
	
	
	String id;
	
	@Id(String.class)
	public String getId() {
		return id;
	}
	
	@Id(String.class)
	public void setId(String id) {
		this.id = id;
	}
	
	
	
}
