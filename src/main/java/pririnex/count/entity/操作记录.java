/*
 * A serializable pair of ints with plain accessors, and nothing here checks their ranges.
 */
package pririnex.count.entity;

import java.io.Serializable;

/**
 * One answered question: its power and the elapsed milliseconds at which it ended.
 */
public class 操作记录 implements Serializable {

	int power;
	int end;

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

}
