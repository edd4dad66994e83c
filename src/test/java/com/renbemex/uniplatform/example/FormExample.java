/*
 * main builds a SpecsFactory around this object, which serves as both application core and command
 * service. It parses the file named by args[0], then prints the view name, the title and, for list
 * views, each item's label and operation. The same path is passed as the form descriptor, with no
 * argument values. The version command then reports through showVersion, which prints to standard
 * output.
 */
package com.renbemex.uniplatform.example;

import com.renbemex.uniplatform.IApplicationCore;
import com.renbemex.uniplatform.config.AppConfigData;
import com.renbemex.uniplatform.navigation.commands.Cmd_ver;
import com.renbemex.uniplatform.parsers.SpecsFactory;
import com.renbemex.uniplatform.services.ICommandService;
import com.renbemex.uniplatform.specs.BaseSpecs;
import com.renbemex.uniplatform.specs.ListItem;
import com.renbemex.uniplatform.specs.ListSpecs;

import java.io.FileInputStream;
import java.util.Vector;

/**
 * Plays the platform port: reads the form description named on the command line, prints it,
 * then runs the version command.
 */
public class FormExample implements IApplicationCore, ICommandService {

	public String getExitOperation() {
		return "exit";
	}

	public AppConfigData getAppConfigData() {
		// Returns a fresh, empty config on each call, so nothing set on it is kept.
		return new AppConfigData();
	}

	public String getDeviceId() {
		return "example";
	}

	public String getDeviceType() {
		return "desktop";
	}

	public void showVersion(String message) {
		System.out.println("showVersion: " + message);
	}

	public static void main(String[] args) throws Exception {
		FormExample caller = new FormExample();
		// Needs one argument; with none, args[0] throws.
		BaseSpecs specs = new SpecsFactory(caller).getSpecs(new FileInputStream(args[0]), new Vector(), args[0]);
		System.out.println("view: " + specs.getViewName());
		System.out.println("title: " + specs.getTitle());
		if (specs instanceof ListSpecs) {
			Vector items = ((ListSpecs) specs).getListItems();
			for (int i = 0; i < items.size(); i++) {
				ListItem item = (ListItem) items.elementAt(i);
				System.out.println("item: " + item.getLabel() + " -> " + item.getOperation());
			}
		}
		Vector params = new Vector();
		params.addElement("Example app");
		new Cmd_ver().execute(caller, params);
	}
}
