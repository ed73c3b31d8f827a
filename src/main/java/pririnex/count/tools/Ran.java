/*
 * Leaf holding a random decimal as text, never bracketed; Ran(min,max) yields [min, max) and Ran()
 * yields [50, 1050).
 */
package pririnex.count.tools;

public class Ran extends Count {
	String num;
	public Ran(){
		num=Math.random()*1000+50+"";
	}
	public Ran(int num){
		this.num=Math.random()*num+"";
	}
	public Ran(int min,int max) {
		num=Math.random()*(max-min)+min+"";
	}
	@Override
	public boolean isBracketed() {
		return false;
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
