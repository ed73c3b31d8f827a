/*
 * Expression tree node: each Count keeps child Counts in items, while subclasses choose the
 * operator via getSign, bracketing via isBracketed and random operands via rand. toString walks
 * the children in order, brackets where allowed and joins them with the sign into one infix
 * string, which toExpress turns into plain / and * form.
 */
package pririnex.count.tools;

import java.util.ArrayList;
import java.util.List;

public class Count {
	String id;
	List<Count> items;
	int score;
	public Count(Count c1,Count c2) {
		getItems().add(c1);
		getItems().add(c2);
	}
	public Count(int top)
	{
		// top is both base and width, so operands start in [top, 2*top) before rand scales any
		// above 1000.
		rand(top, top);
	}
	public Count(int c1,int c2){
		
		getItems().add(new Num(c1));
		getItems().add(new Num(c2));
	}
	public void rand(int top,int w){
		getItems().clear();
		// Operands up to 1000 are kept; larger ones are divided by a random t in 1..1000, e.g.
		// 3000 with t 4 gives 750.
		int t=(int)(Math.random()*1000+1.0);
		double n1=(top+w*Math.random());
		double n2=(top+w*Math.random());
		getItems().add(new Num((int)(n1>1000?n1/t:n1)));
		t=(int)(Math.random()*1000+1.0);
		getItems().add(new Num((int)(n2>1000?n2/t:n2)));
	}
	
	public Count(){
	}

	public String toCount() {
		
		return toString();
	}
	
	
	
	public List<Count> getItems(){
		// Created lazily so constructors and subclasses can add items without setting the list up
		// first.
		if(items==null)items=new ArrayList<Count>();
		return items;
	}
	public String getSign(){return "+";}
	public boolean isBracketed(){return true;}
	
	
	public void setItems(List<Count> items) {
		this.items = items;
	}
	@Override
	public String toString() {
		StringBuffer sb=new StringBuffer();
		for(int i=0;i<getItems().size();i++){
			// A child is bracketed only if its isBracketed is true and this node has two or more
			// items. Num and Mul return false.
			boolean bracketed=getItems().get(i).isBracketed()&&getItems().size()>=2;
			sb.append(bracketed?"(":"").append(getItems().get(i).toCount()).append(bracketed?")":"");
			// getSign is called once per gap, so a subclass with a random sign can give each gap a
			// different operator.
			if(i<getItems().size()-1)sb.append(" ").append(getSign()).append(" ");
		}
		return sb.toString();
	}
	public String toExpress() {
		
		return toString().replace("÷", "/").replace("×", "*");
	}
	public static String toExpress(String text) {
		
		return text.replace("÷", "/").replace("×", "*");
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	
	
	
}
