/*
 * Runs the version command twice through a recording command service and checks the text shown
 * each time.
 */
package com.renbemex.uniplatform.navigation.commands;

import static org.junit.Assert.assertEquals;

import com.renbemex.uniplatform.services.ICommandService;

import java.util.Vector;

import org.junit.Test;

public class CmdVerTest {

	@Test
	public void showsTheMessageThenTheVersion() {
		final Vector shown = new Vector();
		ICommandService cs = new ICommandService() {
			public void showVersion(String message) {
				shown.addElement(message);
			}
		};
		Vector params = new Vector();
		params.addElement("Hello");
		new Cmd_ver().execute(cs, params);
		// A null message is expected to show as empty, leaving only the newline before the
		// version.
		params.setElementAt(null, 0);
		new Cmd_ver().execute(cs, params);
		assertEquals("Hello\nCE 2.1.0", shown.elementAt(0));
		assertEquals("\nCE 2.1.0", shown.elementAt(1));
	}
}
