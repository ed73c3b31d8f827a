/*
 * Builds random arithmetic exercises for a difficulty level. exps is a weighted pool of node
 * classes where repeated entries make Mul and Div likelier. level instantiates pool classes by
 * reflection and fills each with rand. For most levels it adds them as children of a Random node,
 * so toString joins them with randomly drawn +, - or × signs.
 */
package pririnex.count.tools;

import java.util.ArrayList;
import java.util.List;

public class ExpressBuilder {
	
	List<Class> exps=new ArrayList<Class>();
	
	public ExpressBuilder() {
		
		exps.add(Num.class);
		exps.add(Add.class);
		exps.add(Des.class);
		
		exps.add(Num.class);
		exps.add(Mul.class);
		exps.add(Num.class);
		
		exps.add(Num.class);
		exps.add(Mul.class);
		
		exps.add(Mul.class);
		exps.add(Mul.class);
		
		exps.add(Div.class);
		exps.add(Mul.class);
		exps.add(Div.class);
		exps.add(Mul.class);
		exps.add(Div.class);
		
		exps.add(Mul.class);
		exps.add(Div.class);
		exps.add(Div.class);
		
		
	}
	public Count level(int l,int w){
		return level(l,w,exps.size());
	}
	
	public Count level(int l,int w,int size){
		Random c=new Random();
		Count cc;
		// Level -1 returns a single Num or Add, the first two pool entries.
		if(l==-1){
			Class cls=exps.get((int)(Math.random()*2));
			try {
				
				cc = (Count) cls.newInstance();
				cc.rand(0,w);
				return cc;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			
		}else{
			if(l==0){
				cc=new Mul();
				
				// Level 0 is one product, operands drawn from rand(w/100, w) then divided by ten.
				cc.rand(w/100,w);
				
				return cc;
				
			}
			for (int i = 0; i < l; i++) {
				int offset=0;
				// For level 1 and below the offset keeps index 0 from being drawn; with 18 entries
				// the index falls in 1..17.
				if(l<=1){
					offset++;
				}
				Class cls=exps.get((int)(Math.random()*(size-offset)+offset));
				if(l==2&&i==1){
					cls=Num.class;
					
				}
				// These overrides force plain numbers at fixed positions, e.g. level 4 gives pool
				// node, Num, pool node, Num.
				if(l==3&&w<5000&&(i==0||i==2)){
					cls=Num.class;
				}
				if(l==4&&(i==1||i==3)){
					cls=Num.class;
				}
				try {
					// If instantiation fails the child is skipped, so c may hold fewer than l
					// items.
					Count cc1=(Count) cls.newInstance();
					cc1.rand(0,w);
					c.getItems().add(cc1);
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				
			}
		}
		return c;
		
	}
	

}
