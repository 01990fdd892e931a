// Stand-in for the native script layer: touches reach the script as calls, and a list query's
// rows become one list section of row maps (column name to text).
package scriptlayer;

import android.database.Cursor;

import com.fenvodex.autogen.GeneratedFragmentBase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Implements(GeneratedFragmentBase.class)
public class ShadowGeneratedFragmentBase {
	@Implementation
	protected static GeneratedFragmentBase.ListSection[] refreshListNative(GeneratedFragmentBase.ListSource source, Cursor results) {
		List<HashMap> items = new ArrayList<HashMap>();
		while (results.moveToNext()) {
			HashMap<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < results.getColumnCount(); i++) {
				String value = results.getString(i);
				row.put(results.getColumnName(i), value == null ? "" : value);
			}
			items.add(row);
		}
		GeneratedFragmentBase.ListSection section = new GeneratedFragmentBase.ListSection();
		section.sectionHeading = new HashMap();
		section.sectionItems = items.toArray(new HashMap[0]);
		return new GeneratedFragmentBase.ListSection[] { section };
	}

	@Implementation
	protected static void NotifyTouchFunctionNative(String functionName, String className, int pointerId, float x, float y) {
		ScriptLayer.record(functionName, className, pointerId, x, y);
	}
}
