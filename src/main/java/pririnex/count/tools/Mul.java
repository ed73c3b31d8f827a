/*
 * Multiplication node shown as ×; rand shrinks operands tenfold, and isBracketed false leaves
 * products unbracketed inside parents.
 */
package pririnex.count.tools;

public class Mul extends Count {
	
	public Mul() {
		
	}

	
	public Mul(int c1,int c2) {
		super(c1, c2);
	}

	public Mul(Count c1,Count c2) {
		super(c1, c2);
	}
	
	public Mul(int top) {
		super(top);
	}
	
	@Override
	public void rand(int top, int w) {
		this.getItems().clear();
		// Integer division by ten: with top 0 and w 1000 each operand lands in 0..99.
		this.getItems().add(new Num((int)((top+w*Math.random()))/10));
		this.getItems().add(new Num((int)((top+w*Math.random()))/10));
	}
	
	@Override
	public boolean isBracketed() {
		return false;
	}
	
	@Override
	public String getSign() {
		return "×";
	}

	
	
	

}
