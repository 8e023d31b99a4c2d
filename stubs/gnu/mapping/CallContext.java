// Stand-in for Kawa 1.x's gnu.mapping.CallContext: the arguments a match stored for its apply.
package gnu.mapping;

public class CallContext {
	/**
	 * This stub has no values array or count, both of which Kawa's CallContext has.
	 */
	public Object value1, value2, value3, value4, proc;
	public int pc;
}
