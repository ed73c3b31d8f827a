/*
 * Subtraction node: constructors defer to Count, and getSign returns the minus sign.
 */
package pririnex.count.tools;

public class Des extends Count {
	
	public Des() {
		
	}

	public Des(Count c1,Count c2) {
		super(c1, c2);
	}

	public Des(int c1,int c2) {
		super(c1, c2);
	}
	
	public Des(int top) {
		super(top);
	}
	

	@Override
	public String getSign() {
		return "-";
	}

}
