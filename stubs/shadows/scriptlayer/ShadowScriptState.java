// Stand-in for the native script layer: ScriptState's calls into the script are recorded.
package scriptlayer;

import com.fenvodex.autogen.ScriptState;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

@Implements(ScriptState.class)
public class ShadowScriptState {
	@Implementation
	protected static void CallFunctionNative(String functionName) {
		ScriptLayer.record(functionName);
	}

	@Implementation
	protected static void CallFunctionNativeWithArgs(String functionName, ScriptState.FunctionArg[] args) {
		// The script function is not run; only each argument's public Value field is recorded,
		// else IllegalStateException.
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			try {
				Field value = args[i].getClass().getField("Value");
				values[i] = value.get(args[i]);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		ScriptLayer.record(functionName, values);
	}
}
