/*
 * Holds one set of filter settings (flags, a threshold, a taxon value and several lists of
 * strings) and turns them into text in three ways. getSaveString writes tab-separated key=value
 * pairs that setFieldsFromSaveString reads back, toString writes the same pairs one per line, and
 * getWSParams builds a query string with its own key names. List fields are joined with '|' on the
 * way out and split on '|' on the way in. The copy constructor clones every collection, while the
 * full constructor and the setters keep the caller's references, so those lists stay shared.
 */
package syravex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Getters return the live collections, so a caller that adds to a returned list changes this
 * object; use the copy constructor to get lists that are independent.
 */
public class FilterAttributes implements Saveable, Serializable
{
    /**
     * Used as the display term and as the sort key of IdComparator; equals does not compare it and
     * getWSParams does not send it.
     */
    private String id;
    private boolean interSpeciesExcluded;
    private boolean selfInteractionsExcluded;
    /**
     * Starts at MAX_INTS_PER_PAPER in the default constructor; saved as a decimal and read back
     * with Integer.parseInt.
     */
    private int htpThreshold;
    private ArrayList<String> excludedEvidenceCodes;
    private boolean includeEvidence;
    private ArrayList<String> includedGenes;
    private boolean orfNamesSelected;
    private boolean officialSymbolsSelected;
    private boolean aliasesSelected;
    private boolean excludeProteins;
    private boolean includeInteractors;
	private boolean includeInteractorInteractions;
	private ArrayList<String> paperList;
	private boolean excludePapers;
	private String taxId;
	/**
	 * True only from the default constructor; the full constructor always sets it false and the
	 * copy constructor keeps the source's value. It is saved, but getWSParams does not send it and
	 * equals does not compare it.
	 */
	private boolean editable;
	
	/**
	 * A HashSet, unlike the other collections, so adding the same name twice keeps one entry, and
	 * the order it is joined in when saved follows the set's iteration order, not insertion order.
	 */
	private HashSet<String> sourceDatabaseList;
	private ArrayList<String> sourceDatabaseIdList;
	private ArrayList<String> taxIdList;
	private ArrayList<String> identifierTypeList;
	private ArrayList<String> goList;
	private ArrayList<String> pfamList;
	private ArrayList<String> tagList;
	private boolean notInTagList;
	
	private String interactionType;
	
	/**
	 * Defaults to "any" and is compared with equals, so a null value here makes equals throw
	 * NullPointerException.
	 */
	private String throughputTag;
	
	/**
	 * Public and not final: assigning it changes the htpThreshold of objects built afterwards by
	 * the default constructor, but not of existing ones. Being static, it is not part of the
	 * serialized form.
	 */
	public static int MAX_INTS_PER_PAPER = Integer.MAX_VALUE;
	
    /**
     * Every collection starts empty except sourceDatabaseList, and the text fields start at "All",
     * "all" and "any", which the save string and query string carry exactly as written, case
     * included.
     */
    public FilterAttributes()
    {
    	id = "";
        interSpeciesExcluded = false;
        selfInteractionsExcluded = false;
        htpThreshold = MAX_INTS_PER_PAPER;
        excludedEvidenceCodes = new ArrayList<String>();
        includeEvidence = false;
        includedGenes = new ArrayList<String>();
        orfNamesSelected = false;
    	officialSymbolsSelected = false;
    	aliasesSelected = false;
    	excludeProteins = false;
    	includeInteractors = false;
    	// The only flag that starts out true.
    	includeInteractorInteractions = true;
		paperList = new ArrayList<String>();
		excludePapers = false;
    	taxId = "All";
    	editable = true;
    	// The default set holds one entry, "GallaZa". removeAllSourceDbs empties it, and an empty
    	// set is saved as an empty value.
    	sourceDatabaseList = new HashSet<String>(Arrays.asList("GallaZa"));
    	sourceDatabaseIdList = new ArrayList<String>();
    	identifierTypeList = new ArrayList<String>();
    	taxIdList = new ArrayList<String>();
    	goList = new ArrayList<String>();
    	pfamList = new ArrayList<String>();
    	tagList = new ArrayList<String>();
    	notInTagList = false;
    	interactionType = "all";
    	throughputTag = "any";
    }
    
    /**
     * Stores each collection argument by reference, so later changes by the caller show through
     * here and the other way round. editable is set to false whatever the caller passes. A null
     * collection is accepted here but makes the matching has and add methods throw
     * NullPointerException later.
     */
    public FilterAttributes(String id, boolean interSpeciesExcluded, boolean selfInteractionsExcluded, int htpThreshold, ArrayList<String> excludedEvidenceCodes, boolean includeEvidence,
    	ArrayList<String> includedGenes, boolean orfNamesSelected, boolean officialSymbolsSelected, boolean aliasesSelected, boolean excludeProteins,
       	boolean includeInteractors, boolean includeInteractorInteractions, ArrayList<String> paperList, boolean excludePapers, String taxId,
       	HashSet<String> sourceDatabaseList, ArrayList<String> sourceDatabaseIdList, ArrayList<String> identifierTypeList,
       	ArrayList<String> taxIdList, ArrayList<String> goList, ArrayList<String> pfamList, ArrayList<String> tagList, 
       	boolean notInTagList, String interactionType, String throughputTag)
    {
    	this.id = id;
        this.interSpeciesExcluded = interSpeciesExcluded;
        this.selfInteractionsExcluded = selfInteractionsExcluded;
        this.htpThreshold = htpThreshold;
        this.excludedEvidenceCodes = excludedEvidenceCodes;
        this.includeEvidence = includeEvidence;
        this.includedGenes = includedGenes;
        this.orfNamesSelected = orfNamesSelected;
    	this.officialSymbolsSelected = officialSymbolsSelected;
    	this.aliasesSelected = aliasesSelected;
    	this.excludeProteins = excludeProteins;
    	this.includeInteractors = includeInteractors;
    	this.includeInteractorInteractions = includeInteractorInteractions;
		this.paperList = paperList;
		this.excludePapers = excludePapers;
		this.taxId = taxId;
		this.editable = false;
		this.sourceDatabaseList = sourceDatabaseList;
		this.sourceDatabaseIdList = sourceDatabaseIdList;
		this.identifierTypeList = identifierTypeList;
	    this.taxIdList = taxIdList;
	    this.goList = goList;
	    this.pfamList = pfamList;
	    this.tagList = tagList;
	    this.notInTagList = notInTagList;
	    this.interactionType = interactionType;
    	this.throughputTag = throughputTag;
    }
    
    /**
     * Each collection is cloned, a shallow copy that is enough because the elements are immutable
     * Strings, so edits to either object's lists do not reach the other. The casts are unchecked
     * because clone returns Object, and a null collection in fa throws NullPointerException here.
     */
    public FilterAttributes(FilterAttributes fa)
    {
        this.id = fa.getId();
        this.interSpeciesExcluded = fa.isInterSpeciesExcluded();
        this.selfInteractionsExcluded = fa.isSelfInteractionsExcluded();
        this.htpThreshold = fa.getHtpThreshold();
        this.excludedEvidenceCodes = (ArrayList<String>) fa.getExcludedEvidenceCodes().clone();
        this.includeEvidence = fa.isIncludeEvidence();
        this.includedGenes = (ArrayList<String>) fa.getIncludedGenes().clone();
        this.orfNamesSelected = fa.isOrfNamesSelected();
        this.officialSymbolsSelected = fa.isOfficialSymbolsSelected();
        this.aliasesSelected = fa.isAliasesSelected();
        this.excludeProteins = fa.isExcludeProteins();
        this.includeInteractors = fa.isIncludeInteractors();
        this.includeInteractorInteractions = fa.isIncludeInteractorInteractions();
        this.paperList = (ArrayList<String>) fa.getPaperList().clone();
        this.excludePapers = fa.isExcludePapers();
        this.taxId = fa.getTaxId();
        this.editable = fa.isEditable();
        this.sourceDatabaseList = (HashSet<String>) fa.getSourceDatabaseList().clone();
        this.sourceDatabaseIdList = (ArrayList<String>) fa.getSourceDatabaseIdList().clone();
        this.identifierTypeList = (ArrayList<String>) fa.getIdentifierTypeList().clone();
        this.taxIdList = (ArrayList<String>) fa.getTaxIdList().clone();
        this.goList = (ArrayList<String>) fa.getGoList().clone();
        this.pfamList = (ArrayList<String>) fa.getPfamList().clone();
        this.tagList = (ArrayList<String>) fa.getTagList().clone();
        this.notInTagList = fa.isNotInTagList();
        this.interactionType = fa.getInteractionType();
    	this.throughputTag = fa.getThroughputTag();
    }
    
    /**
     * @return the throughputTag
     */
    public String getThroughputTag() 
    {
    	return throughputTag;
    }

    /**
     * @param throughputTag the throughputTag to set
     */
    public void setThroughputTag(String throughputTag) 
    {
    	this.throughputTag = throughputTag;
    }
    
	/**
	 * @return the id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id)
	{
		this.id = id;
	}

    /**
     * @return the interactionType
     */
    public String getInteractionType() {
        return interactionType;
    }
    
    /**
     * @param interactionType the interactionType to set
     */
    public void setInteractionType(String interactionType) {
        this.interactionType = interactionType;
    }
    
    /**
     * @return the taxId
     */
    public String getTaxId() {
        return taxId;
    }
    
    /**
     * @return the includeEvidence
     */
    public boolean isIncludeEvidence() {
        return includeEvidence;
    }
    
    /**
     * @param includeEvidence the includeEvidence to set
     */
    public void setIncludeEvidence(boolean includeEvidence) {
        this.includeEvidence = includeEvidence;
    }
    
    /**
     * @param taxId the taxId to set
     */
    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
    
	public int getHtpThreshold()
	{
		return htpThreshold;
	}

	public void setHtpThreshold(int htpThreshold)
	{
		this.htpThreshold = htpThreshold;
	}

	public boolean isInterSpeciesExcluded()
	{
		return interSpeciesExcluded;
	}

	public void setInterSpeciesExcluded(boolean interSpeciesExcluded)
	{
		this.interSpeciesExcluded = interSpeciesExcluded;
	}

	public boolean isSelfInteractionsExcluded()
	{
		return selfInteractionsExcluded;
	}

	public void setSelfInteractionsExcluded(boolean selfInteractionsExcluded)
	{
		this.selfInteractionsExcluded = selfInteractionsExcluded;
	}
	
	public boolean isAliasesSelected()
	{
		return aliasesSelected;
	}

	public void setAliasesSelected(boolean aliasesSelected)
	{
		this.aliasesSelected = aliasesSelected;
	}

	/**
	 * @param excludedEvidenceCodes the excludedEvidenceCodes to set
	 */
	public void setExcludedEvidenceCodes(ArrayList<String> excludedEvidenceCodes)
	{
		this.excludedEvidenceCodes = excludedEvidenceCodes;
	}

	/**
	 * @return the excludedEvidenceCodes
	 */
	public ArrayList<String> getExcludedEvidenceCodes()
	{
		return excludedEvidenceCodes;
	}

	/**
	 * @return the includedGenes
	 */
	public ArrayList<String> getIncludedGenes()
	{
		return includedGenes;
	}
	
	public ArrayList<String> getPaperList()
	{
		return paperList;
	}

	/**
	 * @param includedGenes the includedGenes to set
	 */
	public void setIncludedGenes(ArrayList<String> includedGenes)
	{
		this.includedGenes = includedGenes;
	}

	/**
	 * @return the officialSymbolsSelected
	 */
	public boolean isOfficialSymbolsSelected()
	{
		return officialSymbolsSelected;
	}

	/**
	 * @param officialSymbolsSelected the officialSymbolsSelected to set
	 */
	public void setOfficialSymbolsSelected(boolean officialSymbolsSelected)
	{
		this.officialSymbolsSelected = officialSymbolsSelected;
	}

	/**
	 * @return the orfNamesSelected
	 */
	public boolean isOrfNamesSelected()
	{
		return orfNamesSelected;
	}

	/**
	 * @param orfNamesSelected the orfNamesSelected to set
	 */
	public void setOrfNamesSelected(boolean orfNamesSelected)
	{
		this.orfNamesSelected = orfNamesSelected;
	}
    
    /**
     * Adds to the excluded-codes list, the same list hasEvidence searches; duplicates are kept,
     * since it is an ArrayList.
     */
    public void addEvidence(String evidence)
    {
    	excludedEvidenceCodes.add(evidence);
    }

    /**
     * Matches with String.equals, so the test is exact and case-sensitive; the same holds for the
     * other has methods below.
     */
    public boolean hasEvidence(String evidence)
    {
    	return excludedEvidenceCodes.contains(evidence);
    }

    public boolean hasTaxId(String taxId)
    {
    	return taxIdList.contains(taxId);
    }

    public boolean hasGo(String go)
    {
    	return goList.contains(go);
    }

    public boolean hasPfam(String pfam)
    {
    	return pfamList.contains(pfam);
    }

    public boolean hasTag(String tag)
    {
    	return tagList.contains(tag);
    }

    public boolean hasPaper(String paper)
    {
    	return paperList.contains(paper);
    }

    public boolean hasGene(String gene)
    {
    	return includedGenes.contains(gene);
    }

    public boolean hasIdentifierType(String idType)
    {
    	return identifierTypeList.contains(idType);
    }

    public boolean isExcludeProteins()
    {
        return excludeProteins;
    }

    public void setExcludeProteins(boolean excludeProteins)
    {
        this.excludeProteins = excludeProteins;
    }

	public boolean isIncludeInteractors()
	{
		return includeInteractors;
	}

	public boolean isIncludeInteractorInteractions()
	{
		return includeInteractorInteractions;
	}

	public void setIncludeInteractorInteractions(boolean includeInteractorInteractions)
	{
		this.includeInteractorInteractions = includeInteractorInteractions;
	}

	public void setIncludeInteractors(boolean includeInteractors)
	{
		this.includeInteractors = includeInteractors;
	}

	public boolean isExcludePapers()
	{
		return excludePapers;
	}

	public void setExcludePapers(boolean excludePapers)
	{
		this.excludePapers = excludePapers;
	}

	public void setPaperList(ArrayList<String> paperList)
	{
		this.paperList = paperList;
	}

	public boolean isEditable()
	{
		return editable;
	}

	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	public ArrayList<String> getSourceDatabaseIdList()
	{
		return sourceDatabaseIdList;
	}

	public void setSourceDatabaseIdList(ArrayList<String> sourceDatabaseIdList)
	{
		this.sourceDatabaseIdList = sourceDatabaseIdList;
	}

	public HashSet<String> getSourceDatabaseList()
	{
		return sourceDatabaseList;
	}

	public void setSourceDatabaseList(HashSet<String> sourceDatabaseList)
	{
		this.sourceDatabaseList = sourceDatabaseList;
	}

	public ArrayList<String> getTagList()
	{
		return tagList;
	}

	public void setTagList(ArrayList<String> tagList)
	{
		this.tagList = tagList;
	}

	public void addTag(String tag)
	{
		tagList.add(tag);
	}

	public void addTaxId(String taxId)
	{
		taxIdList.add(taxId);
	}

	public void addGo(String go)
	{
		goList.add(go);
	}

	public void addPfam(String pfam)
	{
		pfamList.add(pfam);
	}

	/**
	 * Goes into the HashSet, so a name already present is not added again; removeAllSourceDbs
	 * empties it.
	 */
	public void addSourceDatabase(String db)
	{
		sourceDatabaseList.add(db);
	}

	public void addIdentifierType(String type)
	{
		identifierTypeList.add(type);
	}
	
	/**
	 * Removes from the last index down so no element shifts before its turn; the list ends empty,
	 * the same result as clear().
	 */
	public void removeAllGenes()
	{
		for (int i = includedGenes.size() - 1; i >= 0; i--)
		{
			includedGenes.remove(i);
		}
	}
	
	public void addGene(String gene)
	{
		includedGenes.add(gene);
	}

	/**
	 * Same last-to-first removal as removeAllGenes, ending with an empty list.
	 */
	public void removeAllSourceDatabaseIds()
	{
		for (int i = sourceDatabaseIdList.size() - 1; i >= 0; i--)
		{
			sourceDatabaseIdList.remove(i);
		}
	}
	
	public void addSourceDatabaseId(String id)
	{
		sourceDatabaseIdList.add(id);
	}

	public ArrayList<String> getIdentifierTypeList()
	{
		return identifierTypeList;
	}

	public void setIdentifierTypeList(ArrayList<String> identifierTypeList)
	{
		this.identifierTypeList = identifierTypeList;
	}

	public ArrayList<String> getGoList()
	{
		return goList;
	}

	public void setGoList(ArrayList<String> goList)
	{
		this.goList = goList;
	}

	public ArrayList<String> getPfamList()
	{
		return pfamList;
	}

	public void setPfamList(ArrayList<String> pfamList)
	{
		this.pfamList = pfamList;
	}

	public ArrayList<String> getTaxIdList()
	{
		return taxIdList;
	}

	public void setTaxIdList(ArrayList<String> taxIdList)
	{
		this.taxIdList = taxIdList;
	}

	/**
	 * Empties the list in place, so a caller holding the list from getIdentifierTypeList sees it
	 * empty too.
	 */
	public void removeAllIdentifierTypes()
	{
		identifierTypeList.clear();
	}

	public void removeAllSourceDbs()
	{
		sourceDatabaseList.clear();
	}

	/**
	 * @return the notInTagList
	 */
	public boolean isNotInTagList()
	{
		return notInTagList;
	}

	/**
	 * @param notInTagList the notInTagList to set
	 */
	public void setNotInTagList(boolean notInTagList)
	{
		this.notInTagList = notInTagList;
	}

	/**
	 * One key=value pair per line, the save format with newlines in place of tabs;
	 * setFieldsFromSaveString splits only on tabs, so this form does not read back through it.
	 */
	public String toString()
    {
		return getFaString("\n");
    }

	/**
	 * Tab-separated form read back by setFieldsFromSaveString. For the read to give the same
	 * values, no value may contain a tab and no list entry may contain '|'.
	 */
	public String getSaveString()
    {
		return getFaString("\t");
    }

	/**
	 * Writes every field, id and editable included, in a fixed order with sep between pairs and
	 * none after the last. Booleans print as true or false and htpThreshold as a decimal, so with
	 * the defaults and a tab sep the string begins "id=", tab, "intertaxIdExcluded=false", tab,
	 * "selfInteractionsExcluded=false", tab, "htpThreshold=2147483647".
	 */
	public String getFaString(String sep)
	{
		StringBuilder faString = new StringBuilder();
		
    	faString.append("id=").append(id).append(sep);
    	// The key is intertaxIdExcluded, not the field name; setFieldsFromSaveString matches this
    	// same key, so the two must change together.
    	faString.append("intertaxIdExcluded=").append(interSpeciesExcluded).append(sep);
    	faString.append("selfInteractionsExcluded=").append(selfInteractionsExcluded).append(sep);
    	faString.append("htpThreshold=").append(htpThreshold).append(sep);
    	// Each list is passed to GallazaUtilities.join with "|", the separator
    	// setFieldsFromSaveString splits on.
    	faString.append("excludedEvidenceCodes=").append(GallazaUtilities.join(excludedEvidenceCodes, "|")).append(sep);
    	faString.append("includeEvidence=").append(includeEvidence).append(sep);
    	faString.append("includedGenes=").append(GallazaUtilities.join(includedGenes, "|")).append(sep);
    	faString.append("orfNamesSelected=").append(orfNamesSelected).append(sep);
    	faString.append("officialSymbolsSelected=").append(officialSymbolsSelected).append(sep);
    	faString.append("aliasesSelected=").append(aliasesSelected).append(sep);
    	faString.append("excludeProteins=").append(excludeProteins).append(sep);
       	faString.append("includeInteractors=").append(includeInteractors).append(sep);
       	faString.append("includeInteractorInteractions=").append(includeInteractorInteractions).append(sep);
       	faString.append("paperList=").append(GallazaUtilities.join(paperList, "|")).append(sep);
		faString.append("excludePapers=").append(excludePapers).append(sep);
       	faString.append("taxId=").append(taxId).append(sep);
		// Joined from a HashSet, so entries appear in the set's iteration order.
		faString.append("sourceDatabaseList=").append(GallazaUtilities.join(sourceDatabaseList, "|")).append(sep);
		faString.append("sourceDatabaseIdList=").append(GallazaUtilities.join(sourceDatabaseIdList, "|")).append(sep);
		faString.append("identifierTypeList=").append(GallazaUtilities.join(identifierTypeList, "|")).append(sep);
		faString.append("editable=").append(editable).append(sep);
		faString.append("taxIdList=").append(GallazaUtilities.join(taxIdList, "|")).append(sep);
	    faString.append("goList=").append(GallazaUtilities.join(goList, "|")).append(sep);
	    faString.append("pfamList=").append(GallazaUtilities.join(pfamList, "|")).append(sep);
	    faString.append("tagList=").append(GallazaUtilities.join(tagList, "|")).append(sep);
	    faString.append("notInTagList=").append(notInTagList).append(sep);
	    faString.append("interactionType=").append(interactionType).append(sep);
    	faString.append("throughputTag=").append(throughputTag);

    	return faString.toString();
    }
    
    /**
     * field format is FieldName=fieldString; fields seperated by tabs
     */
    public void setFieldsFromSaveString(String saveString)
    {
        // String.split drops trailing empty pieces and parts with no '=' are skipped, so blank or
        // stray parts have no effect. Keys that are absent or unknown leave their fields as they
        // were, so a short save string changes only the fields it names.
        List<String> attributeList = Arrays.asList(saveString.split("\t"));
        for (String attribute : attributeList)
        {
			if (attribute.contains("="))
			{
				String fieldString;
				String valueString;
				int index;
				
				// Splits at the first '=', so later '=' signs stay in the value: "id=a=b" sets id
				// to "a=b".
				index = attribute.indexOf('=');
				fieldString = attribute.substring(0, index);
				valueString = attribute.substring(index + 1, attribute.length());
				if (fieldString.equals("id"))
				{
					id = valueString;
				}
				else if (fieldString.equals("intertaxIdExcluded"))
				{
					interSpeciesExcluded = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("selfInteractionsExcluded"))
				{
					selfInteractionsExcluded = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("htpThreshold"))
				{
					// A non-numeric value throws NumberFormatException; fields read before this
					// one stay changed and the rest are not read.
					htpThreshold = Integer.parseInt(valueString);
				}
				else if (fieldString.equals("excludedEvidenceCodes"))
				{
					// The pattern is escaped because split takes a regex in which a bare '|'
					// matches the empty string everywhere; "a|b" gives [a, b]. An empty value
					// splits into one empty string, so the list holds one element when
					// removeEmptyStringList receives it. A new list replaces the old one, so a
					// reference taken earlier from the getter no longer tracks this object.
					excludedEvidenceCodes = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(excludedEvidenceCodes);
				}
				else if (fieldString.equals("includeEvidence"))
				{
					includeEvidence = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("includedGenes"))
				{
					includedGenes = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(includedGenes);
				}
				else if (fieldString.equals("orfNamesSelected"))
				{
					orfNamesSelected = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("officialSymbolsSelected"))
				{
					officialSymbolsSelected = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("aliasesSelected"))
				{
					aliasesSelected = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("excludeProteins"))
				{
					excludeProteins = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("includeInteractors"))
				{
					includeInteractors = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("includeInteractorInteractions"))
				{
					includeInteractorInteractions = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("paperList"))
				{
					paperList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(paperList);
				}
				else if (fieldString.equals("excludePapers"))
				{
					excludePapers = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("taxId"))
				{
					taxId = valueString;
				}
				else if (fieldString.equals("editable"))
				{
					editable = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("sourceDatabaseList"))
				{
					// The set is replaced outright, so the constructor's default entry stays only
					// if the saved value names it, and repeated names collapse to one.
					sourceDatabaseList = new HashSet<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(sourceDatabaseList);
				}
				else if (fieldString.equals("sourceDatabaseIdList"))
				{
					sourceDatabaseIdList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(sourceDatabaseIdList);
				}
				else if (fieldString.equals("identifierTypeList"))
				{
					identifierTypeList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(identifierTypeList);
				}
				else if (fieldString.equals("taxIdList"))
				{
					taxIdList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(taxIdList);
				}
				else if (fieldString.equals("goList"))
				{
					goList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(goList);
				}
				else if (fieldString.equals("pfamList"))
				{
					pfamList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(pfamList);
				}
				else if (fieldString.equals("tagList"))
				{
					tagList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
					GallazaUtilities.removeEmptyStringList(tagList);
				}
				else if (fieldString.equals("notInTagList"))
				{
					notInTagList = Boolean.parseBoolean(valueString);
				}
				else if (fieldString.equals("interactionType"))
				{
					interactionType = valueString;
				}
				else if (fieldString.equals("throughputTag"))
				{
					throughputTag = valueString;
				}
			}
        }
    }
    
    /**
     * Builds a query string starting with '?' and joined by '&'. Several keys differ from the save
     * string: excludedEvidenceCodes goes out as evidenceList, includedGenes as geneList, the three
     * name flags as searchIds, searchNames and searchSynonyms, excludeProteins as excludeGenes,
     * the paper fields as pubmedList and excludePubmeds, and identifierTypeList as
     * additionalIdentifierTypes. id and editable are not sent.
     */
    public String getWSParams()
    {
    	String appendStr = "";

    	appendStr += "?";
    	appendStr += "interSpeciesExcluded=" + Boolean.toString(interSpeciesExcluded);
		appendStr += "&";
    	appendStr += "selfInteractionsExcluded=" + Boolean.toString(selfInteractionsExcluded);
		appendStr += "&";
    	appendStr += "htpThreshold=" + Integer.toString(htpThreshold);
    	appendStr += "&";
    	appendStr += "evidenceList=" + GallazaUtilities.join(excludedEvidenceCodes, "|"); 
    	appendStr += "&";
    	appendStr += "includeEvidence=" + Boolean.toString(includeEvidence);
    	appendStr += "&";
    	appendStr += "geneList=" + GallazaUtilities.join(includedGenes, "|"); 
    	appendStr += "&";
    	appendStr += "searchIds=" + Boolean.toString(orfNamesSelected);
    	appendStr += "&";
    	appendStr += "searchNames=" + Boolean.toString(officialSymbolsSelected);
    	appendStr += "&";
    	appendStr += "searchSynonyms=" + Boolean.toString(aliasesSelected);
    	appendStr += "&";
    	appendStr += "excludeGenes=" + Boolean.toString(excludeProteins);
    	appendStr += "&";
       	appendStr += "includeInteractors=" + Boolean.toString(includeInteractors);
       	appendStr += "&";
       	appendStr += "includeInteractorInteractions=" + Boolean.toString(includeInteractorInteractions);
    	appendStr += "&";
    	appendStr += "pubmedList=" + GallazaUtilities.join(paperList, "|"); 
    	appendStr += "&";
		appendStr += "excludePubmeds=" + Boolean.toString(excludePapers);
    	appendStr += "&";
       	appendStr += "taxId=" + taxId;
    	appendStr += "&";
		appendStr += "sourceDatabaseList=" + GallazaUtilities.join(sourceDatabaseList, "|");
    	appendStr += "&";
		appendStr += "sourceDatabaseIdList=" + GallazaUtilities.join(sourceDatabaseIdList, "|");
    	appendStr += "&";
		appendStr += "additionalIdentifierTypes=" + GallazaUtilities.join(identifierTypeList, "|");
    	appendStr += "&";
		appendStr += "taxIdList=" + GallazaUtilities.join(taxIdList, "|");
    	appendStr += "&";
	    appendStr += "goList=" + GallazaUtilities.join(goList, "|");
    	appendStr += "&";
	    appendStr += "pfamList=" + GallazaUtilities.join(pfamList, "|");
    	appendStr += "&";
	    appendStr += "tagList=" + GallazaUtilities.join(tagList, "|");
    	appendStr += "&";
	    appendStr += "notInTagList=" + Boolean.toString(notInTagList);
    	appendStr += "&";
		appendStr += "interactionType=" + interactionType;
    	appendStr += "&";
    	appendStr += "throughputTag=" + throughputTag;

    	// Only spaces are encoded, as %20, so a value "a b" goes out as "a%20b"; other characters,
    	// such as '&', '=' and '|', pass through as they are.
    	appendStr = appendStr.replaceAll(" ", "%20");
    	
    	return appendStr;
    }

    /**
     * Runs the same first-'=' split used by setFieldsFromSaveString on a fixed string: for
     * "here=wego" the index is 4, so it prints "here" and then "wego".
     */
    public static void main(String[] args)
    {
    	String attribute = "here=wego";
    	String fieldString;
    	String valueString;
    	int index;
		if (attribute.contains("="))
		{
			index = attribute.indexOf('=');
			fieldString = attribute.substring(0, index);
			valueString = attribute.substring(index + 1, attribute.length());
			System.out.println(fieldString);
			System.out.println(valueString);
		}
    }
	
	/**
	 * Takes a FilterAttributes rather than an Object, so it overloads Object.equals instead of
	 * overriding it; collection lookups and callers holding an Object reference still compare by
	 * identity. It compares every field except id and editable, keeps checking after a mismatch,
	 * and throws NullPointerException for a null fa or a null taxId, interactionType or
	 * throughputTag.
	 */
	public boolean equals(FilterAttributes fa)
	{
		boolean equal = true;
		
		if (interSpeciesExcluded != fa.interSpeciesExcluded)
		{
			equal = false;
		}
		
		if (selfInteractionsExcluded != fa.selfInteractionsExcluded)
		{
			equal = false;
		}
		
		if (htpThreshold != fa.htpThreshold)
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(excludedEvidenceCodes, fa.excludedEvidenceCodes))
		{
			equal = false;
		}
		
		if (includeEvidence != fa.includeEvidence)
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(includedGenes, fa.includedGenes))
		{
			equal = false;
		}
		
		if (orfNamesSelected != fa.orfNamesSelected)
		{
			equal = false;
		}
		
		if (officialSymbolsSelected != fa.officialSymbolsSelected)
		{
			equal = false;
		}
		
		if (aliasesSelected != fa.aliasesSelected)
		{
			equal = false;
		}
		
		if (excludeProteins != fa.excludeProteins)
		{
			equal = false;
		}
		
		if (includeInteractors != fa.includeInteractors)
		{
			equal = false;
		}
		
		if (includeInteractorInteractions != fa.includeInteractorInteractions)
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(paperList, fa.paperList))
		{
			equal = false;
		}
		
		if (excludePapers != fa.excludePapers)
		{
			equal = false;
		}
		
		if (!taxId.equals(fa.taxId))
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(sourceDatabaseList, fa.sourceDatabaseList))
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(sourceDatabaseIdList, fa.sourceDatabaseIdList))
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(identifierTypeList, fa.identifierTypeList))
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(taxIdList, fa.taxIdList))
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(goList, fa.goList))
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(pfamList, fa.pfamList))
		{
			equal = false;
		}
		
		if (!GallazaUtilities.stringListsEqual(tagList, fa.tagList))
		{
			equal = false;
		}
		
		if (notInTagList != fa.notInTagList)
		{
			equal = false;
		}
		
		if (!interactionType.equals(fa.interactionType))
		{
			equal = false;
		}
		
    	if (!throughputTag.equals(fa.throughputTag))
    	{
    		equal = false;
    	}
		
		return equal;
	}
	
	/**
	 * Raw Comparator: an argument that is not a FilterAttributes throws ClassCastException, and a
	 * null id throws NullPointerException.
	 */
	public static class IdComparator implements Comparator
	{
		@Override
		public int compare(Object fa1, Object fa2)
		{
			String faId1 = ((FilterAttributes) fa1).getId();
			String faId2 = ((FilterAttributes) fa2).getId();
			// Upper-cases both ids so the order ignores case: "abc" against "ABD" compares "ABC"
			// with "ABD" and returns a negative number, and "abc" against "ABC" returns 0.
			return faId1.toUpperCase().compareTo(faId2.toUpperCase());
		}
	}

	/**
	 * Returns the id unchanged, so the label shown for a filter and its IdComparator sort key are
	 * the same string.
	 */
	public String getDisplayTerm()
	{
		return id;
	}
}
