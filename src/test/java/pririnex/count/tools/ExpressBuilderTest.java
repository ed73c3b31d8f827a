/*
 * Checks the arithmetic expression nodes and ExpressBuilder. A tree of Add, Des, Mul, Div and Num
 * prints with display signs (× ÷) through toString and with parseable signs (* /) through
 * toExpress. rand and the sized constructors keep their operands in range, and each level of
 * ExpressBuilder returns its own shape. The random cases run for many rounds, so a bound that is
 * only broken now and then is likely to show.
 */
package pririnex.count.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExpressBuilderTest {

	/**
	 * Parses a node's printed text as an int, so it only suits nodes that print as one whole
	 * number, such as Num or the items of Mul, Add and Des below.
	 */
	static int value(Count c) {
		return Integer.parseInt(c.toString());
	}

	@Test
	public void nodesJoinTheirItemsAndBracketOnlySums() {
		Count e = new Des(new Add(1, 2), new Mul(new Num(3), new Div(8, 4)));
		// The nested Add and Div get brackets, while Num 3 prints bare.
		assertEquals("(1 + 2) - 3 × (8 ÷ 4)", e.toString());
		assertEquals("(1 + 2) - 3 * (8 / 4)", e.toExpress());
		assertEquals("6 * 2", Count.toExpress("6 × 2"));
		Count r = new Add(new Ran(), new Num(1));
		assertFalse(r.toString().contains("("));
		double ran = Double.parseDouble(r.getItems().get(0).toString());
		assertTrue(ran >= 50 && ran < 1050);
		// With operands 1 and 2 the text reads like "1 + 2", so index 2 holds whichever operator
		// was picked.
		String sign = new Random(1, 2).toString().substring(2, 3);
		assertTrue("+-×".contains(sign));
	}

	@Test
	public void randomOperandsStayInTheirRanges() {
		for (int i = 0; i < 200; i++) {
			Num n = new Num();
			n.rand(0, 100);
			// rand(0, 100) gives 3 to 102, so the bounds are not the arguments themselves.
			assertTrue(value(n) >= 3 && value(n) <= 102);
			Mul m = new Mul();
			m.rand(0, 500);
			for (Count c : m.getItems())
				assertTrue(value(c) >= 0 && value(c) <= 49);
			for (Count c : new Add(10).getItems())
				assertTrue(value(c) >= 10 && value(c) < 20);
			for (Count c : new Des(3000).getItems())
				assertTrue(value(c) >= 3 && value(c) < 6000);
		}
	}

	@Test
	public void eachLevelBuildsItsShape() {
		ExpressBuilder b = new ExpressBuilder();
		for (int i = 0; i < 50; i++) {
			Count easy = b.level(-1, 100);
			assertTrue(easy instanceof Num || easy instanceof Add);
			assertSame(Mul.class, b.level(0, 1000).getClass());
			Count one = b.level(1, 100);
			assertEquals(1, one.getItems().size());
			assertFalse(one.toString().isEmpty());
			assertSame(Num.class, b.level(2, 100).getItems().get(1).getClass());
			Count three = b.level(3, 1000);
			assertEquals(3, three.getItems().size());
			assertSame(Num.class, three.getItems().get(0).getClass());
			assertSame(Num.class, three.getItems().get(2).getClass());
			Count four = b.level(4, 1000);
			assertEquals(4, four.getItems().size());
			assertSame(Num.class, four.getItems().get(1).getClass());
			assertTrue(four.toExpress().matches("[-+*/() 0-9]+"));
		}
	}
}
