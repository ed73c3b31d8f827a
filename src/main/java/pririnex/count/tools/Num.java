/*
 * Leaf holding one operand as text; toCount and toString return it, null before any value is set.
 */
package pririnex.count.tools;

public class Num extends Count {
	String num;
	public Num(){
		
	}
	public Num(String num){
		this.num=num;
		
	}
	@Override
	public boolean isBracketed() {
		return false;
	}
	
	public Num(int num){
		
		this.num=""+num;
	}
	@Override
	public void rand(int top,int w) {
		int t=(int)(Math.random()*1000+1.0);
		// At least top+3; e.g. top 0, w 5000, random 0.5 and t 10 give 3 + 250 = 253.
		num=""+(int)(top+3+w*Math.random()/t);
	}
	@Override
	public String toCount() {
		return num;
	}
	
	@Override
	public String toString() {
		
		return num;
	}

}
