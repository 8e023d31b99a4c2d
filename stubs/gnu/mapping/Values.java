// Stand-in for Kawa 1.x's gnu.mapping.Values: the empty result of a call with no value.
package gnu.mapping;

public class Values {
	/**
	 * This stub cannot hold any values, unlike Kawa's Values.
	 */
	public static final Values empty = new Values();
}
