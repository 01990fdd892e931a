/*
 * Loads data from the app's asset folder. loadFontsFromXMLFile parses an XML asset into a map from
 * a style key to a small map holding FontName and FontSize, and loadFile reads a whole asset into
 * a byte array. Both reach the assets through CustomApplication.getAppContext(), so that context
 * must be available first. Failure shows up as null: the font loader returns null on any parse or
 * read error, and the one-argument loadFile returns null when reading throws.
 */
package com.fenvodex.autogen;

import android.content.res.Resources;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class JNIUtils
{
	/**
	 * Each PropertyList under the root is treated as one entry: its first Property descendant
	 * gives the key, and the first PropertyList nested in it supplies FontName and Size. For
	 * example, a list whose first Property has Value="Title" and whose inner list holds
	 * FontName="MyFont" and Size="14" becomes "Title" -> {FontName: "MyFont", FontSize: 14}.
	 */
	public static HashMap loadFontsFromXMLFile(String file)
	{
		HashMap dictionary = new HashMap();
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		Document document;
		try (InputStream stream = CustomApplication.getAppContext().getAssets().open(file))
		{	
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setByteStream(stream);
			document = db.parse(is);
		}
		catch (ParserConfigurationException e)
		{
			System.out.println("XML parse error: " + e.getMessage());
			return null;
		}
		catch (SAXException e)
		{
			System.out.println("Incorrect XML file structure: " + e.getMessage());
			return null;
		}
		catch (IOException e)
		{
			System.out.println("IO exception: " + e.getMessage());
			return null;
		}
		
		// getElementsByTagName searches all descendants, so inner PropertyLists are visited as
		// entries too; an inner list without its own nested PropertyList yields no font name and
		// is skipped below.
		NodeList nl = document.getDocumentElement().getElementsByTagName("PropertyList");
		
		// An empty map, not null, means the file parsed but held no PropertyList.
		if(nl == null || nl.getLength() <= 0)
		{
			return dictionary;
		}
			
		for(int i = 0; i < nl.getLength(); i++)
		{
			Element element = (Element)nl.item(i);
			
			String keyName = null;
			NodeList keyNodes = element.getElementsByTagName("Property");
			
			if(keyNodes != null && keyNodes.getLength() > 0)
			{
				Element keyElement = (Element)keyNodes.item(0);
				keyName = keyElement.getAttribute("Value");
			}
			
			
			String fontName = null;
			Integer fontSize = null; 
			NodeList dictNodes = element.getElementsByTagName("PropertyList");
			
			if(dictNodes != null && dictNodes.getLength() > 0)
			{
				Element dictNode = (Element)dictNodes.item(0);
				NodeList fontProperties = dictNode.getElementsByTagName("Property");
				
				// An inner list with fewer than two Property elements is ignored, since it cannot
				// hold both FontName and Size.
				if(fontProperties != null && fontProperties.getLength() >= 2)
				{
					for(int propertyIndex = 0, numProperties = fontProperties.getLength(); propertyIndex < numProperties; propertyIndex++)
					{
						Element currentElement = (Element)fontProperties.item(propertyIndex);
						String propertyName = currentElement.getAttribute("Name");
						
						if(propertyName.equals("FontName"))
						{
							fontName = currentElement.getAttribute("Value");
						} 
						else if(propertyName.equals("Size"))
						{
							// A non-numeric Size throws NumberFormatException, which is not caught
							// here and propagates to the caller.
							fontSize = Integer.parseInt(currentElement.getAttribute("Value"));
						}
					}
				}
			}
			
			// Entries missing any of the three values are dropped silently; a repeated key
			// replaces the earlier entry in the map.
			if(fontName != null && keyName != null && fontSize != null)
			{
				HashMap fontProperties = new HashMap();
				fontProperties.put("FontName", fontName);
				fontProperties.put("FontSize", fontSize);
				dictionary.put(keyName, fontProperties);		
			}
		}
		
		return dictionary;
	}
	
	/**
	 * Reads from assets and turns an IOException, such as a missing file, into a null return.
	 */
	public static byte[] loadFile(String fileName)
	{
		byte[] fileContents = null;
		
		try
		{
			fileContents = loadFile(fileName, false);
		}
		catch (IOException e)
		{
		}

		return fileContents;
	}

	public static byte[] loadFile(String fileName, boolean loadFromRawFolder) throws IOException
	{
		Resources resources = CustomApplication.getAppContext().getResources();

		InputStream inputStream = null;

		if(!loadFromRawFolder)
			inputStream = resources.getAssets().open(fileName);

		// The buffer is sized from available(), and readFully blocks until exactly that many bytes
		// are read or throws EOFException.
		byte[] buffer = new byte[inputStream.available()];

		new DataInputStream(inputStream).readFully(buffer);
		inputStream.close();

		return buffer;
	}
}
