/*
 * Addition node: constructors defer to Count, and getSign returns the plus character.
 */
package pririnex.count.tools;

public class Add extends Count {
	
	public Add() {}

	public Add(Count c1,Count c2) {
		super(c1, c2);
	}

	public Add(int c1,int c2) {
		super(c1, c2);
	}
	
	public Add(int top) {
		super(top);
	}
	
	@Override
	public String getSign() {
		return "\u002B";
	}

	

}
