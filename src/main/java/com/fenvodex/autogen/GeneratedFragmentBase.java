/*
 * Serves as the base for generated screens. It finds the root view by the fixed id k_RootViewID,
 * runs script setup on its container views and fills list views from SQLite queries. A subclass
 * registers ListSource entries through listSources() and list views through registerListView.
 * refreshList then fills each $field placeholder with a value from native code, runs the query on
 * a read-only database cached in m_Databases, lets native code turn the cursor into ListSections,
 * and installs a ListViewAdapter that builds each row from a generated template class. Between
 * onResume and onPause a broadcast receiver refreshes a named list on request, and a listener on
 * the root forwards touches to native code.
 */
package com.fenvodex.autogen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * UpdatedScrollPage is implemented as an empty method, so page changes reported by a
 * HorizontalScroller have no effect here.
 */
public class GeneratedFragmentBase extends Fragment implements HorizontalScroller.OnScrollChangedListener{
	protected boolean m_HasDoneSetup = false;
	/**
	 * A view with this id must be in getView() before setupViews or findViewByName runs, because
	 * both use the lookup result without a null check.
	 */
	public static int  k_RootViewID = 0x10011001;
	private BroadcastReceiver m_ListUpdateReceiver;		// Receiver for updating lists
	
	/**
	 * All three maps are created together in listSources() and stay null until it is called.
	 */
	HashMap<String, ListSource> m_ListSources;
	HashMap<String, SQLiteDatabase> m_Databases;
	/**
	 * Maps each registered list view to its name; the same name is the key in m_ListSources and is
	 * passed to findViewByName.
	 */
	HashMap<View, String> m_ListName;

	@Override
	public void onResume() {
		super.onResume();
		
		// Install our broadcast receiver so we can update individual list views
		m_ListUpdateReceiver = new BroadcastReceiver() {
		    @Override
		    public void onReceive(Context context, Intent intent) {
		        // Pull out the list name and refresh it
		    	if(intent.hasExtra("ListName")) {
		    		String listName = intent.getStringExtra("ListName");
		    		
		    		refreshList(listName);
		    	}
		    }
		};

		// A broadcast with this action and a "ListName" string extra re-queries that one list; a
		// broadcast without the extra is ignored.
		IntentFilter statusIntentFilter = new IntentFilter("com.fenvodex.autogen.UPDATELIST");
		getActivity().registerReceiver(m_ListUpdateReceiver, statusIntentFilter);
	}
	
	@Override
	public void onPause() {
		if (m_ListUpdateReceiver != null) {
			// Unregister the broadcast receiver that updates Lists.
			getActivity().unregisterReceiver(m_ListUpdateReceiver);
			m_ListUpdateReceiver = null;
		}
		super.onPause();
	}
	
	public void onBackPressed() { 
		
	}
	
	/**
	 * Walks the subtree depth-first and removes touch, click, checked-change and seek listeners
	 * and list adapters from every view.
	 */
	protected void clearCallbacks(View view)
	{
	    view.setOnTouchListener(null);

	    // AdapterView.setOnClickListener throws a RuntimeException, so the empty branch leaves
	    // list-type views alone and the else clears the click listener on all other views.
	    if (view instanceof AdapterView<?>); // this is for the listViews only...they can't be clickable or they interfere with list operations...
	    else
	    	view.setOnClickListener(null);

	    //  added so we can clean up the callback for listeners set in HorizontalScroller
	    if (view instanceof HorizontalScroller) {
	    	((HorizontalScroller) view).setAdapter(null); // this is the same thing as ListView
	    }
	    if (view instanceof ListView) {
		    ((ListView)view).setAdapter(null); // set to null to kill the reference for garbage collection
		}
	    // and added these in here so that we can actually do a better job at getting rid of references
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
	    		&& view instanceof Switch) // this was added in API level 14
	       ((Switch) view).setOnCheckedChangeListener(null);
	    
	    if (view instanceof SeekBar) {
	    	((SeekBar) view).setOnSeekBarChangeListener(null);
	    }

	    // Recursion covers every descendant, not only direct children.
	    if (view instanceof ViewGroup)
	    {
	        ViewGroup group = (ViewGroup)view;

	        int numChildren = group.getChildCount();
	        for (int i = 0; i < numChildren; i++)
	        {
	            View child = group.getChildAt(i);
	            
	            clearCallbacks(child);
	        }

	        return;
	    }
	}
	
	public void setupViews() {
		// Set up the root container and its direct container children from script,
		// then refresh every registered list.
		
		View rootTreeViewObj = this.getView().findViewById(k_RootViewID);
		
		// isAssignableFrom on the runtime class tests the same thing as instanceof ContainerView.
		Class<?> c = ContainerView.class;
		if (c.isAssignableFrom(rootTreeViewObj.getClass())) {
			ContainerView rootView = (ContainerView)rootTreeViewObj;
			rootView.setupFromScript();
		}
		
		Class<?> g = ViewGroup.class;
		if (g.isAssignableFrom(rootTreeViewObj.getClass())) {
			ViewGroup top = (ViewGroup) rootTreeViewObj;
			
			int numChildren = top.getChildCount();
			// Only direct children of the root are set up here; containers nested deeper are not
			// visited.
			for (int i = 0; i < numChildren; i++) {
				Class<?> ct = ContainerView.class;
				View o = top.getChildAt(i);
				if (ct.isAssignableFrom(o.getClass())) {
					ContainerView rootView =  (ContainerView)o;
					rootView.setupFromScript();
				}
			}
		}
		
		// Go through and refresh all of the ListViews
		if(m_ListName != null) {
			Set<View> listViews = m_ListName.keySet();
			for(View listView : listViews) {
				String listName = m_ListName.get(listView);
				refreshList(listName);
			}
		}
		
		// The listener is tagged with the subclass's simple name, so native code can tell which
		// screen sent a touch.
		rootTreeViewObj.setOnTouchListener(new TouchListener(this.getClass().getSimpleName()));
	}
	
	/**
	 * Creates the three maps on first use; registerListView, loadDatabase and refreshList rely on
	 * this having run, since they use the maps without null checks.
	 */
	public HashMap listSources() {
		// Initialize our dictionaries as necessary...
		if(m_ListSources == null) {
			m_ListSources = new HashMap();
			m_Databases = new HashMap();
			m_ListName = new HashMap();
		}
		
		return m_ListSources;
	}
	
	/**
	 * listSources() must already have run; registering the same view again replaces its earlier
	 * name.
	 */
	public void registerListView(View listView, String listName) {
		m_ListName.put(listView, listName);
	} 
	
	public View findViewByName(String fieldName) {
		
		// Note: we return null if the view supplied doesn't indicate it is a container view.
		View viewThatWeWantBack = null;
		
		View rootTreeViewObj =  this.getView().findViewById(k_RootViewID);
		Class<?> c = ContainerView.class;
		// Any root that is not a ContainerView yields null, and so does an unknown name.
		if (c.isAssignableFrom(rootTreeViewObj.getClass())) {
		
			ContainerView rootView = (ContainerView)rootTreeViewObj;
			viewThatWeWantBack =  rootView.findViewByName(fieldName);
		}

		return viewThatWeWantBack;
	}
	
	public Context getContext() {
		// Returns the hosting activity, which is null while the fragment is detached.
		return this.getActivity();
	}
	
	public boolean getHasDoneSetup() {
		return m_HasDoneSetup;
	}
	public void setHasDoneSetup(boolean hasDoneSetup) {
		m_HasDoneSetup = hasDoneSetup;
	}
	
	/**
	 * Every ImageButton in the subtree, however deeply nested, gets item as its tag, so a button's
	 * getTag returns the row data; other views keep their tags.
	 */
	static void storeTagForButtons(Object item, View view) {
		if (view instanceof ImageButton) {
			((ImageButton)view).setTag(item);
		}
		
		if (view instanceof ViewGroup) {
		     ViewGroup top = (ViewGroup) view;

		        int numChildren = top.getChildCount();
		        for (int i = 0; i < numChildren; i++) {
		        	View v = top.getChildAt(i);
		        	
		        	storeTagForButtons(item, v);
		        }
		}
	}
	
	// This utility method will setup everything about a container item from the specified dictionary
	static void setupItem(ContainerView rootView, HashMap dictionary ) {
		// Go through and look through the fields we were passed and set them on the objects we find embedded in this view
		Iterator it = dictionary.keySet().iterator();
        // Each key is treated as a view name; keys with no matching view are skipped, and matching
        // views other than labels and images are left unchanged.
        while (it.hasNext()) {
        	String fieldName = (String)it.next();
        	// This is a field we might have an object for...
        	View foundObject = rootView.findViewByName(fieldName);
        	
        	if (foundObject != null) {
        		
        		if(foundObject instanceof LabelWithInfo) {
        			LabelWithInfo label = (LabelWithInfo)foundObject;
    				Object valueObject = dictionary.get(fieldName);
    				
    				if(valueObject instanceof String) {
    					label.setText( (String)valueObject );
    				}
    				else {
    					// Non-string values are shown through toString, for example an Integer 42
    					// becomes "42".
    					label.setText(valueObject.toString());
    				}
        		}
        		else {
        			if (foundObject instanceof ImageView) {
        				ImageView img = (ImageView)foundObject;
        				Object valueObject = dictionary.get(fieldName);
        				// Image values must be Strings; any other type fails this cast.
        				String imageFileName = (String)valueObject;

        				// Example: "Icon.PNG" becomes "icon.png" and then "icon", which is looked
        				// up as a drawable name; extensionIndex > 0 keeps a name that starts with
        				// a dot whole.
        				imageFileName = imageFileName.toLowerCase();
        				int extensionIndex = imageFileName.lastIndexOf('.');
        				if (extensionIndex > 0) {
        					imageFileName = imageFileName.substring(0, extensionIndex);
        				}

        				Context context = CustomApplication.getAppContext();
        				Resources resources = context.getResources();
        				int drawableId = resources.getIdentifier(imageFileName, "drawable", context.getPackageName());

        				// When no drawable has that name, the view keeps whatever image it had
        				// before.
        				if (drawableId != 0) {
        					Drawable d = resources.getDrawable(drawableId);
        					img.setImageDrawable(d);
        				}
        			}
        		}
        	}
        	}

		// Runs after all fields are filled, attaching the whole row dictionary to the row's
		// buttons.
		storeTagForButtons(dictionary,rootView);
	}

    public static class FontInfo
    {
    	// Font size
    	public int Size;
    	
    	// This is the font for that size
    	public Typeface Font;
    	
    	public FontInfo() {
    		
    	}
    	
    	public FontInfo(Typeface font, int size) {
    		Font = font;
    		Size = size;
    	}
    }
    
	// Get typeface name
	public FontInfo getFont(String fontName) {
		FontInfo retVal = null;
		
		// If the font dictionary isn't loaded, load it now
		if(m_FontsDictionary == null) {
			// Loaded once per fragment instance; if loading returns null it is tried again on the
			// next call.
			m_FontsDictionary = JNIUtils.loadFontsFromXMLFile("fonts.xml");
		}
		
		if(m_FontsDictionary != null) {
			// Try to get the font out of the global dictionary...
			HashMap fontInfo = (HashMap)m_FontsDictionary.get(fontName);
			
			// If fontInfo is non-null we found the item...
			if(fontInfo != null) {
				String fontFile = (String) fontInfo.get("FontName");
				Typeface returnFont;
				// If we stored a system font name return the matching system font...othewise, create an asset font
				if (fontFile.equals("SANS_SERIF")) {
					returnFont =  Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
				} else if (fontFile.equals("SERIF")) {
					returnFont =  Typeface.create(Typeface.SERIF, Typeface.NORMAL);
				} else if (fontFile.equals("MONOSPACE")) {
					 returnFont =  Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);
				} else {
					returnFont =  Typeface.createFromAsset(this.getActivity().getAssets(), fontFile + ".ttf");
				}
				
				// FontSize must be stored as an Integer, since it is cast and unboxed here.
				retVal = new FontInfo(returnFont, (Integer)fontInfo.get("FontSize"));
			}
			else {
				// Log a warning and return the null we already have...
				Log.d("GGR", "Font " + fontName + " not found");
			}
		}
		
		return retVal;
	}
	
	// Font dictionary
	HashMap m_FontsDictionary;
	
	// ListSource is the class we store in our m_ListSources global objects
	public static class ListSource {
		/**
		 * An empty string means no heading rows; the adapter calls length() on it, so it must not
		 * be null.
		 */
		public String headerItemTemplate;	// Header cell template
		public String listItemTemplate;	// List items template
		
		public String databaseFile;	// SQLite Database
		
		/**
		 * SQL text whose $name placeholders refreshList fills in before running the query.
		 */
		public String dataSourceString;
		public String processingFunction;	// Optional function that called someplace between the query and actually drawing the cell...
	}
	
	// ListSection is a class to store and handle one "section" of a ListView.
	public static class ListSection
	{
		public HashMap sectionHeading;		// Dictionary containing the data for section heading
		public HashMap[] sectionItems;	// Array of dictionaries containing data for the information in this section
	}
	
	// ListViewAdapter is an implementation of the android Adapter
	// class which allows us to plug it directly into our listView
	private static class ListViewAdapter extends BaseAdapter
	{
		/**
		 * refreshList sets both fields before the adapter is attached; every method below reads
		 * them.
		 */
		public ListSource source;
		public ListSection[] sections;
		
		@Override
		public int getCount() {
			// Example: sections with 3 and 2 items and a non-empty header template give 3+1+2+1 =
			// 7 rows; with an empty template they give 5.
			int numCells = 0;
			
			for(ListSection section : sections) {
				numCells += section.sectionItems.length;
				
				// If there is a section title present, add one more cell
				if(source.headerItemTemplate.length() > 0) {
					numCells++;
				}
			}
			
			return numCells;
		}

		public Object getItem(int index) {						
			Object ret = null;

			// Positions run heading, items, heading, items; with sections of 3 and 2, index 0 is
			// the first heading, 1-3 are its items, 4 is the second heading, and getItem(5)
			// returns the second section's item 0.
			int baseIndex = 0;

			for(ListSection section : sections) {
				// If there is a section we need to draw, increase the baseIndex to 1
				if(source.headerItemTemplate.length() > 0) {
					if(baseIndex == index) {
						ret = section.sectionHeading;
						break;
					}

					baseIndex++;
				}

				if(index < baseIndex + section.sectionItems.length) {
					ret = section.sectionItems[index - baseIndex];
					break;
				}

				baseIndex += section.sectionItems.length;
			}

			return ret;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int index, View view, ViewGroup container) {
			// Go through the sections until we find one item which covers our index
			View retView = null;
				
			HashMap dictionary = null;
			
			int baseIndex = 0;
			
			for(ListSection section : sections) {
				// If there is a section we need to draw, increase the baseIndex to 1
				if(source.headerItemTemplate.length() > 0) {
					if(baseIndex == index) {
						dictionary =  section.sectionHeading;
						
						try
						{

							// Initialize the template section heading
							Class itemClass = Class.forName("com.fenvodex.genclasses." + source.headerItemTemplate);
							Constructor<?> ctor = itemClass.getConstructor(Context.class, HashMap.class);
							// The template is built through its (Context, HashMap) constructor
							// with a null map; its data is filled in afterwards by setupItem and
							// setupFromDictionary.
							retView = (View)ctor.newInstance(new Object[] {container.getContext(), null});
						}
						catch (java.lang.InstantiationException e)
						{
							e.printStackTrace();
						}
						catch (IllegalAccessException e)
						{
							e.printStackTrace();
						}
						catch (ClassNotFoundException e)
						{
							e.printStackTrace();
						}
						catch (NoSuchMethodException e)
						{
							e.printStackTrace();
						}
						catch (IllegalArgumentException e)
						{
							e.printStackTrace();
						}
						catch (InvocationTargetException e)
						{
							e.printStackTrace();
						}
					}
					
					// baseIndex moves past every section's heading row, whether or not the heading
					// matched.
					baseIndex++;
				}
				
				if(retView == null) {
					if(index >= baseIndex + section.sectionItems.length) {
						baseIndex += section.sectionItems.length;
					}
					else {
						// Found the section, keep track of the template string and dictionary
						String templateString = source.listItemTemplate;
						
						int itemIndex = index - baseIndex; // itemIndex becomes the index into the sectionItems array
						// A row may name its own template under "ListItemTemplate"; a missing or
						// empty value falls back to listItemTemplate.
						String templateOverride = (String)section.sectionItems[itemIndex].get("ListItemTemplate");

						if((templateOverride != null) && (templateOverride.length() > 0)) {
							templateString = templateOverride;
						}

						dictionary =  section.sectionItems[itemIndex];
						try
						{

						// Initialize the list item template
						Class itemClass = Class.forName("com.fenvodex.genclasses." + templateString);
						Constructor<?> ctor = itemClass.getConstructor(Context.class, HashMap.class);
						retView = (View)ctor.newInstance(new Object[] {container.getContext(), null});
						}
						catch (ClassNotFoundException e)
						{
							e.printStackTrace();
						}
						catch (java.lang.InstantiationException e)
						{
							e.printStackTrace();
						}
						catch (IllegalAccessException e)
						{
							e.printStackTrace();
						}
						catch (NoSuchMethodException e)
						{
							e.printStackTrace();
						}
						catch (IllegalArgumentException e)
						{
							e.printStackTrace();
						}
						catch (InvocationTargetException e)
						{
							e.printStackTrace();
						}
					}
				}
				
				// If retView is non nil, we found a match.
				if(retView != null) {
					break;
				}
			}
			
			// Now we (finally) setup the dictionary
			if(retView != null) {
				// Every template class must extend GeneratedListItemBase and have a ContainerView
				// as its first child, because both casts are made without checks.
				GeneratedListItemBase listItemBase = (GeneratedListItemBase) retView;
				ViewGroup.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
				listItemBase.setLayoutParams(params);
				
				GeneratedFragmentBase.setupItem((ContainerView)listItemBase.getChildAt(0), dictionary);
				if (retView instanceof GeneratedListItemBase) {
					listItemBase.setupFromDictionary(dictionary);
					// For a heading row baseIndex was already moved past the heading, so itemIndex
					// is -1; item rows get their position within their section.
					int itemIndex = index - baseIndex;
					listItemBase.updateItem((ContainerView)listItemBase.getChildAt(0), dictionary , itemIndex);
				}
			}
			
			return retView;
		}

		@Override
		public int getViewTypeCount()
		{
			// getView ignores the recycled view it is passed and builds a new one on every call.
			return 1;
		}

		@Override
		public boolean hasStableIds()
		{
			return false;
		}

		@Override
		public boolean isEmpty()
		{
			// Reports the adapter as non-empty even when there are no sections.
			return false;
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer)
		{
			super.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer)
		{
			super.unregisterDataSetObserver(observer);
		}

		@Override
		public boolean areAllItemsEnabled()
		{
			return false;
		}

		@Override
		public boolean isEnabled(int position)
		{
			// Headings and positions past the end stay disabled; only item rows return true, for
			// example with sections of 3 and 2 positions 0 and 4 are disabled.
			boolean itemAtPositionIsEnabled = false;
			int baseIndex = 0;
			
			for(ListSection section : sections) {
				// If there is a section we need to draw, increase the baseIndex to 1
				if(source.headerItemTemplate.length() > 0) {
					if(baseIndex == position) {
						break;
					}
					
					baseIndex++;
				}
				
				if(position < baseIndex + section.sectionItems.length) {
					itemAtPositionIsEnabled = true;
					break;
				}
				else {
					baseIndex += section.sectionItems.length;
				}
			}
			
			return itemAtPositionIsEnabled;
		}
		
		public int getItemViewType(int position) {
			return 0;
		}
	}
	
	// ScrollViewInfo is used to store any information about this scrollviews
	// you might need when dealing with changes in page on the horizontal scrollview
	public static class ScrollViewInfo {
		public String pageChangeFunction;		// Java method name to call when the page changes
		public int currentPage;					// Current page this scroll view is displaying
	}
	
	// Update hook for subclasses; does nothing here.
	public void onUpdate(float deltaTime) {
	}
	
	@Override
	public void UpdatedScrollPage(HorizontalScroller scroller)
	{
	}

	// loadDatabase loads the specified database from disk
	void loadDatabase(String databaseFile) {
		// If this database is already loaded in our dictionary, close that one and re-initialize it...
		SQLiteDatabase db = m_Databases.get(databaseFile);
		// Reloading the same file closes the old handle first, so only one connection per file is
		// held.
		if(db != null) {
			db.close();
			
			m_Databases.remove(databaseFile);
		}
		
		// Open the database file in the app's databases folder read-only.
		String dbPath = "/data/data/"
		+ CustomApplication.getAppContext().getPackageName() + "/databases/" + databaseFile;
		
		// Opened read-only and without localized collators, from the package's databases
		// directory.
		db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		if(db == null) {
			Log.d("GGR", "Unable to open database " + databaseFile);
		}
		
		// The entry is stored even when db is null, so refreshList's containsKey check is true and
		// it does not try to open the file again.
		m_Databases.put(databaseFile, db);
	}
	
	// refreshList is where we actually run the query and send the resulting
	// information down to native code for processing and turning into structures
	// we know how to deal with
	void refreshList(String listName) {
		// Find the actual view in our list
		View viewObj = findViewByName(listName);
		
		// Remove the listAdapter from the listView, revert back to the empty one 
		if(viewObj != null) {
			// The old adapter is cleared first, so stale rows disappear even if the query below
			// fails.
			if(viewObj instanceof ListView) {
				ListView listView = (ListView)viewObj;
				// Set the adapter to nil to make sure the old data goes away...
				listView.setAdapter(null);
			}
			else if(viewObj instanceof HorizontalScroller) {
				HorizontalScroller scrollView = (HorizontalScroller)viewObj;
				scrollView.setAdapter(null);
			}
			
			// A view with no registered ListSource is left with no adapter.
			ListSource source = m_ListSources.get(listName);
			if(source != null) {
				// See if this database is open...if not, open it now...
				if(m_Databases.containsKey(source.databaseFile) == false) {
					loadDatabase(source.databaseFile);
				}
				
				// Now that we have our database properly opened, we need to scan the dataSourceString in the ListSource
				// and replace the $f_xyz parameters with actual values.
				String parsedString = source.dataSourceString;
				
				int index;
				
				// Matches the identifier that follows a "$": letters, digits and underscores.
				Pattern pattern = Pattern.compile("([a-z0-9_]+)", Pattern.CASE_INSENSITIVE);
				
				// Example: "SELECT * FROM items WHERE cat=$f_cat" finds "$" at 30, matches
				// "f_cat", and replaces "$f_cat" with the native value; the loop stops once no "$"
				// remains.
				do {
					index = parsedString.indexOf("$");
					
					if(index >= 0) {
						String remainingString = parsedString.substring(index + 1);
						
						Matcher matcher = pattern.matcher(remainingString);
						
						matcher.lookingAt();
						
						// Found the field name (hopefully)
						String fieldName = parsedString.substring(matcher.start() + index + 1, matcher.end() + index + 1);

						// Look up the value for this field from native code
						String replValue = getReplacementValueNative(fieldName);

						// replace swaps every occurrence at once, so a placeholder used several
						// times needs only one native lookup.
						parsedString = parsedString.replace("$" + fieldName, replValue);
					}
				} while (index >= 0);
				
				// Now we can use this string to do our query...
				SQLiteDatabase db = m_Databases.get(source.databaseFile);
				if(db != null) {
					// Query the database using the query string constructed above...
					Cursor cursor = null;
					
					try {
						// If this throws an exception, tell us about it...
						cursor = db.rawQuery(parsedString, null);
					}
					catch (Exception e) {
						Log.d("GGR", "Error getting results with SQL string: " + parsedString);
					}
					
					// Now we create an instance of the ListViewAdapter class, copy out our list source information as well
					// as the sections from the returned dictionary...
					ListViewAdapter adapter = new ListViewAdapter();
					
					if(cursor != null) {
						// Native code reads the cursor while it is still open; it is closed only
						// after the sections are built.
						adapter.sections = refreshListNative(source, cursor);
					}
					else {
						adapter.sections = new ListSection[0];
					}
					
					adapter.source = source;
					
					// Set the adapter on the listView...
					if(viewObj instanceof ListView) {
						ListView listView = (ListView)viewObj;
						listView.setAdapter(adapter);
					}
					else if(viewObj instanceof HorizontalScroller) {
						HorizontalScroller scrollView = (HorizontalScroller)viewObj;
						scrollView.setAdapter(adapter);
					}
					
					// Now do our cleanup: close the cursor
					if(cursor != null) {
						cursor.close();
						cursor = null;
					}
				}
			}
		}
	}

	// ensureListIsLoaded currently does nothing.
	void ensureListIsLoaded(View view) {
	}

	// Builds the list sections from the query results in native code
	public static native ListSection[] refreshListNative(ListSource source, Cursor results);
    
    // Looks up the replacement value for a field in native code
    public static native String getReplacementValueNative(String fieldName);
    
    /**
     * Sends touches on the root view to native code, labelled with the screen's class name.
     */
    private static class TouchListener implements View.OnTouchListener
    {
    	private final String m_ParentClassName;
    	public TouchListener(String className)
    	{
    		m_ParentClassName = className;
    	}
    	
    	@Override
    	public boolean onTouch(View v, MotionEvent event)
    	{
    		// Forward touch events to native code
    		boolean retVal = true;
    		float x = event.getX();
    		float y = event.getY();
    		// The pointer id is always 0, and the coordinates are those of the first pointer,
    		// relative to the touched view.
    		int pointerId  = 0;

    		final String kTouchBegan = "TouchBegan";
    		final String kTouchEnded = "TouchEnded";
    		final String kTouchMoved = "TouchMoved";


    		// CANCEL is reported as TouchEnded, so every TouchBegan has a matching end; other
    		// actions, such as extra pointers going down, are not forwarded.
    		switch (event.getAction()) {
    		case MotionEvent.ACTION_DOWN:
    			NotifyTouchFunctionNative(kTouchBegan, m_ParentClassName, pointerId, x, y);
    			break;
    		case MotionEvent.ACTION_MOVE:
    			NotifyTouchFunctionNative(kTouchMoved, m_ParentClassName, pointerId, x, y);
    			break;
    		case MotionEvent.ACTION_UP:
    			NotifyTouchFunctionNative(kTouchEnded, m_ParentClassName, pointerId, x, y);
    			break;
    		case MotionEvent.ACTION_CANCEL:
    			NotifyTouchFunctionNative(kTouchEnded, m_ParentClassName, pointerId, x, y);
    			break;
    		}


    		// Always true, so the root consumes every touch, including the actions that are not
    		// forwarded.
    		return(retVal);
    	}
    }
    
    public static native void NotifyTouchFunctionNative(String functionName, String className, int pointerId, float x, float y);
	
}
