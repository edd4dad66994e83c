package com.renbemex.uniplatform.parsers;

/**
 * Parses SnippetView descriptions, which read the same as TextView.
 */
public class SnippetViewParser extends TextViewParser {
}
