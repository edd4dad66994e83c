/*
 * Names of the view types a form description can declare; the spec factory maps these names to the
 * parser class for each view.
 */
package com.renbemex.uniplatform.parsers;

public class ViewNames {

	public static final String IMAGELISTVIEW = "ImageListView";
	public static final String LISTVIEW = "ListView";
	public static final String COLLISTVIEW = "ColListView";
	public static final String IMAGESCROLLVIEW = "ImageScrollView";
	public static final String TEXTVIEW = "TextView";
	public static final String SNIPPETVIEW = "SnippetView";
	/**
	 * Unlike the other names, this one is not registered in the spec factory's parser map.
	 */
	public static final String STARTUPVIEW = "StartupView";
	public static final String UPDATEVIEW = "UpdateView";
	public static final String UIVIEW = "UIView";
	private ViewNames() {
	}
}
