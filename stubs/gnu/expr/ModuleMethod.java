// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure of a module, known by its selector.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleMethod {
	public final ModuleBody module;
	public final int selector;
	public final Object name;

	/**
	 * Takes no argument count, unlike Kawa's ModuleMethod constructor, which also takes numArgs.
	 */
	public ModuleMethod (ModuleBody module, int selector, Object name) {
		this.module = module;
		this.selector = selector;
		this.name = name;
	}

	public Object applyN (Object... args) throws Throwable {
		CallContext ctx = new CallContext();
		int code = switch (args.length) {
			case 0 -> module.match0(this, ctx);
			case 1 -> module.match1(this, args[0], ctx);
			case 2 -> module.match2(this, args[0], args[1], ctx);
			case 3 -> module.match3(this, args[0], args[1], args[2], ctx);
			case 4 -> module.match4(this, args[0], args[1], args[2], args[3], ctx);
			// Five or more arguments are always refused in this stub, whereas Kawa's ModuleBody
			// has matchN and applyN for them.
			default -> -1;
		};
		if (code != 0)
			throw new IllegalArgumentException("call of " + name + " refused: " + code);
		return switch (ctx.pc) {
			case 0 -> module.apply0(this);
			case 1 -> module.apply1(this, ctx.value1);
			case 2 -> module.apply2(this, ctx.value1, ctx.value2);
			case 3 -> module.apply3(this, ctx.value1, ctx.value2, ctx.value3);
			default -> module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
		};
	}
}
