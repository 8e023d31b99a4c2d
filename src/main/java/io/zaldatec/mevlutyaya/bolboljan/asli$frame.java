/*
 * Routes calls of Kawa procedures to methods of the asli module, where each procedure is
 * identified by the integer selector on its ModuleMethod, with separate routing for each argument
 * count from zero to four. Each matchN checks the argument types a selector needs. If they fit, it
 * saves the arguments, the procedure and the argument count into the CallContext and returns 0.
 * Each applyN casts the arguments where needed and invokes the target. The $main reference is the
 * one piece of state the instance cases share, and selectors not handled at a given arity go to
 * ModuleBody's defaults.
 */
package io.zaldatec.mevlutyaya.bolboljan;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Frame for asli module.
 */
public class asli$frame extends ModuleBody {
	/**
	 * Module instance that every non-static case calls into. It must be non-null before any
	 * selector other than the static lambdas is applied, or those cases throw
	 * NullPointerException.
	 */
	asli $main;

	/**
	 * Handles one-argument selectors. Targets with no result come back as Values.empty, so callers
	 * always receive an object.
	 */
	public Object apply1 (ModuleMethod moduleMethod, Object arg1) throws Throwable {
		switch (moduleMethod.selector) {
			case 1:
				return this.$main.getSimpleName(arg1);
			case 2:
				this.$main.androidLogForm(arg1);
				return Values.empty;
			// Selector 4 also appears in apply2: here the lookup gets only the symbol, while with
			// two arguments the second is passed along as well.
			case 4: {
				Symbol symbol;
				try {
					// A failed cast is rethrown as WrongType naming the Scheme procedure and
					// argument position 1, so the error points at the caller's argument rather
					// than surfacing as a bare ClassCastException.
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
				}
				return this.$main.lookupInFormEnvironment(symbol);
			}
			case 6: {
				Symbol symbol;
				try {
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
				}
				// The primitive boolean is boxed to the shared Boolean constants before returning
				// to the Scheme side.
				return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
			}
			case 11:
				this.$main.addToFormDoAfterCreation(arg1);
				return Values.empty;
			case 12:
				this.$main.sendError(arg1);
				return Values.empty;
			case 13:
				this.$main.processException(arg1);
				return Values.empty;
			// Event handler results are returned as-is, unlike the registration calls above, which
			// yield Values.empty.
			case 34:
				return this.$main.Web_Viewer2$PageLoaded(arg1);
			case 43:
				return this.$main.Web1$TimedOut(arg1);
			// Any selector not listed, including ones valid only at another arity, is left to
			// ModuleBody.
			default:
				return super.apply1(moduleMethod, arg1);
		}
	}

	/**
	 * Checks a one-argument call before it is applied. Returning 0 accepts the call, and value1,
	 * proc and pc = 1 record it. Selectors without a type check accept any argument.
	 */
	public int match1 (ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
		switch (moduleMethod.selector) {
			case 1:
			case 2:
				callContext.value1 = arg1;
				callContext.proc = moduleMethod;
				callContext.pc = 1;
				return 0;
			case 4:
				if (!(arg1 instanceof Symbol)) {
					// For this selector a non-Symbol is rejected before anything is written, so
					// the context stays unchanged.
					return -786431;
				}
				callContext.value1 = arg1;
				callContext.proc = moduleMethod;
				callContext.pc = 1;
				return 0;
			case 6:
				if (!(arg1 instanceof Symbol)) {
					return -786431;
				}
				callContext.value1 = arg1;
				callContext.proc = moduleMethod;
				callContext.pc = 1;
				return 0;
			case 11:
			case 12:
				callContext.value1 = arg1;
				callContext.proc = moduleMethod;
				callContext.pc = 1;
				return 0;
			case 13:
				// Selector 13 accepts only a Throwable, even though apply1 passes the argument on
				// without a cast.
				if (!(arg1 instanceof Throwable)) {
					return -786431;
				}
				callContext.value1 = arg1;
				callContext.proc = moduleMethod;
				callContext.pc = 1;
				return 0;
			case 34:
			case 43:
				callContext.value1 = arg1;
				callContext.proc = moduleMethod;
				callContext.pc = 1;
				return 0;
			default:
				return super.match1(moduleMethod, arg1, callContext);
		}
	}

	/**
	 * Handles two-argument selectors. For 3, 4 and 7 the first argument is cast to Symbol, while
	 * 8, 10 and 16 pass both arguments through unchanged.
	 */
	public Object apply2 (ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
		switch (moduleMethod.selector) {
			case 3: {
				Symbol symbol;
				try {
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "add-to-form-environment", 1, arg1);
				}
				this.$main.addToFormEnvironment(symbol, arg2);
				return Values.empty;
			}
			case 4: {
				Symbol symbol;
				try {
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
				}
				return this.$main.lookupInFormEnvironment(symbol, arg2);
			}
			case 7: {
				Symbol symbol;
				try {
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
				}
				this.$main.addToGlobalVarEnvironment(symbol, arg2);
				return Values.empty;
			}
			case 8:
				this.$main.addToEvents(arg1, arg2);
				return Values.empty;
			case 10:
				this.$main.addToGlobalVars(arg1, arg2);
				return Values.empty;
			case 16:
				return this.$main.lookupHandler(arg1, arg2);
			default:
				return super.apply2(moduleMethod, arg1, arg2);
		}
	}

	/**
	 * Mirrors apply2: selectors 3, 4 and 7 require a Symbol first argument, and pc = 2 records the
	 * argument count.
	 */
	public int match2 (ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
		switch (moduleMethod.selector) {
			case 3:
				if (!(arg1 instanceof Symbol)) {
					return -786431;
				}
				callContext.value1 = arg1;
				callContext.value2 = arg2;
				callContext.proc = moduleMethod;
				callContext.pc = 2;
				return 0;
			case 4:
				if (!(arg1 instanceof Symbol)) {
					return -786431;
				}
				callContext.value1 = arg1;
				callContext.value2 = arg2;
				callContext.proc = moduleMethod;
				callContext.pc = 2;
				return 0;
			case 7:
				if (!(arg1 instanceof Symbol)) {
					return -786431;
				}
				callContext.value1 = arg1;
				callContext.value2 = arg2;
				callContext.proc = moduleMethod;
				callContext.pc = 2;
				return 0;
			case 8:
			case 10:
			case 16:
				callContext.value1 = arg1;
				callContext.value2 = arg2;
				callContext.proc = moduleMethod;
				callContext.pc = 2;
				return 0;
			default:
				return super.match2(moduleMethod, arg1, arg2, callContext);
		}
	}

	/**
	 * Handles four-argument selectors. For 14 and 15 each argument is cast in order, so any
	 * WrongType raised names the first argument that fails, with its position from 1 to 4.
	 */
	public Object apply4 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		switch (moduleMethod.selector) {
			case 9:
				this.$main.addToComponents(arg1, arg2, arg3, arg4);
				return Values.empty;
			case 14: {
				Component component;
				try {
					component = (Component) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchEvent", 1, arg1);
				}
				String componentName;
				try {
					componentName = (String) arg2;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchEvent", 2, arg2);
				}
				String eventName;
				try {
					eventName = (String) arg3;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchEvent", 3, arg3);
				}
				Object[] args;
				try {
					args = (Object[]) arg4;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchEvent", 4, arg4);
				}
				return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
			}
			case 15: {
				Component component;
				try {
					component = (Component) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
				}
				String eventName;
				try {
					eventName = (String) arg2;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
				}
				// any value other than #f counts as true
				boolean notAlreadyHandled = arg3 != Boolean.FALSE;
				Object[] args;
				try {
					args = (Object[]) arg4;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
				}
				this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
				return Values.empty;
			}
			case 25:
				return this.$main.asli$ErrorOccurred(arg1, arg2, arg3, arg4);
			case 35:
				return this.$main.Web_Viewer2$OnDownloadStart(arg1, arg2, arg3, arg4);
			case 44:
				return this.$main.Web1$GotText(arg1, arg2, arg3, arg4);
			default:
				return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
		}
	}

	/**
	 * Rejection codes grow by one per argument position, as selector 14 shows: -786431 for
	 * argument 1 up to -786428 for argument 4.
	 */
	public int match4 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
		switch (moduleMethod.selector) {
			case 9:
				callContext.value1 = arg1;
				callContext.value2 = arg2;
				callContext.value3 = arg3;
				callContext.value4 = arg4;
				callContext.proc = moduleMethod;
				callContext.pc = 4;
				return 0;
			case 14:
				if (!(arg1 instanceof Component)) {
					return -786431;
				}
				callContext.value1 = arg1;
				// value1 is already stored when this or a later check fails, so a rejected call
				// can leave partial values in the context.
				if (!(arg2 instanceof String)) {
					return -786430;
				}
				callContext.value2 = arg2;
				if (!(arg3 instanceof String)) {
					return -786429;
				}
				callContext.value3 = arg3;
				if (!(arg4 instanceof Object[])) {
					return -786428;
				}
				callContext.value4 = arg4;
				callContext.proc = moduleMethod;
				callContext.pc = 4;
				return 0;
			case 15:
				if (!(arg1 instanceof Component)) {
					return -786431;
				}
				callContext.value1 = arg1;
				if (!(arg2 instanceof String)) {
					return -786430;
				}
				callContext.value2 = arg2;
				// Selector 15 does not check arg3 or arg4 here. apply4 reads arg3 as a truth
				// value, and a non-array arg4 is only caught there by the cast, raised as
				// WrongType at position 4.
				callContext.value3 = arg3;
				callContext.value4 = arg4;
				callContext.proc = moduleMethod;
				callContext.pc = 4;
				return 0;
			case 25:
			case 35:
			case 44:
				callContext.value1 = arg1;
				callContext.value2 = arg2;
				callContext.value3 = arg3;
				callContext.value4 = arg4;
				callContext.proc = moduleMethod;
				callContext.pc = 4;
				return 0;
			default:
				return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
		}
	}

	/**
	 * Zero-argument selectors. The lambdaN cases call static methods of asli and need no $main,
	 * while 18, 22 to 24, 45, 46 and 49 call instance methods. Selector and lambda numbers do not
	 * run in step (31 calls lambda12, 33 calls lambda11), so check the mapping when editing this
	 * table.
	 */
	public Object apply0 (ModuleMethod moduleMethod) throws Throwable {
		switch (moduleMethod.selector) {
			case 17:
				return asli.lambda2();
			case 18:
				this.$main.$define();
				return Values.empty;
			case 19:
				return asli.lambda3();
			case 20:
				return asli.lambda4();
			case 21:
				return asli.lambda5();
			case 22:
				return this.$main.asli$ScreenOrientationChanged();
			case 23:
				return this.$main.asli$BackPressed();
			case 24:
				return this.$main.asli$Initialize();
			case 26:
				return asli.lambda6();
			case 27:
				return asli.lambda7();
			case 28:
				return asli.lambda8();
			case 29:
				return asli.lambda9();
			case 30:
				return asli.lambda10();
			case 31:
				return asli.lambda12();
			case 32:
				return asli.lambda13();
			case 33:
				return asli.lambda11();
			case 36:
				return asli.lambda14();
			case 37:
				return asli.lambda15();
			case 38:
				return asli.lambda16();
			case 39:
				return asli.lambda17();
			case 40:
				return asli.lambda18();
			case 41:
				return asli.lambda19();
			case 45:
				return this.$main.Network2$OnDisconnect();
			case 46:
				return this.$main.Network2$OnConnect();
			case 47:
				return asli.lambda20();
			case 48:
				return asli.lambda21();
			case 49:
				return this.$main.Floating_Action_Button1$Click();
			default:
				return super.apply0(moduleMethod);
		}
	}

	/**
	 * Accepts every zero-argument selector that apply0 handles, with no checks. This list must
	 * match apply0's cases, since a selector accepted here but absent there falls through to
	 * ModuleBody's apply0.
	 */
	public int match0 (ModuleMethod moduleMethod, CallContext callContext) {
		switch (moduleMethod.selector) {
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
				callContext.proc = moduleMethod;
				callContext.pc = 0;
				return 0;
			default:
				return super.match0(moduleMethod, callContext);
		}
	}

	/**
	 * Only selector 42 takes three arguments, and all three are passed on without casts.
	 */
	public Object apply3 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3) throws Throwable {
		if (moduleMethod.selector != 42) {
			return super.apply3(moduleMethod, arg1, arg2, arg3);
		}
		return this.$main.Download1$DownloadComplete(arg1, arg2, arg3);
	}

	/**
	 * Accepts selector 42 with any arguments and records pc = 3, while other selectors go to
	 * ModuleBody.
	 */
	public int match3 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, CallContext callContext) {
		if (moduleMethod.selector != 42) {
			return super.match3(moduleMethod, arg1, arg2, arg3, callContext);
		}
		callContext.value1 = arg1;
		callContext.value2 = arg2;
		callContext.value3 = arg3;
		callContext.proc = moduleMethod;
		callContext.pc = 3;
		return 0;
	}
}
