// Stand-in for the native script layer (the angelscript, NativeLayout and Dreamphone libraries),
// an engine that is not rebuilt. Robolectric's shadows in this folder route the app's native calls
// here: each script call is recorded with its arguments and printed, and the dictionaries the app
// hands over are collected. The script's own rules do not run.
package scriptlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ScriptLayer {
	/** One call into the script: the function's signature and its argument values. */
	public static final class Call {
		public final String function;
		public final List<Object> args;

		Call(String function, Object... args) {
			this.function = function;
			this.args = Arrays.asList(args);
		}

		@Override
		public String toString() {
			return args.isEmpty() ? function : function + " " + args;
		}
	}

	public static final List<Call> calls = new ArrayList<Call>();
	/** The dictionary a ButtonWithInfo handed over last. */
	public static HashMap<String, Object> buttonInfo = new HashMap<String, Object>();
	/** The rows ReadFromDatabase handed over, in order. */
	public static final List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
	static HashMap<String, Object> preparedRow;

	private ScriptLayer() {
	}

	static synchronized void record(String function, Object... args) {
		Call call = new Call(function, args);
		calls.add(call);
		System.out.println("script: " + call);
	}

	/** The names of the functions called so far, in order. */
	public static synchronized List<String> functions() {
		List<String> names = new ArrayList<String>();
		for (Call call : calls) {
			names.add(call.function);
		}
		return names;
	}

	public static synchronized void reset() {
		calls.clear();
		buttonInfo = new HashMap<String, Object>();
		rows.clear();
		preparedRow = null;
	}
}
