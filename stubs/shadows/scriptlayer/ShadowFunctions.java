// Stand-in for the native script layer: the rows Functions.ReadFromDatabase hands to the script
// are collected.
package scriptlayer;

import com.qualador.dreamphone.Functions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;

@Implements(Functions.class)
public class ShadowFunctions {
	@Implementation
	protected static void InitNative() {
		ScriptLayer.record("Init");
	}

	@Implementation
	protected static void PrepareScriptDictionaryNative() {
		ScriptLayer.preparedRow = new HashMap<String, Object>();
	}

	@Implementation
	protected static void AddScriptInfoLongNative(String name, long value) {
		ScriptLayer.preparedRow.put(name, value);
	}

	@Implementation
	protected static void AddScriptInfoStringNative(String name, String value) {
		ScriptLayer.preparedRow.put(name, value);
	}

	@Implementation
	protected static void AddScriptInfoFloatNative(String name, float value) {
		ScriptLayer.preparedRow.put(name, value);
	}

	@Implementation
	protected static void AddPreparedScriptDictionaryToArrayNative() {
		// Rows stay in ScriptLayer.rows, not the script; until the next prepare, further fields
		// change this added map.
		ScriptLayer.rows.add(ScriptLayer.preparedRow);
	}
}
