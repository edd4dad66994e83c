package com.renbemex.uniplatform.parsers;

import com.renbemex.uniplatform.IApplicationCore;
import com.renbemex.uniplatform.ILog;
import com.renbemex.uniplatform.LogFactory;
import com.renbemex.uniplatform.MobileException;
import com.renbemex.uniplatform.navigation.PageVariableCollection;
import com.renbemex.uniplatform.specs.BaseSpecs;
import com.renbemex.uniplatform.specs.ImageListSpecs;
import com.renbemex.uniplatform.specs.MenuDetail;
import com.renbemex.uniplatform.utils.Justification;
import com.renbemex.uniplatform.utils.StringUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Builds a BaseSpecs from an XML form description. The view name picks a parser from classMap, and
 * the parser then receives the document's elements.
 */
public class SpecsFactory implements ISpecsFactory {
	
	/**
	 * Both fields stay null when the view name is not in classMap.
	 */
	public class ParserData {
		String currentView;
		BaseParser parser;
	
	}
	private static final ILog LOG = LogFactory.getLog("SpecsFactory");
    /**
    * Parses 'class' element in the xml document, which identifies the class
    * target of further parsing
    */
	private static final String ELEM_CLASS = "class";
	private IApplicationCore applicationCore;
	private Hashtable classMap; // key: classname(view name ie List), value(Class that parses this view)
	/**
	 * Keys match the ViewNames values except StartupView, which gets no parser here.
	 */
	public SpecsFactory(IApplicationCore ac){
		this.applicationCore = ac;
		this.classMap = new Hashtable();
		this.classMap.put(ViewNames.IMAGELISTVIEW, ImageListParser.class);
		this.classMap.put(ViewNames.LISTVIEW, ListViewParser.class);
		this.classMap.put(ViewNames.COLLISTVIEW, ColListViewParser.class);
		this.classMap.put(ViewNames.IMAGESCROLLVIEW, ImageScrollParser.class);
		this.classMap.put(ViewNames.TEXTVIEW, TextViewParser.class);
		this.classMap.put(ViewNames.SNIPPETVIEW, SnippetViewParser.class);
		this.classMap.put(ViewNames.UPDATEVIEW, UpdateParser.class);
		this.classMap.put(ViewNames.UIVIEW, UIParser.class);		
	}
	/**
	 * Makes a fresh parser through its no-argument constructor. The tracking id falls back to
	 * formDescriptor when attributes are null or the attribute is blank. Any failure is wrapped in
	 * MobileException.
	 */
	private ParserData createViewParser(String viewClassName, String formDescriptor, Vector argVals, AttributesImpl attributes){
		ParserData pd = new ParserData();		
		Class parserClass = null;
		if (this.classMap.containsKey(viewClassName) == true) {
			parserClass = (Class) this.classMap.get(viewClassName);
			LOG.debug("Found class name from classmap: " + parserClass);
		}
		if (parserClass != null){
			try {
				BaseParser parser = (BaseParser)parserClass.newInstance();
				parser.setApplicationCore(this.getApplicationCore());				
				parser.setFormDescriptor(formDescriptor);
				parser.setArgVals(argVals);
				String trackingId = attributes == null ? null : attributes.getValue("trackingId");
				if (StringUtils.isBlank(trackingId)){
					trackingId = formDescriptor;
				}
				parser.setTrackingId(trackingId);
				pd.parser = parser;
				pd.currentView = viewClassName;
			} catch (Throwable e){			
				throw new MobileException(e); // TODO: possibly do something about this exception
			}
		}		
		return pd;
	}
    /**
     * Walks the document and passes its elements to the parser of the view it names,
     * honouring switch/case blocks.
     * FIXME: a view that is not in classMap gets no parser, so its elements are skipped
     */
	private ParserData doParser(KXmlParser parser, String formDescriptor, Vector argVals) throws Exception {

		BaseParser baseParser = null;
		String attrName = null;
		String attrValue = null;
		boolean  skipSubtree = false;
		boolean  caseMatched = false;
		boolean  isFirst = true;
		String dataBuffer = "";
		ParserData pd = null;

		int eventType = parser.getEventType();
		PageVariableCollection varCollection = PageVariableCollection.getInstance(); // page variables tested by case elements
		String opString = null; // suffix after the last '-' of a negated switch name, passed on to evaluate
		String varName = null; // name of the page variable tested by the current switch
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG) {
				// Only the last trimmed text event before an end tag reaches that tag.
				dataBuffer = "";
				String currentTag = parser.getName();
				AttributesImpl attributes = new AttributesImpl();
				int sz = parser.getAttributeCount();
				if (sz > 0) {
					for (int i = 0; i < sz; i++) {
						attrName = parser.getAttributeName(i);
						attrValue = parser.getAttributeValue(i);
						String attrType = parser.getAttributeType(i);
						attributes.addAttribute(attrName, attrValue, attrType);
					}
				}

				// Once a parser exists, switch and case tags are consumed here and never
				// forwarded.
				if (baseParser != null) {					
					if ("switch".equalsIgnoreCase(currentTag)) {						
						// The first attribute names the variable, and only a leading '!' turns
						// skipping on. "!lang-eq" gives variable "lang" and operator "eq". Without
						// a dash the name keeps its '!'.
						varName = attributes.getValue(0);
						opString = null;
						if (StringUtils.isNotBlank(varName) && varName.indexOf('!') == 0) { // index 0 means the full name starts with !, so this is a negation						
							skipSubtree = true;							
						} else {
							skipSubtree = false;
						}
						if (skipSubtree == true){
							int dashIndex = varName.lastIndexOf('-');
							if (dashIndex > 0){
								opString = varName.substring(dashIndex+1);
								varName = varName.substring(1, dashIndex);
							}
						}
					} else if ("case".equalsIgnoreCase(currentTag)) {
						// First attribute is the operator, second the value, both tested against
						// the switch's variable.
						String caseOperator = attributes.getValue(0);
						String valueForCheck = attributes.getValue(1);
						caseMatched = varCollection.getValue(varName).evaluate(caseOperator, valueForCheck, opString); 
					} else if (skipSubtree == false || caseMatched) {
						baseParser.startElement(currentTag, attributes);
					}
				} else if (!currentTag.equalsIgnoreCase("formDescription") && isFirst == true) {
					// a first tag other than formDescription names the view
					pd = this.createViewParser(currentTag, formDescriptor, argVals, attributes);
					baseParser = pd.parser;
				}
				// Cleared after any start tag, so a view is named either by the first tag or by a
				// later class element.
				isFirst = false;
			}
			if (eventType == XmlPullParser.TEXT){
				dataBuffer = parser.getText().trim();
			}	
			if (eventType == XmlPullParser.END_TAG) {
				String currentTag = parser.getName();				
				if (baseParser == null){
					// Used when the document opens with formDescription: the text of class then
					// names the view.
					if (ELEM_CLASS.equalsIgnoreCase(currentTag)){
						// create the right parser for the class found in the tags
						pd = this.createViewParser(dataBuffer, formDescriptor, argVals, null);
						baseParser = pd.parser;
					}
				}else if ("switch".equalsIgnoreCase(currentTag)) {
					// Closing the switch ends skipping.
					skipSubtree = false;										
				} else if ("case".equalsIgnoreCase(currentTag)) {
					// Siblings after this case are dropped again until another case matches.
					caseMatched = false;					
				} else if (skipSubtree == false || caseMatched) {
					baseParser.endElement(currentTag, dataBuffer);
				}
			}
			eventType = parser.next();
		}
		
		return pd;
	}

	protected IApplicationCore getApplicationCore() {
		return applicationCore;
	}
	
	/**
	 * Method that should return the specs object corresponding to the factory's
	 * default style: typically a setting for a menu with at least Exit menu
	 * item.
	 * 
	 * @return default, constructed and initialized spec for the calling factory
	 *         instance
	 */
	public BaseSpecs getDefaultSpecs() {
		ImageListSpecs specs = new ImageListSpecs();
		specs.addListItem("Exit", getApplicationCore().getExitOperation(), true, null);
		// White background with black text.
		specs.setBgColor(0xffffff);
		specs.setTextColor(0x000000);
		specs.setButton(new MenuDetail("Exit", getApplicationCore().getExitOperation() ));
		specs.setFormDescriptor("");
		specs.setTitle("MobileOn Default Form");
		specs.setViewName(ViewNames.IMAGELISTVIEW);
		specs.setImagePath("mo_default.gif");
		specs.setImageJustification(Justification.Horizontal.HCENTER, Justification.Vertical.VCENTER);
		return specs;
	}	

	/**
	 * Reads the stream as UTF-8. Any error, including a view with no parser, surfaces as
	 * ParserException.
	 */
	public BaseSpecs getSpecs(InputStream is, Vector argVals, String formDescriptor) {
		BaseSpecs bs = null;
		try {
			KXmlParser parser = new KXmlParser();
			parser.setInput(new InputStreamReader(is, "UTF-8"));
			ParserData pd = doParser(parser, formDescriptor, argVals);
			bs = pd.parser.getInitializedSpecs();
			// The view name that selected the parser replaces whatever the parser set.
			bs.setViewName(pd.currentView);			
		} catch (Throwable e) { // catch errors just in case
			throw new ParserException("Error parsing the spec with description: " + formDescriptor, e); // TODO: possibly do something
													// about this exception
		}
		return bs;
	}	
}
