/*
 * Division node: constructors defer to Count; getSign returns ÷, which toExpress rewrites to /.
 */
package pririnex.count.tools;

public class Div extends Count {
	
	public Div() {
		
	}

	public Div(Count c1,Count c2) {
		super(c1, c2);
	}

	public Div(int c1,int c2) {
		super(c1, c2);
	}
	
	public Div(int top) {
		super(top);
	}
	

	@Override
	public String getSign() {
		return "÷";
	}

}
