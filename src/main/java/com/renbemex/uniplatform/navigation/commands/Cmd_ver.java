/*
 * Command that shows the version string, preceded by an optional message taken from the first
 * parameter and a line break.
 */
package com.renbemex.uniplatform.navigation.commands;

import com.renbemex.uniplatform.services.ICommandService;

import java.util.Vector;

public class Cmd_ver implements ICommand {
	public void execute(ICommandService cs, Vector params) {
		// params must hold at least one element; a null first element becomes an empty prefix.
		String strExtraMessage = (String) params.elementAt(0);
		if (strExtraMessage == null) {
			strExtraMessage = "";
		}
		cs.showVersion(strExtraMessage + "\n" + CEVersion.version);
	}
}
