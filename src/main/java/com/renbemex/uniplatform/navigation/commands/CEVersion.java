/*
 * Holds the version string that the ver command shows.
 */
package com.renbemex.uniplatform.navigation.commands;

public final class CEVersion {
	// version= CEMajor.CEMinor.BuildNumber
	public static final String version = "CE 2.1.0"; 
}
