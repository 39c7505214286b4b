/*
 * Holds the settings of an interaction filter (background id sets, exclusion flags, a throughput
 * threshold, evidence, paper, tag, taxonomy and source database lists, and two GeneFilter
 * instances) and converts them to and from flat "name=value" text. getIfStringList builds one
 * entry per field, adds the primary gene filter's entries unchanged and the alt gene filter's
 * entries with ALT_PREFIX in front. getIfString sorts and joins those entries, and serves both
 * toString (newline) and getSaveString (tab). setFieldsFromSaveString reverses this: it splits on
 * tab, sends unprefixed parts to the primary gene filter and prefixed parts to the alt one, then
 * maps each known name back to a field through the static textToField table. A field round-trips
 * only if the Fields enum, both static maps, getIfStringList and the parser switch all agree on
 * it.
 */
package org.gallaza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.gallaza.utils.StringUtils;

public class InteractionFilter implements Saveable, Serializable, GallazaModel {
	/**
	 * Default for htpThreshold, so a newly built filter holds the largest int as its threshold.
	 */
	public static final int MAX_INTS_PER_PAPER = Integer.MAX_VALUE;
	/**
	 * Separates entries in a save string; setFieldsFromSaveString splits on it, so a value that
	 * itself contains a tab would be cut into two parts at load.
	 */
	public static final String SAVESTRING_SEPARATOR = "\t";
	// marks the alt gene filter's entries in a save string
	public static final String ALT_PREFIX = "altgenefilter_";
	/**
	 * Shown by getDisplayTerm and compared case-insensitively by IdComparator, but equals does not
	 * compare it.
	 */
	private String id = "";

	// bg ID Filters
	private Set<Integer> bgIntIds = new HashSet<Integer>();
	/**
	 * Each background id set is written as a "|"-joined list and read back with Utils.getValue
	 * using INTSET.
	 */
	private Set<Integer> bgIdAs = new HashSet<Integer>();
	private Set<Integer> bgIdBs = new HashSet<Integer>();



	// details
	private boolean interSpeciesExcluded = false;
	private boolean selfInteractionsExcluded = false;
	/**
	 * Starts at MAX_INTS_PER_PAPER; the long constructor takes a value for this but not for
	 * getAboveHtpThreshold, which stays false there.
	 */
	private int htpThreshold = MAX_INTS_PER_PAPER;
	private boolean getAboveHtpThreshold = false;
	/**
	 * addEvidence adds to this set and hasEvidence checks it; on load, empty strings are removed
	 * from the parsed set.
	 */
	private Set<String> excludedEvidenceCodes = new HashSet<String>();
	private boolean includeEvidence = false;
	
	/**
	 * Its entries are saved without a prefix, so at load it receives every part lacking
	 * ALT_PREFIX, this class's own entries included.
	 */
	private GeneFilter geneFilter = new GeneFilter();

	private boolean includeInteractors = false;
	private boolean includeInteractorInteractions = true;
	private Set<String> paperList = new HashSet<String>();
	private boolean excludePapers = false;
	private Set<String> paperTagList = new HashSet<String>();
	private boolean notInPaperTagList = false;
	/**
	 * Defaults to "All"; equals treats an empty taxId as matching "all" in any letter case.
	 */
	private String taxId = "All";
	/**
	 * True for a filter built by the no-argument constructor; the long constructor forces false,
	 * and the copy constructor copies the source's value.
	 */
	private boolean editable = true;

	/**
	 * Starts with two source database names; removeAllSourceDbs clears these defaults along with
	 * anything added.
	 */
	private Set<String> sourceDatabaseList = new HashSet<String>(Arrays.asList(new String[]{"GallaZa", "FlyBase"}));
	private Set<String> sourceDatabaseIdList = new HashSet<String>();

	/**
	 * hasTaxId parses its text argument with Integer.valueOf, so non-numeric text such as "All"
	 * throws NumberFormatException instead of returning false.
	 */
	private Set<Integer> taxIdList = new HashSet<Integer>();
	private Boolean bothInTaxList = false;
	private Set<String> interactionTagList = new HashSet<String>();
	private boolean notInTagList = false;
	private String interactionType = "";
	
	private String throughputTag = "";

	/**
	 * Its entries get ALT_PREFIX on save, so after sorting they stay together, and at load they
	 * are sent back to this filter rather than to geneFilter.
	 */
	private GeneFilter altGeneFilter = new GeneFilter();
	private Boolean intsBetween = false;


	/**
	 * Maps each field to the name used before "=" in saved entries; textToField is its inverse and
	 * is filled in the static block below.
	 */
	private static Map<Fields, String> fieldToText = new HashMap<Fields, String>();
	private static Map<String, Fields> textToField = new HashMap<String, Fields>();

	static {
		fieldToText.put(Fields.id, "id");
		fieldToText.put(Fields.editable, "editable");
		fieldToText.put(Fields.bgIntIds, "bgIntIds");
		fieldToText.put(Fields.bgIdAs, "bgIdAs");
		fieldToText.put(Fields.bgIdBs, "bgIdBs");

		fieldToText.put(Fields.interSpeciesExcluded, "interSpeciesExcluded");
		fieldToText.put(Fields.selfInteractionsExcluded, "selfInteractionsExcluded");
		fieldToText.put(Fields.htpThreshold, "htpThreshold");
		fieldToText.put(Fields.getAboveHtpThreshold, "getAboveHtpThreshold");
		fieldToText.put(Fields.excludedEvidenceCodes, "excludedEvidenceCodes");
		fieldToText.put(Fields.includeEvidence, "includeEvidence");
		fieldToText.put(Fields.geneFilter, "geneFilter");
		fieldToText.put(Fields.includeInteractors, "includeInteractors");
		fieldToText.put(Fields.includeInteractorInteractions, "includeInteractorInteractions");
		fieldToText.put(Fields.paperList, "paperList");
		fieldToText.put(Fields.excludePapers, "excludePapers");
		fieldToText.put(Fields.paperTagList, "paperTagList");
		fieldToText.put(Fields.notInPaperTagList, "notInPaperTagList");
		fieldToText.put(Fields.taxId, "taxId");
		fieldToText.put(Fields.sourceDatabaseList, "sourceDatabaseList");
		fieldToText.put(Fields.sourceDatabaseIdList, "sourceDatabaseIdList");
		fieldToText.put(Fields.sourceDatabaseIdList, "sourceDatabaseIdList");
		fieldToText.put(Fields.interactionTagList, "interactionTagList");
		fieldToText.put(Fields.taxIdList, "taxIdList");
		fieldToText.put(Fields.bothInTaxList, "bothInTaxList");
		fieldToText.put(Fields.notInTagList, "notInTagList");
		fieldToText.put(Fields.interactionType, "interactionType");
		fieldToText.put(Fields.throughputTag, "throughputTag");
		fieldToText.put(Fields.intsBetween, "intsBetween");
		fieldToText.put(Fields.altGeneFilter, "altGeneFilter");

		// Inverts fieldToText so a saved name finds its Fields constant. Re-putting the
		// "intertaxIdExcluded" alias on every pass still leaves one entry. geneFilter and
		// altGeneFilter also get names here, but the parser switch has no case for them.
		for (Fields f : fieldToText.keySet()){
			textToField.put(fieldToText.get(f), f);

			// alternative key also read as interSpeciesExcluded
			textToField.put( "intertaxIdExcluded", Fields.interSpeciesExcluded);
		}
	}


	
	public InteractionFilter() {
		// Nothing to do.
	}

	/**
	 * Stores every given set and both gene filters by reference without copying, so a caller's
	 * later changes to them show in this filter. It sets editable to false and leaves
	 * getAboveHtpThreshold, paperTagList and notInPaperTagList at their defaults.
	 */
	public InteractionFilter(String filterId,
			Set<Integer> bgIntIdsValue,
			Set<Integer> bgIdAsValue,
			Set<Integer> bgIdBsValue,
			boolean interSpeciesExcludedValue, boolean selfInteractionsExcludedValue,
			int htpThresholdValue,
			Set<String> excludedEvidenceCodesValue,
			boolean includeEvidenceValue,
			boolean includeInteractorsValue,
			boolean includeInteractorInteractionsValue,
			Set<String> paperListValue,
			boolean excludePapersValue,
			String taxIdValue,
			Set<String> sourceDatabaseListValue,
			Set<String> sourceDatabaseIdListValue,
			Set<Integer> taxIdListValue,
			boolean bothInTaxListValue,
			Set<String> interactionTagListValue,
			boolean notInTagList,
			String interactionTypeValue,
			String throughputTagValue,
			GeneFilter geneFilterValue,
			GeneFilter altGeneFilterValue,
			boolean intsBetweenValue
	){
		this.id = filterId;
		this.bgIntIds = bgIntIdsValue;
		this.bgIdAs = bgIdAsValue;
		this.bgIdBs = bgIdBsValue;

		this.interSpeciesExcluded = interSpeciesExcludedValue;
		this.selfInteractionsExcluded = selfInteractionsExcludedValue;
		this.htpThreshold = htpThresholdValue;
		this.excludedEvidenceCodes = excludedEvidenceCodesValue;
		this.includeEvidence = includeEvidenceValue;
		this.includeInteractors = includeInteractorsValue;
		this.includeInteractorInteractions = includeInteractorInteractionsValue;
		this.paperList = paperListValue;
		this.excludePapers = excludePapersValue;
		this.taxId = taxIdValue;
		this.editable = false;
		this.sourceDatabaseList = sourceDatabaseListValue;
		this.sourceDatabaseIdList = sourceDatabaseIdListValue;
		this.taxIdList = taxIdListValue;
		this.bothInTaxList = bothInTaxListValue;
		this.interactionTagList = interactionTagListValue;
		this.notInTagList = notInTagList;
		this.interactionType = interactionTypeValue;
		this.throughputTag = throughputTagValue;
		this.geneFilter = geneFilterValue;
		this.intsBetween = intsBetweenValue;
		this.altGeneFilter = altGeneFilterValue;

	}

	/**
	 * Copy constructor. Every set and both gene filters are copied, so a change to the copy does
	 * not show in o.
	 */
	public InteractionFilter(InteractionFilter o){
		// Strings and the boxed intsBetween are immutable, so sharing them with o is enough; only
		// the mutable sets and gene filters need fresh instances.
		this.id = o.getId();
		this.bgIntIds = new HashSet<Integer>(o.getBgIntIds());
		this.bgIdAs = new HashSet<Integer>(o.getBgIdAs());
		this.bgIdBs = new HashSet<Integer>(o.getBgIdBs());
		this.interSpeciesExcluded = o.isInterSpeciesExcluded();
		this.selfInteractionsExcluded = o.isSelfInteractionsExcluded();
		this.htpThreshold = o.getHtpThreshold();
		this.getAboveHtpThreshold = o.isGetAboveHtpThreshold();
		this.excludedEvidenceCodes = new HashSet<String>(o.getExcludedEvidenceCodes());
		this.includeEvidence = o.isIncludeEvidence();
		this.includeInteractors = o.isIncludeInteractors();
		this.includeInteractorInteractions = o.isIncludeInteractorInteractions();
		this.paperList = new HashSet<String>(o.getPaperList());
		this.excludePapers = o.isExcludePapers();
		this.taxId = o.getTaxId();
		this.editable = o.isEditable();
		this.sourceDatabaseList = new HashSet<String>(o.getSourceDatabaseList());
		this.sourceDatabaseIdList = new HashSet<String>(o.getSourceDatabaseIdList());
		this.taxIdList = new HashSet<Integer>(o.getTaxIdList());
		this.bothInTaxList = o.bothInTaxList;
		this.interactionTagList = new HashSet<String>(o.getTagList());
		this.notInTagList = o.isNotInTagList();
		this.interactionType = o.getInteractionType();
		this.throughputTag = o.getThroughputTag();
		this.paperTagList = new HashSet<String>(o.getPaperTagList());
		this.notInPaperTagList = o.isNotInPaperTagList();

		this.geneFilter = new GeneFilter(o.getGeneFilter());
		this.intsBetween = o.getIntsBetween();
		this.altGeneFilter = new GeneFilter(o.getAltGeneFilter());
	}

	public void addEvidence(String s){
		excludedEvidenceCodes.add(s);
	}

	public boolean hasEvidence(String s){
		return excludedEvidenceCodes.contains(s);
	}
	
	/**
	 * For example, "9606" matches if the integer 9606 is in taxIdList; "abc" throws rather than
	 * returning false.
	 */
	public boolean hasTaxId(String s){
		return taxIdList.contains(Integer.valueOf(s));
	}

	public boolean hasPaper(String s){
		return paperList.contains(s);
	}

	public void addTag(String s){
		interactionTagList.add(s);
	}

	public void addTaxId(Integer i){
		taxIdList.add(i);
	}

	public void addSourceDatabase(String db){
		sourceDatabaseList.add(db);
	}

	public void addSourceDatabaseId(String id){
		sourceDatabaseIdList.add(id);
	}

	/**
	 * Leaves the set empty; it does not restore the two default names.
	 */
	public void removeAllSourceDbs(){
		sourceDatabaseList.clear();
	}

	@Override
	public String toString(){
		// One entry per line, in the same sorted order as the save string.
		return getIfString("\n");
	}

	@Override
	public String getSaveString(){
		// Tab-joined sorted entries, the format setFieldsFromSaveString reads back.
		return getIfString(SAVESTRING_SEPARATOR);
	}

	/**
	 * Builds one "name=value" entry per field plus both gene filters' entries. The result is a
	 * HashSet, so order is unspecified and identical strings collapse into one. getIfString sorts
	 * the entries; getWSParams uses them in set order.
	 */
	public Set<String> getIfStringList(){
		Set<String> list = new HashSet<String>();
		list.add(fieldToText.get(Fields.id)+"="+id);
		// Set-valued fields are joined with "|", for example {3, 7} becomes "bgIntIds=3|7"
		// (element order follows the set).
		list.add(fieldToText.get(Fields.bgIntIds)+"="+StringUtils.join(bgIntIds,"|"));
		list.add(fieldToText.get(Fields.bgIdAs)+"="+StringUtils.join(bgIdAs,"|"));
		list.add(fieldToText.get(Fields.bgIdBs)+"="+StringUtils.join(bgIdBs,"|"));
		list.add(fieldToText.get(Fields.interSpeciesExcluded)+"="+interSpeciesExcluded);
		list.add(fieldToText.get(Fields.selfInteractionsExcluded)+"="+selfInteractionsExcluded);
		list.add(fieldToText.get(Fields.htpThreshold)+"="+htpThreshold);
		list.add(fieldToText.get(Fields.getAboveHtpThreshold)+"="+getAboveHtpThreshold);
		list.add(fieldToText.get(Fields.excludedEvidenceCodes)+"="+StringUtils.join(excludedEvidenceCodes,"|"));
		list.add(fieldToText.get(Fields.includeEvidence)+"="+includeEvidence);
		list.add(fieldToText.get(Fields.includeInteractors)+"="+includeInteractors);
		list.add(fieldToText.get(Fields.includeInteractorInteractions)+"="+includeInteractorInteractions);
		list.add(fieldToText.get(Fields.paperList)+"="+StringUtils.join(paperList,"|"));
		list.add(fieldToText.get(Fields.excludePapers)+"="+excludePapers);
		list.add(fieldToText.get(Fields.paperTagList)+"="+StringUtils.join(paperTagList,"|"));
		list.add(fieldToText.get(Fields.notInPaperTagList)+"="+notInPaperTagList);
		list.add(fieldToText.get(Fields.taxId)+"="+taxId);


		list.add(fieldToText.get(Fields.sourceDatabaseList)+"="+StringUtils.join(sourceDatabaseList,"|"));
		list.add(fieldToText.get(Fields.sourceDatabaseIdList)+"="+StringUtils.join(sourceDatabaseIdList,"|"));
		list.add(fieldToText.get(Fields.editable)+"="+editable);
		list.add(fieldToText.get(Fields.taxIdList)+"="+StringUtils.join(taxIdList,"|"));
		list.add(fieldToText.get(Fields.bothInTaxList)+"="+bothInTaxList);
		list.add(fieldToText.get(Fields.interactionTagList)+"="+StringUtils.join(interactionTagList,"|"));
		list.add(fieldToText.get(Fields.notInTagList)+"="+notInTagList);
		list.add(fieldToText.get(Fields.interactionType)+"="+interactionType);
		list.add(fieldToText.get(Fields.throughputTag)+"="+throughputTag);
		list.add(fieldToText.get(Fields.intsBetween)+"="+intsBetween);

		
		// Primary gene filter entries go in unprefixed, beside this class's own entries.
		list.addAll(geneFilter.getGfStringList());
		// For example, an alt entry "x=1" is stored as "altgenefilter_x=1".
		for (String altString : altGeneFilter.getGfStringList()){
			list.add(ALT_PREFIX + altString);
		}
		
		return list;
	}

	public String getIfString(String sep){
		List<String> list = new ArrayList<String>(getIfStringList());
		// Sorting gives a fixed order, so two filters with the same settings produce identical
		// strings despite the unordered set.
		Collections.sort(list);
		return StringUtils.join(list, sep);
	}

	@Override
	public void setFieldsFromSaveString(String saveString){
		// String.split drops trailing empty parts; an empty save string yields a single empty part
		// with no "=", which the loop below skips.
		List<String>  parts = Arrays.asList(saveString.split(SAVESTRING_SEPARATOR));
		List<String> nonAltParts = new ArrayList<String>();
		List<String> altParts = new ArrayList<String>();

		for (String part : parts){
			if (part.startsWith(ALT_PREFIX)){
				altParts.add(part);
			}else{
				nonAltParts.add(part);
			}
		}
		// Both gene filters parse before this class's own fields. The prefix is not stripped here,
		// so altGeneFilter receives its parts with ALT_PREFIX still in front.
		geneFilter.setFieldsFromSaveString(nonAltParts);
		altGeneFilter.setFieldsFromSaveString(altParts);

		// Walks every part again, prefixed ones included. A prefixed part such as
		// "altgenefilter_x=1" yields the name "altgenefilter_x", which is not in textToField, so
		// it is skipped. Fields whose names do not appear keep their current values, because
		// nothing is reset first.
		for (String attribute : parts){
			if (attribute.contains("=")){
				// Splits at the first "=", so a value may itself contain "=": "id=a=b" sets id to
				// "a=b".
				int index = attribute.indexOf('=');
				String fieldString = attribute.substring(0, index);
				String valueString = attribute.substring(index+1, attribute.length());

				try{
					// Unknown names are ignored; the alias "intertaxIdExcluded" maps to
					// interSpeciesExcluded.
					if (textToField.get(fieldString) != null){
						Fields field = textToField.get(fieldString);



						switch(field) {
						case id:					 {id = valueString; break;}
						case editable:			   {editable= Boolean.parseBoolean(valueString); break;}
						// The casts are unchecked; they rely on Utils.getValue returning the type
						// named by the ValueTypes argument.
						case bgIntIds:			{bgIntIds = (Set<Integer>)Utils.getValue(Utils.ValueTypes.INTSET, valueString); break;}
						case bgIdAs:			{bgIdAs = (Set<Integer>)Utils.getValue(Utils.ValueTypes.INTSET, valueString); break;}
						case bgIdBs:			{bgIdBs = (Set<Integer>)Utils.getValue(Utils.ValueTypes.INTSET, valueString); break;}
						case interSpeciesExcluded:		 {interSpeciesExcluded = (Boolean)Utils.getValue(Utils.ValueTypes.BOOLEAN, valueString); break;}
						case selfInteractionsExcluded:		 {selfInteractionsExcluded = (Boolean)Utils.getValue(Utils.ValueTypes.BOOLEAN, valueString); break;}
						// Parsed directly with Integer.parseInt; text that is not a number throws,
						// and the catch below leaves the previous threshold in place.
						case htpThreshold:		{htpThreshold = Integer.parseInt(valueString); break;}
						case getAboveHtpThreshold:		{getAboveHtpThreshold = (Boolean)Utils.getValue(Utils.ValueTypes.BOOLEAN, valueString); break;}
						// Empty strings are removed after parsing, so an empty saved list gives an
						// empty set rather than one holding "".
						case excludedEvidenceCodes:		{excludedEvidenceCodes = (Set<String>)Utils.getValue(Utils.ValueTypes.STRINGSET, valueString);
						StringUtils.removeEmptyStringList(excludedEvidenceCodes);
						break;}
						case includeEvidence:	 {includeEvidence = (Boolean)Utils.getValue(Utils.ValueTypes.BOOLEAN, valueString); break;}
						case includeInteractors:	 {includeInteractors =(Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN, valueString); break;}
						case includeInteractorInteractions:	{includeInteractorInteractions =(Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN, valueString); break;}
						case paperList:				{paperList = ((Set<String>)Utils.getValue(Utils.ValueTypes.STRINGSET, valueString));
						StringUtils.removeEmptyStringList(paperList);
						break;}
						case excludePapers:			{excludePapers = ((Boolean)Utils.getValue(Utils.ValueTypes.BOOLEAN, valueString)); break;}
						case paperTagList:			{paperTagList = ((Set<String>)Utils.getValue(Utils.ValueTypes.STRINGSET, valueString));
						StringUtils.removeEmptyStringList(paperTagList);
						break;}
						case notInPaperTagList:			{notInPaperTagList = ((Boolean)Utils.getValue(Utils.ValueTypes.BOOLEAN, valueString)); break;}
						// Kept as raw text, so "All" and a numeric id are both accepted.
						case taxId:				{taxId = valueString; break;}
						case sourceDatabaseList:	{sourceDatabaseList = (Set<String>)Utils.getValue(Utils.ValueTypes.STRINGSET, valueString);
						StringUtils.removeEmptyStringList(sourceDatabaseList);
						break;}
						case sourceDatabaseIdList:	{sourceDatabaseIdList = (Set<String>)Utils.getValue(Utils.ValueTypes.STRINGSET, valueString);
						StringUtils.removeEmptyStringList(sourceDatabaseIdList);
						break;}
						case taxIdList:			{taxIdList = (Set<Integer>)Utils.getValue(Utils.ValueTypes.INTSET, valueString); break;}
						case bothInTaxList:			{bothInTaxList = (Boolean)Utils.getValue(Utils.ValueTypes.BOOLEAN, valueString); break;}
						case interactionTagList:		{interactionTagList = (Set<String>)Utils.getValue(Utils.ValueTypes.STRINGSET, valueString);
						StringUtils.removeEmptyStringList(interactionTagList);
						break;}
						case notInTagList:		{notInTagList = (Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN,valueString); break;}
						case interactionType:			{interactionType = valueString; break;}
						case throughputTag:			{throughputTag = valueString; break;}
						case intsBetween:		{intsBetween = (Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN,valueString); break;}
						// geneFilter and altGeneFilter reach this branch; their data was already
						// handled by the GeneFilter parsers above.
						default :
						}
					}
				}catch(Exception e){
					// A failure in one entry prints its trace and the loop goes on, so the other
					// fields still load and the failing field keeps its old value.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Joins the entries in unsorted set order with "&" and prefixes "?". Only spaces are encoded:
	 * id "my filter" becomes "id=my%20filter", while "|" and other characters pass through as they
	 * are.
	 */
	public String getWSParams(){
		String ret = StringUtils.join(getIfStringList(), "&");
		ret = ret.replaceAll(" ", "%20");
		return "?"+ret;
	}

	/**
	 * Shows the first-'=' split used by setFieldsFromSaveString: "here=wego" prints "here" then
	 * "wego".
	 */
	public static void main(String args[]){
		String attribute = "here=wego";
		if (attribute.contains("=")){
			int index = attribute.indexOf('=');
			String fieldString = attribute.substring(0, index);
			String valueString = attribute.substring(index+1, attribute.length());
			System.out.println(fieldString);
			System.out.println(valueString);
		}
	}

	/**
	 * Takes an InteractionFilter rather than Object, so it overloads Object.equals and is reached
	 * only through a reference typed as InteractionFilter. Every comparison runs with no early
	 * exit, and id and editable are not compared, so two filters differing only in name are equal.
	 */
	public boolean equals(InteractionFilter o){
		boolean equal = true;
		equal = bgIntIds.equals(o.bgIntIds) ? equal : false;
		equal = bgIdAs.equals(o.bgIdAs) ? equal : false;
		equal = bgIdBs.equals(o.bgIdBs) ? equal : false;
		equal = interSpeciesExcluded == o.interSpeciesExcluded ? equal : false;
		equal = selfInteractionsExcluded == o.selfInteractionsExcluded ? equal : false;
		equal = htpThreshold == o.htpThreshold ? equal : false;
		equal = getAboveHtpThreshold == o.getAboveHtpThreshold ? equal : false;
		equal = excludedEvidenceCodes.equals(o.excludedEvidenceCodes)? equal : false;
		equal = includeEvidence == o.includeEvidence ? equal : false;
		equal = geneFilter.equals(o.getGeneFilter()) ? equal : false;
		equal = includeInteractors == o.includeInteractors ? equal : false;
		equal = includeInteractorInteractions == o.includeInteractorInteractions ? equal : false;
		equal = paperList.equals(o.paperList)? equal : false;
		equal = excludePapers == o.excludePapers ? equal : false;
		equal = paperTagList.equals(o.paperTagList) ? equal : false;
		equal = notInPaperTagList == o.notInPaperTagList ? equal : false;
		// An empty taxId on either side matches "all" in any case on the other.
		equal = (taxId.equals(o.taxId) || (taxId.equals("") && o.taxId.toLowerCase().equals("all")) || (taxId.toLowerCase().equals("all") && o.taxId.equals(""))) ? equal : false;

		// Set comparisons ignore element order, so lists loaded from save strings in any order
		// still compare equal.
		equal = sourceDatabaseList.equals(o.sourceDatabaseList) ? equal : false;
		equal = sourceDatabaseIdList.equals(o.sourceDatabaseIdList)? equal : false;
		equal = taxIdList.equals(o.taxIdList) ? equal : false;
		equal = bothInTaxList == o.bothInTaxList ? equal : false;
		equal = interactionTagList.equals(o.interactionTagList) ? equal : false;
		equal = notInTagList == o.notInTagList ? equal : false;
		equal = interactionType.equals(o.interactionType)? equal : false;
		equal = throughputTag.equals(o.throughputTag)? equal : false;
		equal = altGeneFilter.equals(o.altGeneFilter) ? equal : false;
		equal = intsBetween.equals(o.intsBetween) ? equal : false;

		return equal;
	}


	public String getThroughputTag() {
		return throughputTag;
	}

	public void setThroughputTag(String throughputTag) {
		this.throughputTag = throughputTag;
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInteractionType() {
		return interactionType;
	}

	public void setInteractionType(String interactionType) {
		this.interactionType = interactionType;
	}

	public String getTaxId() {
		return taxId;
	}

	public boolean isIncludeEvidence() {
		return includeEvidence;
	}
	public void setIncludeEvidence(boolean includeEvidence){
		this.includeEvidence = includeEvidence;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public int getHtpThreshold() {
		return htpThreshold;
	}

	public void setHtpThreshold(int htpThreshold) {
		this.htpThreshold = htpThreshold;
	}

	public boolean isInterSpeciesExcluded() {
		return interSpeciesExcluded;
	}

	public void setInterSpeciesExcluded(boolean interSpeciesExcluded) {
		this.interSpeciesExcluded = interSpeciesExcluded;
	}
	
	public boolean isSelfInteractionsExcluded(){
		return selfInteractionsExcluded;
	}

	public void setSelfInteractionsExcluded(boolean selfInteractionsExcluded){
		this.selfInteractionsExcluded = selfInteractionsExcluded;
	}


	public boolean isIncludeInteractors() {
		return includeInteractors;
	}
	public boolean isIncludeInteractorInteractions() {
		return includeInteractorInteractions;
	}

	public void setIncludeInteractorInteractions(boolean includeInteractorInteractions) {
		this.includeInteractorInteractions = includeInteractorInteractions;
	}

	public void setIncludeInteractors(boolean includeInteractors) {
		this.includeInteractors = includeInteractors;
	}

	public boolean isExcludePapers() {
		return excludePapers;
	}

	public void setExcludePapers(boolean excludePapers) {
		this.excludePapers = excludePapers;
	}
	public void setPaperList(Set<String> paperList) {
		this.paperList = paperList;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public Set<String> getSourceDatabaseIdList() {
		return sourceDatabaseIdList;
	}

	public void setSourceDatabaseIdList(Set<String> sourceDatabaseIdList) {
		this.sourceDatabaseIdList = sourceDatabaseIdList;
	}

	public Set<String> getSourceDatabaseList() {
		return sourceDatabaseList;
	}

	public void setSourceDatabaseList(Set<String> sourceDatabaseList) {
		this.sourceDatabaseList = sourceDatabaseList;
	}

	/**
	 * getTagList and getInteractionTagList return the same set, and setTagList and
	 * setInteractionTagList write the same field; the copy constructor reads it through
	 * getTagList.
	 */
	public Set<String> getTagList() {
		return interactionTagList;
	}

	public void setTagList(Set<String> tagList) {
		this.interactionTagList = tagList;
	}

	public Set<Integer> getTaxIdList() {
		return taxIdList;
	}

	public void setTaxIdList(Set<Integer> taxIdList) {
		this.taxIdList = taxIdList;
	}

	public boolean isNotInTagList() {
		return notInTagList;
	}

	public void setNotInTagList(boolean notInTagList) {
		this.notInTagList = notInTagList;
	}
	/**
	 * A filter is displayed by its id alone.
	 */
	@Override
	public String getDisplayTerm(){
		return id;
	}

	/**
	 * Returns the live set, so a caller's changes alter this filter directly; the other set
	 * getters behave the same way.
	 */
	public Set<String> getExcludedEvidenceCodes() {
		return excludedEvidenceCodes;
	}

	public void setExcludedEvidenceCodes(Set<String> excludedEvidenceCodes) {
		this.excludedEvidenceCodes = excludedEvidenceCodes;
	}

	/**
	 * Returns the live gene filter instead of a copy; only the copy constructor duplicates it.
	 */
	public GeneFilter getGeneFilter() {
		return geneFilter;
	}

	public void setGeneFilter(GeneFilter geneFilter) {
		this.geneFilter = geneFilter;
	}

	public Set<String> getInteractionTagList() {
		return interactionTagList;
	}

	public void setInteractionTagList(Set<String> interactionTagList) {
		this.interactionTagList = interactionTagList;
	}

	public GeneFilter getAltGeneFilter() {
		return altGeneFilter;
	}

	public void setAltGeneFilter(GeneFilter altGeneFilter) {
		this.altGeneFilter = altGeneFilter;
	}
	/**
	 * Returns the live set that hasPaper checks.
	 */
	public Set<String> getPaperList() {
		return paperList;
	}
	public Set<Integer> getBgIntIds() {
		return bgIntIds;
	}

	public void setBgIntIds(Set<Integer> bgIntIds) {
		this.bgIntIds = bgIntIds;
	}

	public Set<Integer> getBgIdAs() {
		return bgIdAs;
	}
	public void setBgIdAs(Set<Integer> bgIdAs) {
		this.bgIdAs = bgIdAs;
	}
	public Set<Integer> getBgIdBs() {
		return bgIdBs;
	}
	public void setBgIdBs(Set<Integer> bgIdBs) {
		this.bgIdBs = bgIdBs;
	}
	/**
	 * Boxed, so it can hold null through this setter, unlike the primitive flags.
	 */
	public Boolean getIntsBetween() {
		return intsBetween;
	}
	public void setIntsBetween(Boolean intsBetween) {
		this.intsBetween = intsBetween;
	}
	public Boolean getBothInTaxList() {
		return bothInTaxList;
	}
	public void setBothInTaxList(Boolean bothInTaxList) {
		this.bothInTaxList = bothInTaxList;
	}
	public Set<String> getPaperTagList() {
		return paperTagList;
	}
	public void setPaperTagList(Set<String> paperTagList) {
		this.paperTagList = paperTagList;
	}

	public boolean isNotInPaperTagList() {
		return notInPaperTagList;
	}

	public void setNotInPaperTagList(boolean notInPaperTagList) {
		this.notInPaperTagList = notInPaperTagList;
	}

	/**
	 * Each constant's name equals its saved text. Adding a field needs a constant here, an entry
	 * in fieldToText, a line in getIfStringList, a case in the parser switch, and handling in the
	 * copy constructor and equals.
	 */
	private enum Fields{
		id, editable, bgIntIds, bgIdAs, bgIdBs,
		interSpeciesExcluded, selfInteractionsExcluded, htpThreshold, getAboveHtpThreshold, excludedEvidenceCodes,
		includeEvidence, geneFilter, includeInteractors, includeInteractorInteractions,
		paperList, excludePapers, paperTagList, notInPaperTagList, taxId,
		sourceDatabaseList, sourceDatabaseIdList,
		taxIdList, bothInTaxList, interactionTagList,
		notInTagList, interactionType, throughputTag, intsBetween, altGeneFilter
	}

	/**
	 * Orders filters by id ignoring case by upper-casing both, so "b" sorts after "A". It uses a
	 * raw Comparator and casts, so a non-filter argument throws ClassCastException and a null id
	 * throws NullPointerException.
	 */
	public static class IdComparator implements Comparator{

		@Override
		public int compare(Object filter1, Object filter2) {
			String id1 = ((InteractionFilter)filter1).getId();
			String id2 = ((InteractionFilter)filter2).getId();
			return id1.toUpperCase().compareTo(id2.toUpperCase());
		}

	}

	/**
	 * Paired with htpThreshold; it is saved, loaded, copied and compared like the other flags, but
	 * the long constructor cannot set it.
	 */
	public boolean isGetAboveHtpThreshold() {
		return getAboveHtpThreshold;
	}
	public void setGetAboveHtpThreshold(boolean getAboveHtpThreshold) {
		this.getAboveHtpThreshold = getAboveHtpThreshold;
	}

}
