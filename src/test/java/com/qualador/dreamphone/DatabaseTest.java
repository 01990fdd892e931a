/*
 * Checks three things. Launching copies the bundled Dreamphone.sqlite into the app's databases
 * folder. ReadFromDatabase hands each row to the script as a map from column to text. The
 * Phonebook list fills its rows from the characters and hands a tapped row's fields to the script.
 * ReloadList is checked to swap in a new adapter with the same count.
 */
package com.qualador.dreamphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvodex.autogen.ContainerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import scriptlayer.ScriptLayer;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	@After
	public void close() {
		App.close();
	}

	/**
	 * Where launch leaves its copy; the first test deletes it first, so the copy it finds must
	 * come from this launch.
	 */
	private static final File COPY = new File("/data/data/com.qualador.dreamphone/databases/Dreamphone.sqlite");

	@Test
	public void launchCopiesTheDatabaseAndReadFromDatabaseHandsEachRowToTheScript() {
		COPY.delete();
		App.launch();
		assertTrue(COPY.length() > 0);

		Functions.ReadFromDatabase("Dreamphone.sqlite", "SELECT ID, DisplayName, PhoneNumber FROM Characters WHERE ID <= 2 ORDER BY ID");
		assertEquals(2, ScriptLayer.rows.size());
		Map<String, Object> adam = new HashMap<String, Object>();
		// Every value comes back as a string, the ID included.
		adam.put("ID", "1");
		adam.put("DisplayName", "Adam");
		adam.put("PhoneNumber", "555-0101");
		assertEquals(adam, ScriptLayer.rows.get(0));
		assertEquals("Alex", ScriptLayer.rows.get(1).get("DisplayName"));

		ScriptLayer.rows.clear();
		// A query on a missing table gives no rows and does not fail the test.
		Functions.ReadFromDatabase("Dreamphone.sqlite", "SELECT * FROM Nowhere");
		assertTrue(ScriptLayer.rows.isEmpty());
	}

	@Test
	public void phonebookListsTheCharactersAndATappedRowReachesTheScript() {
		App.launch();
		App.open("Phonebook");
		ListView list = (ListView) App.view("ListView");
		ListAdapter adapter = list.getAdapter();
		assertEquals(24, adapter.getCount());

		// List child 1 is the second character by order, Alex, and its first child is the row's
		// ContainerView.
		ContainerView row = (ContainerView) ((ViewGroup) list.getChildAt(1)).getChildAt(0);
		assertEquals("Alex", ((TextView) row.findViewByName("DisplayName")).getText().toString());
		assertEquals("555-0102", ((TextView) row.findViewByName("PhoneNumber")).getText().toString());
		ImageView thumbnail = (ImageView) row.findViewByName("Thumbnail");
		int alex = list.getResources().getIdentifier("boy_thumb_alex", "drawable", list.getContext().getPackageName());
		// The thumbnail comes from the drawable named after the character, here boy_thumb_alex.
		assertEquals(alex, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

		ScriptLayer.reset();
		row.findViewByName("ContactButton").performClick();
		// The tapped row's columns reach the script as button info, along with the row button's
		// pressed call.
		assertEquals("Alex", ScriptLayer.buttonInfo.get("DisplayName"));
		assertEquals("555-0102", ScriptLayer.buttonInfo.get("PhoneNumber"));
		assertEquals("void Contact_Gen_ContactButton_pressed()", ScriptLayer.functions().get(0));

		Functions.ReloadList("ListView");
		App.run(50);
		assertNotSame(adapter, list.getAdapter());
		assertEquals(24, list.getAdapter().getCount());
	}
}
