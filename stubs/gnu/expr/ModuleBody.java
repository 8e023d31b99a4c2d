// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: what a frame does not know is refused.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
	static Object refuse (ModuleMethod method) {
		throw new IllegalArgumentException("no such call of " + method.name);
	}

	public Object apply0 (ModuleMethod method) throws Throwable {
		return refuse(method);
	}

	public Object apply1 (ModuleMethod method, Object arg1) throws Throwable {
		return refuse(method);
	}

	public Object apply2 (ModuleMethod method, Object arg1, Object arg2) throws Throwable {
		return refuse(method);
	}

	public Object apply3 (ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
		return refuse(method);
	}

	public Object apply4 (ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		return refuse(method);
	}

	public int match0 (ModuleMethod method, CallContext ctx) {
		return -1;
	}

	public int match1 (ModuleMethod method, Object arg1, CallContext ctx) {
		return -1;
	}

	public int match2 (ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
		return -1;
	}

	public int match3 (ModuleMethod method, Object arg1, Object arg2, Object arg3, CallContext ctx) {
		return -1;
	}

	public int match4 (ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
		return -1;
	}
}
