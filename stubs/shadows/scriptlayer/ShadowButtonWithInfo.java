// Stand-in for the native script layer: the dictionary a ButtonWithInfo hands to the script is
// collected.
package scriptlayer;

import com.fenvodex.autogen.ButtonWithInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

import java.util.HashMap;

@Implements(ButtonWithInfo.class)
public class ShadowButtonWithInfo extends ShadowView {
	@Implementation
	protected void PrepareScriptInfoNative() {
		// Values never reach the script here; each prepare replaces the shared map, keeping only
		// the last dictionary.
		ScriptLayer.buttonInfo = new HashMap<String, Object>();
	}

	@Implementation
	protected void AddScriptInfoStringNative(String name, String s) {
		ScriptLayer.buttonInfo.put(name, s);
	}

	@Implementation
	protected void AddScriptInfoFloatNative(String name, float f) {
		ScriptLayer.buttonInfo.put(name, f);
	}

	@Implementation
	protected void AddScriptInfoDoubleNative(String name, double d) {
		ScriptLayer.buttonInfo.put(name, d);
	}

	@Implementation
	protected void AddScriptInfoIntNative(String name, int i) {
		ScriptLayer.buttonInfo.put(name, i);
	}

	@Implementation
	protected void AddScriptInfoLongNative(String name, long l) {
		ScriptLayer.buttonInfo.put(name, l);
	}
}
