/*
 * A navigation command, run with the caller's command service and its parameters.
 */
package com.renbemex.uniplatform.navigation.commands;

import com.renbemex.uniplatform.services.ICommandService;

import java.util.Vector;

public interface ICommand {
	public void execute(ICommandService cs, Vector params);
}
