/*
 * Turns a form description stream into the spec of its view, or gives the default one.
 */
package com.renbemex.uniplatform.parsers;

import com.renbemex.uniplatform.specs.BaseSpecs;

import java.io.InputStream;
import java.util.Vector;

public interface ISpecsFactory {
	public BaseSpecs getDefaultSpecs();

	public BaseSpecs getSpecs(InputStream is, Vector argVals, String formDescriptor);
}
