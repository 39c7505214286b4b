/*
 * Holds one set of filter settings (flags, a threshold, a tax id, type strings and several string
 * lists) and converts them to and from text. getFaString writes every field as key=value pairs
 * separated by a chosen separator: a tab for getSaveString and a newline for toString. List
 * members are joined with '|'. setFieldsFromSaveString parses the tab form back, so the two must
 * keep the same keys. getWSParams renders the same settings as a query string with its own key
 * names, while equals and IdComparator compare instances by their settings and by id. Getters hand
 * out the live collections and setters store the caller's, so only the copy constructor yields
 * independent collections.
 */
package org.gallaza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.gallaza.utils.StringUtils;

/**
 * Simple Java Bean class that represents a set of filter attributes
 */
public class FilterAttributes implements Saveable, Serializable, GallazaModel {

    /**
     * Serves as the display term and as the sort key of IdComparator; it is left out of
     * getWSParams and of equals.
     */
    private String id;
    /**
     * Written and read under the key "intertaxIdExcluded" in the save string, but sent as
     * "interSpeciesExcluded" by getWSParams.
     */
    private boolean interSpeciesExcluded;
    private boolean selfInteractionsExcluded;
    /**
     * Defaults to MAX_INTS_PER_PAPER; it is saved as a decimal and parsed back with
     * Integer.parseInt.
     */
    private int htpThreshold;
    /**
     * addEvidence and hasEvidence work on this list; getWSParams sends it under the key
     * evidenceList.
     */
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
    /**
     * A single tax id kept apart from taxIdList; both are saved and sent. equals treats "" and
     * "all" specially, as traced there.
     */
    private String taxId;
    /**
     * True from the no-argument constructor, false from the full constructor, and copied by the
     * copy constructor. It is kept in the save string, but getWSParams does not send it and equals
     * does not compare it.
     */
    private boolean editable;
    /**
     * Being a set, it ignores a repeated name in addSourceDatabase, and the order of its joined
     * output in getFaString and getWSParams is not fixed.
     */
    private HashSet<String> sourceDatabaseList;
    private ArrayList<String> sourceDatabaseIdList;
    private ArrayList<String> identifierTypeList;

    /**
     * Not final, so reassigning it changes the threshold given to objects built afterwards by the
     * no-argument constructor; objects already built keep their value.
     */
    public static int MAX_INTS_PER_PAPER = Integer.MAX_VALUE;

    private ArrayList<String> taxIdList;
    private ArrayList<String> goList;
    private ArrayList<String> pfamList;
    private ArrayList<String> tagList;
    private boolean notInTagList;
    /**
     * Both string settings default to "all" and "any" and pass through the save string and the
     * query string unchanged.
     */
    private String interactionType;
    private String throughputTag;

    /**
     * Sets the defaults: no exclusions, the threshold at MAX_INTS_PER_PAPER, taxId "All", only
     * "GallaZa" as a source database, and includeInteractorInteractions on. Unlike the full
     * constructor, this leaves the object editable.
     */
    public FilterAttributes() {
        this.id = "";
        this.interSpeciesExcluded = false;
        this.selfInteractionsExcluded = false;
        this.htpThreshold = FilterAttributes.MAX_INTS_PER_PAPER;
        this.excludedEvidenceCodes = new ArrayList<String>();
        this.includeEvidence = false;
        this.includedGenes = new ArrayList<String>();
        this.orfNamesSelected = false;
        this.officialSymbolsSelected = false;
        this.aliasesSelected = false;
        this.excludeProteins = false;
        this.includeInteractors = false;
        this.includeInteractorInteractions = true;
        this.paperList = new ArrayList<String>();
        this.excludePapers = false;
        this.taxId = "All";
        this.editable = true;
        // Wrapping the Arrays.asList view in a HashSet gives a growable set, which
        // addSourceDatabase and removeAllSourceDbs can then modify.
        this.sourceDatabaseList = new HashSet<String>(Arrays.asList(new String[] { "GallaZa" }));
        this.sourceDatabaseIdList = new ArrayList<String>();
        this.identifierTypeList = new ArrayList<String>();
        this.taxIdList = new ArrayList<String>();
        this.goList = new ArrayList<String>();
        this.pfamList = new ArrayList<String>();
        this.tagList = new ArrayList<String>();
        this.notInTagList = false;
        this.interactionType = "all";
        this.throughputTag = "any";
    }

    /**
     * Stores every collection argument by reference, so later changes the caller makes to those
     * lists or that set show up here. No argument is checked for null, and editable is always set
     * to false.
     */
    public FilterAttributes(String id, boolean interSpeciesExcluded,
            boolean selfInteractionsExcluded, int htpThreshold,
            ArrayList<String> excludedEvidenceCodes, boolean includeEvidence,
            ArrayList<String> includedGenes, boolean orfNamesSelected,
            boolean officialSymbolsSelected, boolean aliasesSelected,
            boolean excludeProteins, boolean includeInteractors,
            boolean includeInteractorInteractions, ArrayList<String> paperList,
            boolean excludePapers, String taxId, HashSet<String> sourceDatabaseList,
            ArrayList<String> sourceDatabaseIdList, ArrayList<String> identifierTypeList,
            ArrayList<String> taxIdList, ArrayList<String> goList, ArrayList<String> pfamList,
            ArrayList<String> tagList, boolean notInTagList, String interactionType, String throughputTag) {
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
     * Clones each collection, so adds and removes on the copy do not touch fa. The String elements
     * are shared, which cannot matter because Strings cannot change. fa and every one of its
     * collections must be non-null, because clone is called on each. editable is copied rather
     * than reset.
     */
    public FilterAttributes(FilterAttributes fa) {
        this.id = fa.getId();
        this.interSpeciesExcluded = fa.isInterSpeciesExcluded();
        this.selfInteractionsExcluded = fa.isSelfInteractionsExcluded();
        this.htpThreshold = fa.getHtpThreshold();
        // clone returns Object, hence the unchecked cast; the clone is shallow.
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
        // Cloning the HashSet keeps set behaviour, so the copy still ignores duplicate names.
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
    public String getThroughputTag() {
        return throughputTag;
    }

    /**
     * @param throughputTag the throughputTag to set
     */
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

    public void setIncludeEvidence(boolean includeEvidence) {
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

    /**
     * @return the interSpeciesExcluded
     */
    public boolean isInterSpeciesExcluded() {
        return interSpeciesExcluded;
    }

    /**
     * @param interSpeciesExcluded
     *            the interSpeciesExcluded to set
     */
    public void setInterSpeciesExcluded(boolean interSpeciesExcluded) {
        this.interSpeciesExcluded = interSpeciesExcluded;
    }

    /**
     * @return the selfInteractionsExcluded
     */
    public boolean isSelfInteractionsExcluded() {
        return selfInteractionsExcluded;
    }

    /**
     * @param selfInteractionsExcluded
     *            the selfInteractionsExcluded to set
     */
    public void setSelfInteractionsExcluded(boolean selfInteractionsExcluded) {
        this.selfInteractionsExcluded = selfInteractionsExcluded;
    }

    public boolean isAliasesSelected() {
        return this.aliasesSelected;
    }

    public void setAliasesSelected(boolean aliasesSelected) {
        this.aliasesSelected = aliasesSelected;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes reach this
     * object.
     */
    public void setExcludedEvidenceCodes(ArrayList<String> excludedEvidenceCodes) {
        this.excludedEvidenceCodes = excludedEvidenceCodes;
    }

    /**
     * Returns the live list, so a caller adding to it changes this object; the same holds for
     * every collection getter here.
     */
    public ArrayList<String> getExcludedEvidenceCodes() {
        return this.excludedEvidenceCodes;
    }

    public ArrayList<String> getIncludedGenes() {
        return this.includedGenes;
    }

    public ArrayList<String> getPaperList() {
        return this.paperList;
    }

    /**
     * @param includedGenes
     *            the includedGenes to set
     */
    public void setIncludedGenes(ArrayList<String> includedGenes) {
        this.includedGenes = includedGenes;
    }

    /**
     * @return the officialSymbolsSelected
     */
    public boolean isOfficialSymbolsSelected() {
        return officialSymbolsSelected;
    }

    /**
     * @param officialSymbolsSelected
     *            the officialSymbolsSelected to set
     */
    public void setOfficialSymbolsSelected(boolean officialSymbolsSelected) {
        this.officialSymbolsSelected = officialSymbolsSelected;
    }

    /**
     * @return the orfNamesSelected
     */
    public boolean isOrfNamesSelected() {
        return orfNamesSelected;
    }

    /**
     * @param orfNamesSelected
     *            the orfNamesSelected to set
     */
    public void setOrfNamesSelected(boolean orfNamesSelected) {
        this.orfNamesSelected = orfNamesSelected;
    }

    /**
     * Appends without a duplicate check, so a repeated code is stored twice and written twice in
     * the save string.
     */
    public void addEvidence(String evidence) {
        this.excludedEvidenceCodes.add(evidence);
    }

    /**
     * Uses ArrayList.contains, which compares with String.equals, so the match is case-sensitive
     * and linear in the list size; the other has methods check their own lists the same way.
     */
    public boolean hasEvidence(String evidence) {
        return this.excludedEvidenceCodes.contains(evidence);
    }

    public boolean hasTaxId(String taxId) {
        return this.taxIdList.contains(taxId);
    }

    public boolean hasGo(String go) {
        return this.goList.contains(go);
    }

    public boolean hasPfam(String pfam) {
        return this.pfamList.contains(pfam);
    }

    public boolean hasTag(String tag) {
        return this.tagList.contains(tag);
    }

    public boolean hasPaper(String paper) {
        return this.paperList.contains(paper);
    }

    public boolean hasGene(String gene) {
        return this.includedGenes.contains(gene);
    }

    public boolean hasIdentifierType(String idType) {
        return this.identifierTypeList.contains(idType);
    }

    /**
     * @return the excludeProteins
     */
    public boolean isExcludeProteins() {
        return excludeProteins;
    }

    /**
     * @param excludeProteins
     *            the excludeProteins to set
     */
    public void setExcludeProteins(boolean excludeProteins) {
        this.excludeProteins = excludeProteins;
    }

    public boolean isIncludeInteractors() {
        return this.includeInteractors;
    }

    public boolean isIncludeInteractorInteractions() {
        return this.includeInteractorInteractions;
    }

    public void setIncludeInteractorInteractions(boolean includeInteractorInteractions) {
        this.includeInteractorInteractions = includeInteractorInteractions;
    }

    public void setIncludeInteractors(boolean includeInteractors) {
        this.includeInteractors = includeInteractors;
    }

    /**
     * @return the excludePapers
     */
    public boolean isExcludePapers() {
        return excludePapers;
    }

    /**
     * @param excludePapers
     *            the excludePapers to set
     */
    public void setExcludePapers(boolean excludePapers) {
        this.excludePapers = excludePapers;
    }

    /**
     * @param paperList
     *            the paperList to set
     */
    public void setPaperList(ArrayList<String> paperList) {
        this.paperList = paperList;
    }

    /**
     * @return the editable
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * @param editable
     *            the editable to set
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * @return the sourceDatabaseIdList
     */
    public ArrayList<String> getSourceDatabaseIdList() {
        return sourceDatabaseIdList;
    }

    /**
     * @param sourceDatabaseIdList
     *            the sourceDatabaseIdList to set
     */
    public void setSourceDatabaseIdList(ArrayList<String> sourceDatabaseIdList) {
        this.sourceDatabaseIdList = sourceDatabaseIdList;
    }

    /**
     * @return the sourceDatabaseList
     */
    public HashSet<String> getSourceDatabaseList() {
        return sourceDatabaseList;
    }

    /**
     * @param sourceDatabaseList
     *            the sourceDatabaseList to set
     */
    public void setSourceDatabaseList(HashSet<String> sourceDatabaseList) {
        this.sourceDatabaseList = sourceDatabaseList;
    }

    /**
     * @return the tagList
     */
    public ArrayList<String> getTagList() {
        return tagList;
    }

    /**
     * @param tagList
     *            the tagList to set
     */
    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
    }

    public void addTag(String tag) {
        this.tagList.add(tag);
    }

    public void addTaxId(String taxId) {
        this.taxIdList.add(taxId);
    }

    public void addGo(String go) {
        this.goList.add(go);
    }

    public void addPfam(String pfam) {
        this.pfamList.add(pfam);
    }

    /**
     * HashSet.add leaves the set unchanged when the name is already present.
     */
    public void addSourceDatabase(String db) {
        this.sourceDatabaseList.add(db);
    }

    public void addIdentifierType(String type) {
        this.identifierTypeList.add(type);
    }

    public void removeAllGenes() {
        // Removing from the last index downwards avoids shifting the remaining elements. The list
        // object itself is kept and emptied, so a reference obtained earlier from getIncludedGenes
        // also becomes empty.
        for (int i = this.includedGenes.size() - 1; i >= 0; i--) {
            this.includedGenes.remove(i);
        }
    }

    public void addGene(String gene) {
        this.includedGenes.add(gene);
    }

    public void removeAllSourceDatabaseIds() {
        // Empties the list in place from the end, with the same effect as clear().
        for (int i = this.sourceDatabaseIdList.size() - 1; i >= 0; i--) {
            this.sourceDatabaseIdList.remove(i);
        }
    }

    public void addSourceDatabaseId(String id) {
        this.sourceDatabaseIdList.add(id);
    }

    /**
     * @return the identifierTypeList
     */
    public ArrayList<String> getIdentifierTypeList() {
        return identifierTypeList;
    }

    /**
     * @param identifierTypeList
     *            the identifierTypeList to set
     */
    public void setIdentifierTypeList(ArrayList<String> identifierTypeList) {
        this.identifierTypeList = identifierTypeList;
    }

    public ArrayList<String> getGoList() {
        return goList;
    }

    public void setGoList(ArrayList<String> goList) {
        this.goList = goList;
    }

    public ArrayList<String> getPfamList() {
        return pfamList;
    }

    public void setPfamList(ArrayList<String> pfamList) {
        this.pfamList = pfamList;
    }

    public ArrayList<String> getTaxIdList() {
        return taxIdList;
    }

    public void setTaxIdList(ArrayList<String> taxIdList) {
        this.taxIdList = taxIdList;
    }

    public void removeAllIdentifierTypes() {
        // Empties the list in place, so a reference obtained earlier from getIdentifierTypeList
        // also becomes empty.
        this.identifierTypeList.clear();
    }

    public void removeAllSourceDbs() {
        // Removes the default "GallaZa" entry as well, leaving the source database set empty.
        this.sourceDatabaseList.clear();
    }

    /**
     * @return the notInTagList
     */
    public boolean isNotInTagList() {
        return notInTagList;
    }

    /**
     * @param notInTagList
     *            the notInTagList to set
     */
    public void setNotInTagList(boolean notInTagList) {
        this.notInTagList = notInTagList;
    }

    @Override
    public String toString() {
        // Produces the same text as the save string but with one pair per line;
        // setFieldsFromSaveString splits only on tabs, so it cannot read this form back.
        return getFaString("\n");
    }

    @Override
    public String getSaveString() {
        // The tab-separated form is the one setFieldsFromSaveString reads.
        return getFaString("\t");
    }

    /**
     * Writes the fields in a fixed order as key=value, with sep between pairs and none after the
     * last. A null String field is appended as "null". For a default object and a tab separator,
     * the text starts with id=, a tab, intertaxIdExcluded=false, a tab,
     * selfInteractionsExcluded=false, a tab and htpThreshold=2147483647. An element holding '|' or
     * sep would be split apart when read back.
     */
    public String getFaString(String sep) {
        StringBuilder s = new StringBuilder();
        s.append("id=");
        s.append(id);
        s.append(sep);
        // This key differs from the field name, and setFieldsFromSaveString matches this same key,
        // so both places must change together.
        s.append("intertaxIdExcluded=");
        s.append(interSpeciesExcluded);
        s.append(sep);
        s.append("selfInteractionsExcluded=");
        s.append(selfInteractionsExcluded);
        s.append(sep);
        s.append("htpThreshold=");
        s.append(htpThreshold);
        s.append(sep);
        s.append("excludedEvidenceCodes=");
        // Joined with "|", the same character the parser splits on.
        s.append(StringUtils.join(excludedEvidenceCodes, "|"));
        s.append(sep);
        s.append("includeEvidence=");
        s.append(includeEvidence);
        s.append(sep);
        s.append("includedGenes=");
        s.append(StringUtils.join(includedGenes, "|"));
        s.append(sep);
        s.append("orfNamesSelected=");
        s.append(orfNamesSelected);
        s.append(sep);
        s.append("officialSymbolsSelected=");
        s.append(officialSymbolsSelected);
        s.append(sep);
        s.append("aliasesSelected=");
        s.append(aliasesSelected);
        s.append(sep);
        s.append("excludeProteins=");
        s.append(excludeProteins);
        s.append(sep);
        s.append("includeInteractors=");
        s.append(includeInteractors);
        s.append(sep);
        s.append("includeInteractorInteractions=");
        s.append(includeInteractorInteractions);
        s.append(sep);
        s.append("paperList=");
        s.append(StringUtils.join(paperList, "|"));
        s.append(sep);
        s.append("excludePapers=");
        s.append(excludePapers);
        s.append(sep);
        s.append("taxId=");
        s.append(taxId);
        s.append(sep);
        s.append("sourceDatabaseList=");
        // The HashSet's iteration order decides the member order here.
        s.append(StringUtils.join(sourceDatabaseList, "|"));
        s.append(sep);
        s.append("sourceDatabaseIdList=");
        s.append(StringUtils.join(sourceDatabaseIdList, "|"));
        s.append(sep);
        s.append("identifierTypeList=");
        s.append(StringUtils.join(identifierTypeList, "|"));
        s.append(sep);
        // Pair order does not matter to setFieldsFromSaveString, which matches each pair by its
        // key.
        s.append("editable=");
        s.append(editable);
        s.append(sep);
        s.append("taxIdList=");
        s.append(StringUtils.join(taxIdList, "|"));
        s.append(sep);
        s.append("goList=");
        s.append(StringUtils.join(goList, "|"));
        s.append(sep);
        s.append("pfamList=");
        s.append(StringUtils.join(pfamList, "|"));
        s.append(sep);
        s.append("tagList=");
        s.append(StringUtils.join(tagList, "|"));
        s.append(sep);
        s.append("notInTagList=");
        s.append(notInTagList);
        s.append(sep);
        s.append("interactionType=");
        s.append(interactionType);
        s.append(sep);
        s.append("throughputTag=");
        s.append(throughputTag);
        return s.toString();
    }

    @Override
    public void setFieldsFromSaveString(String saveString) {
        // Each tab-separated piece is one pair, and a piece without '=' is skipped. Unrecognized
        // keys are ignored, and keys absent from the string leave the current value in place.
        // Parsing into a default-constructed object therefore fills any gaps with the defaults.
        List<String> attributes = Arrays.asList(saveString.split("\t"));
        Iterator<String> iterator = attributes.iterator();
        while (iterator.hasNext()) {
            String attribute = iterator.next();
            if (attribute.contains("=")) {
                // Splits at the first '=', so a value may itself contain '='. For example,
                // "taxId=a=b" gives the key "taxId" and the value "a=b".
                int index = attribute.indexOf('=');
                String fieldString = attribute.substring(0, index);
                String valueString = attribute.substring(index + 1, attribute.length());
                if (fieldString.equals("id")) {
                    this.id = valueString;
                } else if (fieldString.equals("intertaxIdExcluded")) {
                    // Boolean.parseBoolean returns true only for "true" in any letter case; any
                    // other value, including an empty one, gives false.
                    this.interSpeciesExcluded = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("selfInteractionsExcluded")) {
                    this.selfInteractionsExcluded = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("htpThreshold")) {
                    // Integer.parseInt throws NumberFormatException on an empty or non-numeric
                    // value, ending the parse with the earlier pairs already applied.
                    this.htpThreshold = Integer.parseInt(valueString);
                } else if (fieldString.equals("excludedEvidenceCodes")) {
                    // The pipe is escaped because split takes a regex, and the ArrayList wrapper
                    // makes the fixed-size Arrays.asList result growable. An empty list is saved
                    // as "excludedEvidenceCodes=" and splits into one empty string before
                    // removeEmptyStringList runs. "a|b" splits into "a" and "b".
                    this.excludedEvidenceCodes = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(excludedEvidenceCodes);
                } else if (fieldString.equals("includeEvidence")) {
                    this.includeEvidence = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("includedGenes")) {
                    this.includedGenes = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(includedGenes);
                } else if (fieldString.equals("orfNamesSelected")) {
                    this.orfNamesSelected = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("officialSymbolsSelected")) {
                    this.officialSymbolsSelected = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("aliasesSelected")) {
                    this.aliasesSelected = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("excludeProteins")) {
                    this.excludeProteins = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("includeInteractors")) {
                    this.includeInteractors = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("includeInteractorInteractions")) {
                    this.includeInteractorInteractions = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("paperList")) {
                    this.paperList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(paperList);
                } else if (fieldString.equals("excludePapers")) {
                    this.excludePapers = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("taxId")) {
                    // Taken as-is, so an empty value gives "", which equals treats specially.
                    this.taxId = valueString;
                } else if (fieldString.equals("editable")) {
                    // Restores editable from the saved text, so a loaded object may be editable
                    // even if it came from the full constructor.
                    this.editable = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("sourceDatabaseList")) {
                    // Rebuilding the set drops any name repeated in the saved text.
                    this.sourceDatabaseList = new HashSet<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(this.sourceDatabaseList);
                } else if (fieldString.equals("sourceDatabaseIdList")) {
                    this.sourceDatabaseIdList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(sourceDatabaseIdList);
                } else if (fieldString.equals("identifierTypeList")) {
                    this.identifierTypeList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(identifierTypeList);
                } else if (fieldString.equals("taxIdList")) {
                    this.taxIdList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(taxIdList);
                } else if (fieldString.equals("goList")) {
                    this.goList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(goList);
                } else if (fieldString.equals("pfamList")) {
                    this.pfamList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(pfamList);
                } else if (fieldString.equals("tagList")) {
                    this.tagList = new ArrayList<String>(Arrays.asList(valueString.split("\\|")));
                    StringUtils.removeEmptyStringList(tagList);
                } else if (fieldString.equals("notInTagList")) {
                    this.notInTagList = Boolean.parseBoolean(valueString);
                } else if (fieldString.equals("interactionType")) {
                    this.interactionType = valueString;
                } else if (fieldString.equals("throughputTag")) {
                    this.throughputTag = valueString;
                }
            }
        }
    }

    /**
     * Builds a query string that starts with '?' and joins key=value pairs with '&'. Several keys
     * differ from the field names: evidenceList, geneList, searchIds, searchNames, searchSynonyms,
     * excludeGenes, pubmedList, excludePubmeds and additionalIdentifierTypes. id and editable are
     * not sent.
     */
    public String getWSParams() {
        String appendStr = "";
        appendStr += "?";
        appendStr += "interSpeciesExcluded=";
        appendStr += Boolean.toString(this.interSpeciesExcluded);
        appendStr += "&";
        appendStr += "selfInteractionsExcluded=";
        appendStr += Boolean.toString(this.selfInteractionsExcluded);
        appendStr += "&";
        appendStr += "htpThreshold=";
        // With the default threshold this writes htpThreshold=2147483647.
        appendStr += Integer.toString(this.htpThreshold);
        appendStr += "&";
        appendStr += "evidenceList=";
        appendStr += StringUtils.join(this.excludedEvidenceCodes, "|");
        appendStr += "&";
        appendStr += "includeEvidence=";
        appendStr += Boolean.toString(this.includeEvidence);
        appendStr += "&";
        appendStr += "geneList=";
        appendStr += StringUtils.join(this.includedGenes, "|");
        appendStr += "&";
        appendStr += "searchIds=";
        appendStr += Boolean.toString(this.orfNamesSelected);
        appendStr += "&";
        appendStr += "searchNames=";
        appendStr += Boolean.toString(this.officialSymbolsSelected);
        appendStr += "&";
        appendStr += "searchSynonyms=";
        appendStr += Boolean.toString(this.aliasesSelected);
        appendStr += "&";
        appendStr += "excludeGenes=";
        appendStr += Boolean.toString(this.excludeProteins);
        appendStr += "&";
        appendStr += "includeInteractors=";
        appendStr += Boolean.toString(this.includeInteractors);
        appendStr += "&";
        appendStr += "includeInteractorInteractions=";
        appendStr += Boolean.toString(this.includeInteractorInteractions);
        appendStr += "&";
        appendStr += "pubmedList=";
        appendStr += StringUtils.join(this.paperList, "|");
        appendStr += "&";
        appendStr += "excludePubmeds=";
        appendStr += Boolean.toString(this.excludePapers);
        appendStr += "&";
        appendStr += "taxId=";
        // The single taxId is sent as it is, alongside the joined taxIdList further on.
        appendStr += this.taxId;
        appendStr += "&";
        appendStr += "sourceDatabaseList=";
        appendStr += StringUtils.join(this.sourceDatabaseList, "|");
        appendStr += "&";
        appendStr += "sourceDatabaseIdList=";
        appendStr += StringUtils.join(this.sourceDatabaseIdList, "|");
        appendStr += "&";
        appendStr += "additionalIdentifierTypes=";
        appendStr += StringUtils.join(this.identifierTypeList, "|");
        appendStr += "&";
        appendStr += "taxIdList=";
        appendStr += StringUtils.join(this.taxIdList, "|");
        appendStr += "&";
        appendStr += "goList=";
        appendStr += StringUtils.join(this.goList, "|");
        appendStr += "&";
        appendStr += "pfamList=";
        appendStr += StringUtils.join(this.pfamList, "|");
        appendStr += "&";
        appendStr += "tagList=";
        appendStr += StringUtils.join(this.tagList, "|");
        appendStr += "&";
        appendStr += "notInTagList=";
        appendStr += Boolean.toString(this.notInTagList);
        appendStr += "&";
        appendStr += "interactionType=";
        appendStr += this.interactionType;
        appendStr += "&";
        appendStr += "throughputTag=";
        appendStr += this.throughputTag;

        // now replace all spaces in string with %20
        appendStr = appendStr.replaceAll(" ", "%20");

        // Only spaces are replaced, so a gene "abc 1" goes out as "abc%201", while '|' and other
        // characters pass through unchanged.
        return appendStr;
    }

    /**
     * Prints the key and the value of a sample pair using the same first-'=' split as
     * setFieldsFromSaveString; here it prints "here" and then "wego".
     */
    public static void main(String[] args) {
        String attribute = "here=wego";
        if (attribute.contains("=")) {
            int index = attribute.indexOf('=');
            String fieldString = attribute.substring(0, index);
            String valueString = attribute.substring(index + 1, attribute.length());
            System.out.println(fieldString);
            System.out.println(valueString);
        }
    }

    /**
     * Overloads rather than overrides Object.equals, so it runs only when the argument's static
     * type is FilterAttributes, and hashCode is not tied to it. Every check runs even after a
     * mismatch, so fa and each compared field must be non-null. id and editable are not compared.
     */
    public boolean equals(FilterAttributes fa) {
        boolean equal = true;

        equal = (this.interSpeciesExcluded == fa.interSpeciesExcluded) ? equal : false;
        equal = (this.selfInteractionsExcluded == fa.selfInteractionsExcluded) ? equal : false;
        equal = (this.htpThreshold == fa.htpThreshold) ? equal : false;
        equal = (StringUtils.stringListsEqual(this.excludedEvidenceCodes, fa.excludedEvidenceCodes)) ? equal : false;
        equal = (this.includeEvidence == fa.includeEvidence) ? equal : false;
        equal = (StringUtils.stringListsEqual(this.includedGenes, fa.includedGenes)) ? equal : false;
        equal = (this.orfNamesSelected == fa.orfNamesSelected) ? equal : false;
        equal = (this.officialSymbolsSelected == fa.officialSymbolsSelected) ? equal : false;
        equal = (this.aliasesSelected == fa.aliasesSelected) ? equal : false;
        equal = (this.excludeProteins == fa.excludeProteins) ? equal : false;
        equal = (this.includeInteractors == fa.includeInteractors) ? equal : false;
        equal = (this.includeInteractorInteractions == fa.includeInteractorInteractions) ? equal : false;
        equal = (StringUtils.stringListsEqual(this.paperList, fa.paperList)) ? equal : false;
        equal = (this.excludePapers == fa.excludePapers) ? equal : false;
        // The tax ids match when they are equal, when this is "" and fa is "all" in any case, or
        // when this is exactly "all" and fa is "". For example, this "" with fa "All" counts as
        // equal. This "All" with fa "" does not, because the third test needs lowercase "all" on
        // this side.
        equal = (!(!this.taxId.equals(fa.taxId) && !(this.taxId.equals("") && fa.taxId.toLowerCase().equals("all"))
                && !(this.taxId.equals("all") && fa.taxId.toLowerCase().equals("")))) ? equal : false;
        // The HashSet of source databases goes to the same helper as the lists.
        equal = (StringUtils.stringListsEqual(this.sourceDatabaseList, fa.sourceDatabaseList)) ? equal : false;
        equal = (StringUtils.stringListsEqual(this.sourceDatabaseIdList, fa.sourceDatabaseIdList)) ? equal : false;
        equal = (StringUtils.stringListsEqual(this.identifierTypeList, fa.identifierTypeList)) ? equal : false;
        equal = (StringUtils.stringListsEqual(this.taxIdList, fa.taxIdList)) ? equal : false;
        equal = (StringUtils.stringListsEqual(this.goList, fa.goList)) ? equal : false;
        equal = (StringUtils.stringListsEqual(this.pfamList, fa.pfamList)) ? equal : false;
        equal = (StringUtils.stringListsEqual(this.tagList, fa.tagList)) ? equal : false;
        equal = (this.notInTagList == fa.notInTagList) ? equal : false;
        equal = (this.interactionType.equals(fa.interactionType)) ? equal : false;
        equal = (this.throughputTag.equals(fa.throughputTag)) ? equal : false;

        return equal;
    }

    /**
     * A raw Comparator: a non-FilterAttributes argument throws ClassCastException, and a null id
     * throws NullPointerException.
     */
    public static class IdComparator implements Comparator {

        @Override
        public int compare(Object fa1, Object fa2) {
            String faId1 = ((FilterAttributes) fa1).getId();
            String faId2 = ((FilterAttributes) fa2).getId();
            // Upper-casing both ids makes the order ignore case. For example, "abc" against "ABD"
            // compares "ABC" to "ABD" and returns a negative number, while "abc" against "ABC"
            // returns 0.
            return faId1.toUpperCase().compareTo(faId2.toUpperCase());
        }
    }

    @Override
    public String getDisplayTerm() {
        // Returns the same value as getId, so the display text and the IdComparator order both
        // follow the id.
        return this.id;
    }

}
