/*
 * Tests that SpecsFactory turns form XML into typed specs objects. The root element, or a class
 * element inside a formDescription root, picks the specs subclass, and child elements and
 * attributes fill its fields. Switch and case blocks filter list items against page variables, an
 * unknown view raises ParserException, and a built-in fallback exit list exists. Every parse goes
 * through one helper that passes UTF-8 bytes, an empty Vector and the name "form.xml".
 */
package com.renbemex.uniplatform.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.renbemex.uniplatform.FakeApplicationCore;
import com.renbemex.uniplatform.navigation.PageVariableCollection;
import com.renbemex.uniplatform.specs.BaseSpecs;
import com.renbemex.uniplatform.specs.ColListSpecs;
import com.renbemex.uniplatform.specs.ImageBoxSpecs;
import com.renbemex.uniplatform.specs.ImageListSpecs;
import com.renbemex.uniplatform.specs.ListItem;
import com.renbemex.uniplatform.specs.ListSpecs;
import com.renbemex.uniplatform.specs.TextSpecs;
import com.renbemex.uniplatform.specs.UpdateSpecs;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import org.junit.Test;

public class SpecsFactoryTest {
	/**
	 * JUnit 4 makes a new test-class instance for each test method, so each test gets its own
	 * factory.
	 */
	private SpecsFactory factory = new SpecsFactory(new FakeApplicationCore());

	private BaseSpecs parse(String xml) throws Exception {
		// "form.xml" is the name the tracking-id test expects back when the trackingId attribute
		// is absent or blank.
		return factory.getSpecs(new ByteArrayInputStream(xml.getBytes("UTF-8")), new Vector(), "form.xml");
	}

	/**
	 * Appends each item's label followed by ";", so items Hello and End give "Hello;End;". The
	 * specs must be a ListSpecs, or the cast throws ClassCastException.
	 */
	private String labels(BaseSpecs specs) {
		Vector items = ((ListSpecs) specs).getListItems();
		String labels = "";
		for (int i = 0; i < items.size(); i++) {
			labels += ((ListItem) items.elementAt(i)).getLabel() + ";";
		}
		return labels;
	}

	@Test
	public void parsesEachViewName() throws Exception {
		BaseSpecs list = parse("<ListView><title>News</title><bgColor>ff0000</bgColor>"
				+ "<button op=\"back\">Back</button><item op=\"open\" img=\"n.png\">Today</item></ListView>");
		ListItem item = (ListItem) ((ListSpecs) list).getListItems().elementAt(0);
		assertEquals("ListView", list.getViewName());
		assertEquals("News", list.getTitle());
		// The bgColor text is read as hexadecimal, so "ff0000" becomes 0xff0000, which is
		// 16711680.
		assertEquals(0xff0000, list.getBgColor());
		assertEquals("back", list.getButton().getOperation());
		// The op and img attributes of an item become its operation and image path, checked
		// together in one string.
		assertEquals("Today open n.png", item.getLabel() + " " + item.getOperation() + " " + item.getImagePath());

		assertEquals("head.png", ((ImageListSpecs) parse("<ImageListView><img>head.png</img></ImageListView>")).getImagePath());
		assertEquals(3, ((ColListSpecs) parse("<ColListView><columns>3</columns></ColListView>")).getColumns());
		assertEquals("map.png", ((ImageBoxSpecs) parse("<ImageScrollView><img>map.png</img></ImageScrollView>")).getImagePath());
		assertEquals("Hi", ((TextSpecs) parse("<TextView><text>Hi</text></TextView>")).getText());
		// SnippetView is expected to produce a TextSpecs as well.
		assertEquals("Hi", ((TextSpecs) parse("<SnippetView><text>Hi</text></SnippetView>")).getText());
		assertEquals("http://localhost/updates.xml", ((UpdateSpecs) parse("<UpdateView><url>http://localhost/updates.xml</url></UpdateView>")).getUrl());
		BaseSpecs ui = parse("<UIView><item op=\"go\">Go</item></UIView>");
		assertEquals("UIView Go;", ui.getViewName() + " " + labels(ui));
	}

	@Test
	public void classElementNamesTheViewAndTrackingIdFallsBack() throws Exception {
		BaseSpecs specs = parse("<formDescription><class>TextView</class><text>Hi</text></formDescription>");
		assertEquals("TextView", specs.getViewName());
		assertEquals("Hi", ((TextSpecs) specs).getText());
		assertEquals("form.xml", specs.getTrackingId());
		// A trackingId of only whitespace is expected to fall back to the file name, the same as a
		// missing one.
		assertEquals("form.xml", parse("<TextView trackingId=\" \"/>").getTrackingId());
		assertEquals("t1", parse("<TextView trackingId=\"t1\"/>").getTrackingId());
	}

	@Test
	public void negatedSwitchKeepsOnlyTheMatchingCase() throws Exception {
		// PageVariableCollection is a singleton, so this value stays set for any later test in the
		// same JVM.
		PageVariableCollection.getInstance().setValue("lang", "fr");
		String cases = "<case op=\"eq\" value=\"en\"><item>Hello</item></case>"
				+ "<case op=\"eq\" value=\"fr\"><item>Bonjour</item></case></switch><item>End</item></ListView>";
		// With lang set to "fr", only the case whose value matches survives, so "en" is dropped.
		// The item after the switch is kept either way.
		assertEquals("Bonjour;End;", labels(parse("<ListView><switch var=\"!lang-eq\">" + cases)));
		// With a plain variable name, both cases are expected to be kept.
		assertEquals("Hello;Bonjour;End;", labels(parse("<ListView><switch var=\"lang\">" + cases)));
	}

	@Test
	public void unknownViewIsAParserException() throws Exception {
		try {
			parse("<MapView><title>x</title></MapView>");
			// fail() is reached only if parsing returns normally. The empty catch lets a
			// ParserException pass the test, while any other exception still fails it.
			fail();
		} catch (ParserException e) {
		}
	}

	@Test
	public void defaultSpecsIsTheExitList() {
		// Needs no input, and is expected to give an image list whose first item and button both
		// use the exit operation.
		ImageListSpecs specs = (ImageListSpecs) factory.getDefaultSpecs();
		ListItem exit = (ListItem) specs.getListItems().elementAt(0);
		assertEquals("ImageListView", specs.getViewName());
		assertEquals("Exit exit", exit.getLabel() + " " + exit.getOperation());
		assertEquals("exit", specs.getButton().getOperation());
	}
}
