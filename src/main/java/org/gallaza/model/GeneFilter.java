/*
 * Holds a gene filter's criteria as string and integer sets, Boolean flags and two integers, and
 * turns them into text and back. getGfStringList renders every field as a "key=value" pair, with
 * set members joined by "|". The getGfString overloads sort those pairs and join them with a
 * separator chosen by the caller: a tab for the save string, a newline for toString, and "&" with
 * a key prefix for web service parameters. setFieldsFromSaveString reverses the tab form by
 * splitting on tabs, looking each key up in the static textToField map and converting its value
 * through Utils.getValue. The two static maps, filled once in the static block, link the writing
 * side to the reading side.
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

public class GeneFilter implements Saveable, Serializable, GallazaModel {


    /**
     * Pairs in the save string are split on this tab when read back, so a value must not contain a
     * tab, or it would be cut into a separate attribute.
     */
    public static final String SAVESTRING_SEPARATOR = "\t";
    /**
     * The parser strips this text from a key before lookup, so pairs written through
     * getGfString(sep, ALT_PREFIX) read back into the same fields; for example
     * "altgenefilter_max=50" sets max to 50.
     */
    public static final String ALT_PREFIX = "altgenefilter_";
    private String id = "";
    /**
     * Copies made by the copy constructor are editable even when the source is not.
     */
    private Boolean editable = true;
    /**
     * count, id, editable, start and max are written and parsed like the other fields, but
     * equals(GeneFilter) leaves them out.
     */
    private Boolean count = false;
    /**
     * The getters hand out and the setters take in these sets by reference, so a call such as
     * getIncludedGenes().add(...) changes this filter directly, as main does.
     */
    private Set<String> includedGenes = new HashSet<String>();
    private Boolean excludeProteins = false;
    private Set<String> identifierTypeList = new HashSet<String>();
    /**
     * This is the only integer set; it is parsed with the INTSET value type and written by joining
     * its numbers with "|".
     */
    private Set<Integer> taxIdList = new HashSet<Integer>();
    private Set<String> taxNames = new HashSet<String>();
    private Set<String> taxCommonNames = new HashSet<String>();
    private Boolean notInTagList = false;
    private Set<String> tags = new HashSet<String>();
    private Set<String> tagSources = new HashSet<String>();
    private Set<String> annotations = new HashSet<String>();
    private Set<String> annotationSources = new HashSet<String>();
    private Set<String> annotationTypes = new HashSet<String>();
    private Set<String> goAccs = new HashSet<String>();
    private Boolean goExcludeChildren = false;
    private Set<String> goEvidenceCodes = new HashSet<String>();
    private Set<String> domains = new HashSet<String>();
    private Boolean interactionsRequired = false;
    private Boolean goBpRequired = false;
    /**
     * With no changes, these defaults are written out as "start=0" and "max=10000".
     */
    private Integer start = 0;
    private Integer max = 10000;

    /**
     * Maps each field to its key text. Six keys differ from the field name: taxIdList, taxNames,
     * taxCommonNames, notInTagList, tags and tagSources are written as "geneTaxIdList",
     * "geneTaxNames", "geneTaxCommonNames", "notInGeneTagList", "geneTags" and "geneTagSources".
     */
    private static Map<Fields, String> fieldToText = new HashMap<Fields, String>();
    /**
     * This is the reverse lookup the parser uses; a key that is not in it yields null.
     */
    private static Map<String, Fields> textToField = new HashMap<String, Fields>();

    static {
        fieldToText.put(Fields.count, "count");
        fieldToText.put(Fields.id, "id");
        fieldToText.put(Fields.editable, "editable");
        fieldToText.put(Fields.includedGenes, "includedGenes");
        fieldToText.put(Fields.excludeProteins, "excludeProteins");
        fieldToText.put(Fields.identifierTypeList,"identifierTypeList");
        fieldToText.put(Fields.taxIdList, "geneTaxIdList");
        fieldToText.put(Fields.taxNames, "geneTaxNames");
        fieldToText.put(Fields.taxCommonNames, "geneTaxCommonNames");
        fieldToText.put(Fields.notInTagList, "notInGeneTagList");
        fieldToText.put(Fields.tags, "geneTags");
        fieldToText.put(Fields.tagSources, "geneTagSources");
        fieldToText.put(Fields.annotations, "annotations");
        fieldToText.put(Fields.annotationSources, "annotationSources");
        fieldToText.put(Fields.annotationTypes, "annotationTypes");
        fieldToText.put(Fields.annotationSources, "annotationSources");
        fieldToText.put(Fields.goAccs, "goAccs");
        fieldToText.put(Fields.goExcludeChildren, "goExcludeChildren");
        fieldToText.put(Fields.goEvidenceCodes, "goEvidenceCodes");
        fieldToText.put(Fields.domains, "domains");
        fieldToText.put(Fields.interactionsRequired, "interactionsRequired");
        fieldToText.put(Fields.goBpRequired, "goBpRequired");
        fieldToText.put(Fields.start, "start");
        fieldToText.put(Fields.max, "max");

        // Inverts fieldToText only after every put has run. All 23 key texts are distinct, so no
        // field is lost, and a saved key such as "geneTaxNames" resolves to Fields.taxNames.
        for (Fields f : fieldToText.keySet()) {
            textToField.put(fieldToText.get(f), f);
        }

    }

    /**
     * Leaves the field defaults in place: an empty id, empty sets, editable true, the other flags
     * false, start 0 and max 10000.
     */
    public GeneFilter() {
        //do nothing constructor
    }

    public GeneFilter(GeneFilter gf) {

        // gf must not be null. Its id is kept, so the copy has the same display term.
        this.id = gf.getId();
        // editable is not copied. It is always reset to true, so a copy of a locked filter can be
        // edited.
        this.editable = true;
        this.count = gf.getCount();
        // Each set is copied into a new HashSet, so later edits to either filter's sets do not
        // reach the other. The Boolean and Integer values are shared, and these are immutable.
        this.includedGenes = new HashSet<String>(gf.getIncludedGenes());
        this.excludeProteins = gf.isExcludeProteins();
        this.taxIdList = new HashSet(gf.getTaxIdList());
        this.taxNames = new HashSet<String>(gf.getTaxNames());
        this.taxCommonNames = new HashSet<String>(gf.getTaxCommonNames());
        this.identifierTypeList = new HashSet(gf.getIdentifierTypeList());
        this.notInTagList = gf.isNotInTagList();
        this.tags = new HashSet(gf.getTags());
        this.tagSources = new HashSet(gf.getTagSources());
        this.annotations = new HashSet(gf.getAnnotations());
        this.annotationSources = new HashSet(gf.getAnnotationSources());
        this.annotationTypes = new HashSet(gf.getAnnotationTypes());
        this.goAccs = new HashSet(gf.getGoAccs());
        this.goExcludeChildren = gf.isGoExcludeChildren();
        this.goEvidenceCodes = new HashSet(gf.getGoEvidenceCodes());
        this.domains = new HashSet(gf.getDomains());
        this.interactionsRequired = gf.isInteractionsRequired();
        this.goBpRequired = gf.isGoBpRequired();
        this.start = gf.getStart();
        this.max = gf.getMax();

    }

    @Override
    public String toString() {
        // Gives the same sorted pairs as the save string, one per line.
        return getGfString("\n");
    }

    @Override
    public String getSaveString() {
        // Gives the tab-joined form that setFieldsFromSaveString(String) reads back.
        return getGfString(SAVESTRING_SEPARATOR);
    }

    /**
     * Builds one "key=value" entry for each of the 23 fields. Every key differs, so the HashSet
     * drops no entry. It does impose no order, which is why both getGfString overloads sort the
     * result.
     */
    public Set<String> getGfStringList() {
        Set<String> list = new HashSet<String>();

        // count is converted with toString(), so a null count set through setCount(Boolean) throws
        // NullPointerException here. The Boolean, Integer and String fields joined by plain
        // concatenation print "null" instead.
        list.add(fieldToText.get(Fields.count) + "=" + this.count.toString());
        // String concatenation of an empty id gives "id=".
        list.add(fieldToText.get(Fields.id) + "=" + this.id);
        list.add(fieldToText.get(Fields.editable) + "=" + this.editable);
        // Member order inside a joined value follows the set's iteration and is not sorted; only
        // the pairs themselves get sorted later.
        list.add(fieldToText.get(Fields.includedGenes) + "="
                + StringUtils.join(this.includedGenes, "|"));
        list.add(fieldToText.get(Fields.excludeProteins) + "=" + this.excludeProteins);

        list.add(fieldToText.get(Fields.taxIdList) + "="
                + StringUtils.join(this.taxIdList, "|"));
        list.add(fieldToText.get(Fields.identifierTypeList) + "=" + StringUtils.join(this.identifierTypeList, "|"));

        list.add(fieldToText.get(Fields.notInTagList) + "=" + this.notInTagList);
        list.add(fieldToText.get(Fields.tags) + "=" + StringUtils.join(this.tags, "|"));
        list.add(fieldToText.get(Fields.tagSources) 
                + "=" + StringUtils.join(this.tagSources, "|"));
        list.add(fieldToText.get(Fields.taxNames) 
                + "=" + StringUtils.join(this.taxNames, "|"));
        list.add(fieldToText.get(Fields.taxCommonNames) 
                + "=" + StringUtils.join(this.taxCommonNames, "|"));        

        list.add(fieldToText.get(Fields.annotations)
                + "=" + StringUtils.join(this.annotations, "|"));
        list.add(fieldToText.get(Fields.annotationSources)
                + "=" + StringUtils.join(this.annotationSources, "|"));
        list.add(fieldToText.get(Fields.annotationTypes)
                + "=" + StringUtils.join(this.annotationTypes, "|"));

        list.add(fieldToText.get(Fields.goAccs)
                + "=" + StringUtils.join(this.goAccs, "|"));
        list.add(fieldToText.get(Fields.goExcludeChildren) + "=" + this.goExcludeChildren);
        list.add(fieldToText.get(Fields.goEvidenceCodes) + "="
                + StringUtils.join(this.goEvidenceCodes, "|"));

        list.add(fieldToText.get(Fields.domains) 
                + "=" + StringUtils.join(this.domains, "|"));
        list.add(fieldToText.get(Fields.interactionsRequired) + "=" + this.interactionsRequired);

        list.add(fieldToText.get(Fields.goBpRequired) + "=" + this.goBpRequired);
        list.add(fieldToText.get(Fields.start) + "=" + this.start);
        list.add(fieldToText.get(Fields.max) + "=" + this.max);

        return list;

    }

    public String getGfString(String sep) {


        // The pairs are copied into a list because a HashSet cannot be sorted in place.
        List<String> list = new ArrayList<String>(this.getGfStringList());

        // Sorts by plain String order, which is case-sensitive. For example, "geneTagSources=..."
        // comes before "geneTags=..." because uppercase 'S' sorts before lowercase 's'. This gives
        // the same filter the same pair order every time.
        Collections.sort(list);
        return StringUtils.join(list, sep);

    }

    /**
     * Each pair gets the prefix before sorting. Every entry carries the same prefix, so the order
     * matches the unprefixed form; for example, prefix "p_" turns "count=false" into
     * "p_count=false".
     */
    public String getGfString(String sep, String prefix) {



        List<String> list = new ArrayList<String>();

        for (String s : this.getGfStringList()) {
            list.add(prefix + s);
        }
        Collections.sort(list);

        return StringUtils.join(list, sep);

    }

    @Override
    public void setFieldsFromSaveString(String saveString) {

        // The tab holds no regex metacharacters, so split works as a literal split. Adjacent tabs
        // give empty attributes, which have no "=" and are skipped below; split also drops
        // trailing empty strings.
        List<String> attributes = Arrays.asList(saveString.split(SAVESTRING_SEPARATOR));

        setFieldsFromSaveString(attributes);


    }

    /**
     * Only the fields whose keys appear in attributes change; all others keep their current
     * values. A list that never mentions "max", for example, leaves max as it was.
     */
    public void setFieldsFromSaveString(List<String> attributes) {

        for (String attribute : attributes) {

            //skip all the attributes without an equals sign
            if (attribute.contains("=")) {
                // Only the first "=" separates key from value. For example, "id=a=b" sets id to
                // "a=b", and "=x" gives an empty key that no field matches.
                int index = attribute.indexOf('=');

                String fieldString = attribute.substring(0, index);
                String valueString = attribute.substring(index + 1,
                        attribute.length());

                if (fieldString.startsWith(ALT_PREFIX)) {
                    // replaceAll removes every occurrence of the prefix text anywhere in the key,
                    // not just the leading one. Its characters are all literal in a regex.
                    fieldString = fieldString.replaceAll(ALT_PREFIX, "");
                }
                System.out.println(fieldString);
                System.out.println(textToField);

                try {
                    // An unknown key makes textToField.get return null, and switching on null
                    // throws NullPointerException. A value that Utils.getValue cannot convert, or
                    // a result of the wrong type, also throws before the assignment. In each case
                    // the catch below absorbs the exception and the field stays unchanged.
                    switch (textToField.get(fieldString)) {

                        case count:
                            this.count = (Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN,
                                    valueString);

                            break;
                        case id:
                            this.id = valueString;
                            break;
                        case editable:
                            this.editable = (Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN,
                                    valueString);
                            break;
                        case includedGenes:
                            System.out.println("here");
                            // The raw Set cast is unchecked. The set from Utils.getValue replaces
                            // the field outright, so members present before parsing are dropped,
                            // not merged.
                            this.includedGenes = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.includedGenes);

                            break;
                        case excludeProteins:
                            this.excludeProteins = (Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN,
                                    valueString);
                            break;
                        case identifierTypeList:
                            this.identifierTypeList = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.identifierTypeList);
                            break;

                        case taxIdList:
                            // Unlike the string sets, taxIdList is not passed through
                            // removeEmptyStringList after parsing.
                            this.taxIdList = (Set) Utils.getValue(Utils.ValueTypes.INTSET,
                                    valueString);
                            break;
                        case taxNames:
                            this.taxNames = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.taxNames);

                            break;
                        case taxCommonNames:
                            this.taxCommonNames = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.taxCommonNames);

                            break;
                            
                        case notInTagList:
                            this.notInTagList = (Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN,
                                    valueString);
                            break;
                        case tags:
                            this.tags = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.tags);

                            break;
                        case tagSources:
                            this.tagSources = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.tagSources);

                            break;
                        case annotations:
                            this.annotations = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.annotations);

                            break;
                        case annotationSources:
                            this.annotationSources = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.annotationSources);

                            break;
                        case annotationTypes:
                            this.annotationTypes = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.annotationTypes);

                            break;
                        case goAccs:
                            this.goAccs = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.goAccs);

                            break;
                        case goExcludeChildren:
                            this.goExcludeChildren = (Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN,
                                    valueString);
                            break;
                        case goEvidenceCodes:
                            this.goEvidenceCodes = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.goEvidenceCodes);
                            break;
                        case domains:
                            this.domains = (Set) Utils.getValue(Utils.ValueTypes.STRINGSET,
                                    valueString);
                            StringUtils.removeEmptyStringList(this.domains);
                            break;

                        case interactionsRequired:
                            this.interactionsRequired = (Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN,
                                    valueString);
                            break;
                        case goBpRequired:
                            this.goBpRequired = (Boolean) Utils.getValue(Utils.ValueTypes.BOOLEAN,
                                    valueString);
                            break;
                        case start:
                            // start and max come back through the INTEGER value type, which is the
                            // inverse of the plain concatenation in getGfStringList.
                            this.start = (Integer) Utils.getValue(Utils.ValueTypes.INTEGER,
                                    valueString);
                            break;
                        case max:
                            this.max = (Integer) Utils.getValue(Utils.ValueTypes.INTEGER,
                                    valueString);
                            break;

                    }
                } catch (Exception e) {
                    // The loop goes on with the next attribute, so one bad pair does not stop the
                    // others from loading.
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Joins the pairs, each key with the prefix, with "&" in sorted order. Only spaces
     * are escaped: "geneTags=a b" becomes "geneTags=a%20b".
     */
    public String getWSParams(String prefix) {

        // Joins the prefixed, sorted pairs with "&" and adds no leading "?". For example, with
        // prefix "gf_" and an empty id, the output holds "gf_count=false" and "gf_id=" in sorted
        // position.
        String wsStr = this.getGfString("&", prefix);

        wsStr =  wsStr.replaceAll(" ", "%20");
        return wsStr;
    }

    /**
     * Demonstrates a round trip. gf2 starts from defaults and reads gf's save string, so its
     * output should match gf's; the includedGenes pair holds "GHB" and "MDM2" joined by "|" in set
     * order.
     */
    public static void main(String[] args) {

        GeneFilter gf = new GeneFilter();
        gf.getIncludedGenes().add("MDM2");
        gf.getIncludedGenes().add("GHB");


        String sv = gf.getSaveString();

        System.out.println(sv);

        GeneFilter gf2 = new GeneFilter();
        gf2.setFieldsFromSaveString(sv);
        System.out.println(gf2.getSaveString());

    }

    /**
     * These are the private keys behind both maps and the parser's switch. A new field needs a
     * constant here, a put in the static block, an entry in getGfStringList and a case in the
     * switch, or it will not survive a save and reload.
     */
    private enum Fields {

        count,
        id,
        editable,
        includedGenes,
        excludeProteins,
        identifierTypeList,
        taxIdList,
        taxNames,
        taxCommonNames,
        notInTagList,
        tags,
        tagSources,
        annotations,
        annotationSources,
        annotationTypes,
        goAccs,
        goExcludeChildren,
        goEvidenceCodes,
        domains,
        interactionsRequired,
        goBpRequired,
        start,
        max
    }

    /**
     * This overloads equals rather than overriding equals(Object), so collections and
     * equals(Object) calls do not use it. It compares the filtering criteria only: sets by
     * content, flags one by one. id, editable, count, start and max are ignored.
     */
    public boolean equals(GeneFilter gf) {

        boolean equal = true;
        // Once any comparison fails, the ternary keeps equal false while the remaining checks
        // still run. gf must not be null.
        equal = this.includedGenes.equals(gf.includedGenes) ? equal : false;
        // == here compares Boolean references. Autoboxed true and false are the cached
        // Boolean.TRUE and Boolean.FALSE, so values set through the boolean setters or left at
        // their defaults compare by value.
        equal = this.excludeProteins == gf.excludeProteins ? equal : false;
        equal = this.taxIdList.equals(gf.taxIdList) ? equal : false;
        equal = this.taxNames.equals(gf.taxNames) ? equal : false;
        equal = this.taxCommonNames.equals(gf.taxCommonNames) ? equal : false;
        equal = this.identifierTypeList.equals(gf.identifierTypeList) ? equal : false;

        equal = this.notInTagList == gf.notInTagList ? equal : false;
        equal = this.tags.equals(gf.tags) ? equal : false;
        equal = this.tagSources.equals(gf.tagSources) ? equal : false;

        equal = this.annotations.equals(gf.annotations) ? equal : false;
        equal = this.annotationSources.equals(gf.annotationSources) ? equal : false;
        equal = this.annotationTypes.equals(gf.annotationTypes) ? equal : false;

        equal = this.goAccs.equals(gf.goAccs) ? equal : false;
        equal = this.goExcludeChildren == gf.goExcludeChildren ? equal : false;
        equal = this.goEvidenceCodes.equals(gf.goEvidenceCodes) ? equal : false;

        equal = this.domains.equals(gf.domains) ? equal : false;

        equal = this.interactionsRequired == gf.interactionsRequired ? equal : false;
        equal = this.goBpRequired == gf.goBpRequired ? equal : false;

        return equal;

    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the editable
     */
    public boolean isEditable() {
        // Unboxes the Boolean field, so a null stored through setEditable(Boolean) makes this
        // throw NullPointerException. The other is-getters behave the same way.
        return editable;
    }

    /**
     * @param editable the editable to set
     */
    public void setEditable(boolean editable) {
        // A call with a primitive argument picks this overload; setEditable(Boolean) at the bottom
        // of the class takes boxed values, including null.
        this.editable = editable;
    }

    /**
     * @return the includedGenes
     */
    public Set<String> getIncludedGenes() {
        // Returns the live set, not a copy.
        return includedGenes;
    }

    /**
     * @param includedGenes the includedGenes to set
     */
    public void setIncludedGenes(Set<String> includedGenes) {
        // Stores the caller's set itself, so later changes the caller makes to it show up in this
        // filter and in its save string.
        this.includedGenes = includedGenes;
    }

    /**
     * @return the excludeProteins
     */
    public boolean isExcludeProteins() {
        return excludeProteins;
    }

    /**
     * @param excludeProteins the excludeProteins to set
     */
    public void setExcludeProteins(boolean excludeProteins) {
        this.excludeProteins = excludeProteins;
    }

    /**
     * @return the taxIdList
     */
    public Set<Integer> getTaxIdList() {
        // Returns the live integer set; members added here are written by getGfStringList as
        // numbers joined with "|".
        return taxIdList;
    }

    /**
     * @param taxIdList the taxIdList to set
     */
    public void setTaxIdList(Set<Integer> taxIdList) {
        this.taxIdList = taxIdList;
    }

    /**
     * @return the notInTagList
     */
    public boolean isNotInTagList() {
        return notInTagList;
    }

    /**
     * @param notInTagList the notInTagList to set
     */
    public void setNotInTagList(boolean notInTagList) {
        this.notInTagList = notInTagList;
    }

    /**
     * @return the tags
     */
    public Set<String> getTags() {
        return tags;
    }

    /**
     * @param tags the tags to set
     */
    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    /**
     * @return the tagSources
     */
    public Set<String> getTagSources() {
        return tagSources;
    }

    /**
     * @param tagSources the tagSources to set
     */
    public void setTagSources(Set<String> tagSources) {
        this.tagSources = tagSources;
    }

    /**
     * @return the taxNames
     */
    public Set<String> getTaxNames() {
        return this.taxNames;
    }

    /**
     * @param taxNames the taxNames to set
     */
    public void setTaxNames(Set<String> taxNames) {
        this.taxNames = taxNames;
    }


    /**
     * @return the taxCommonNames
     */
    public Set<String> getTaxCommonNames() {
        return this.taxCommonNames;
    }

    /**
     * @param taxCommonNames the taxCommonNames to set
     */
    public void setTaxCommonNames(Set<String> taxCommonNames) {
        this.taxCommonNames = taxCommonNames;
    }

    /**
     * @return the annotations
     */
    public Set<String> getAnnotations() {
        return annotations;
    }

    /**
     * @param annotations the annotations to set
     */
    public void setAnnotations(Set<String> annotations) {
        this.annotations = annotations;
    }

    /**
     * @return the annotationSources
     */
    public Set<String> getAnnotationSources() {
        return annotationSources;
    }

    /**
     * @param annotationSources the annotationSources to set
     */
    public void setAnnotationSources(Set<String> annotationSources) {
        this.annotationSources = annotationSources;
    }

    /**
     * @return the annotationTypes
     */
    public Set<String> getAnnotationTypes() {
        return annotationTypes;
    }

    /**
     * @param annotationTypes the annotationTypes to set
     */
    public void setAnnotationTypes(Set<String> annotationTypes) {
        this.annotationTypes = annotationTypes;
    }

    /**
     * @return the goAccs
     */
    public Set<String> getGoAccs() {
        return goAccs;
    }

    /**
     * @param goAccs the goAccs to set
     */
    public void setGoAccs(Set<String> goAccs) {
        this.goAccs = goAccs;
    }

    /**
     * @return the goExcludeChildren
     */
    public boolean isGoExcludeChildren() {
        return goExcludeChildren;
    }

    /**
     * @param goExcludeChildren the goExcludeChildren to set
     */
    public void setGoExcludeChildren(boolean goExcludeChildren) {
        this.goExcludeChildren = goExcludeChildren;
    }

    /**
     * @return the goEvidenceCodes
     */
    public Set<String> getGoEvidenceCodes() {
        return goEvidenceCodes;
    }

    /**
     * @param goEvidenceCodes the goEvidenceCodes to set
     */
    public void setGoEvidenceCodes(Set<String> goEvidenceCodes) {
        this.goEvidenceCodes = goEvidenceCodes;
    }

    /**
     * @return the domains
     */
    public Set<String> getDomains() {
        return domains;
    }

    /**
     * @param domains the domains to set
     */
    public void setDomains(Set<String> domains) {
        this.domains = domains;
    }

    public boolean isInteractionsRequired() {
        return interactionsRequired;
    }

    public void setInteractionsRequired(boolean interactionsRequired) {
        this.interactionsRequired = interactionsRequired;
    }


    /**
     * @return the goBpRequired
     */
    public boolean isGoBpRequired() {
        return goBpRequired;
    }

    /**
     * @param goBpRequired the goBpRequired to set
     */
    public void setGoBpRequired(boolean goBpRequired) {
        this.goBpRequired = goBpRequired;
    }

    /**
     * @return the identifierTypeList
     */
    public Set<String> getIdentifierTypeList() {
        return identifierTypeList;
    }

    /**
     * @param identifierTypeList the identifierTypeList to set
     */
    public void setIdentifierTypeList(Set<String> identifierTypeList) {
        this.identifierTypeList = identifierTypeList;
    }

    @Override
    public String getDisplayTerm() {
        // Shows the filter by its id, which stays an empty string unless one is set or parsed.
        return this.id;
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    /**
     * May return null if setCount(null) was called, which getGfStringList does not tolerate.
     */
    public Boolean getCount() {
        return count;
    }

    public void setCount(Boolean count) {
        this.count = count;
    }

    public Boolean getExcludeProteins() {
        return excludeProteins;
    }

    public void setExcludeProteins(Boolean excludeProteins) {
        this.excludeProteins = excludeProteins;
    }

    public Boolean getNotInTagList() {
        return notInTagList;
    }

    public void setNotInTagList(Boolean notInTagList) {
        this.notInTagList = notInTagList;
    }

    public Boolean getGoExcludeChildren() {
        return goExcludeChildren;
    }

    public void setGoExcludeChildren(Boolean goExcludeChildren) {
        this.goExcludeChildren = goExcludeChildren;
    }

    public Boolean getInteractionsRequired() {
        return interactionsRequired;
    }

    public void setInteractionsRequired(Boolean interactionsRequired) {
        this.interactionsRequired = interactionsRequired;
    }

    public Boolean getGoBpRequired() {
        return goBpRequired;
    }

    public void setGoBpRequired(Boolean goBpRequired) {
        this.goBpRequired = goBpRequired;
    }

    /**
     * @return the start
     */
    public Integer getStart() {
        return start;
    }

    /**
     * @param start the start to set
     */
    public void setStart(Integer start) {
        this.start = start;
    }

    /**
     * @return the max
     */
    public Integer getMax() {
        return max;
    }

    /**
     * @param max the max to set
     */
    public void setMax(Integer max) {
        this.max = max;
    }

    /**
     * As a raw Comparator, it casts both arguments to GeneFilter, so any other type throws
     * ClassCastException. A null id throws NullPointerException.
     */
    public static class IdComparator implements Comparator {

        @Override
        public int compare(Object gf1, Object gf2) {

            String gfId1 = ((GeneFilter) gf1).getId();
            String gfId2 = ((GeneFilter) gf2).getId();

            // Upper-casing both ids makes the order ignore case. For example, "beta" against
            // "Alpha" compares "BETA" with "ALPHA" and returns a positive number, so "Alpha" sorts
            // first.
            return gfId1.toUpperCase().compareTo(gfId2.toUpperCase());

        }

    }
}
