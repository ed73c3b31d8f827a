/*
 * Node whose getSign draws a fresh character from s on each call, giving + and - chance 3/8 each
 * and × 1/4.
 */
package pririnex.count.tools;

public class Random extends Count {
	String s = "+-×+-×+-";
	public Random() {
		
	}

	public Random(Count c1,Count c2) {
		super(c1, c2);
	}

	public Random(int c1,int c2) {
		super(c1, c2);
	}
	
	public Random(int top) {
		super(top);
	}
	

	@Override
	public String getSign() {
		return s.charAt((int) (Math.random() * s.length())) + "";
	}

}
