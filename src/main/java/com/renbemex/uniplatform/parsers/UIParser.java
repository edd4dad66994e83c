package com.renbemex.uniplatform.parsers;

/**
 * Parses UIView descriptions, which read the same as ListView.
 */
public class UIParser extends ListViewParser {
}
