/*
 * Holds one interaction between two interactors, sides A and B, as plain fields with getters and
 * setters, and writes it as a tab-separated line. toString and getTab1String write 11 columns,
 * getTab2String writes 24 with nulls and empty lists as '-', and getExtendedTab2String appends
 * four more. Multi-valued fields are lists joined with '|', and the two source-database lists are
 * parallel by index, which getSourceDatabaseMap relies on. The no-argument and 11-argument
 * constructors start from empty lists and id maps, while the 26-argument constructor stores
 * exactly what it is given. The nested comparator orders rows by numeric gallazaId.
 */
package syravex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * One GallaZa interaction row between interactors A and B, with each field written as one column
 * of the tab1, tab2 or extended tab2 text formats.
 */
public class Interaction {

    /**
     * Read as a decimal int by InteractionBgIdComparator, and written as the first tab2 column.
     */
    private String gallazaId;
    private String uniqueIdA;
    private String uniqueIdB;
    private String egIdA;
    private String egIdB;
    private String bgIdA;
    private String bgIdB;
    private String interactorA;
    private String interactorB;
    private String officialSymbolA;
    private String officialSymbolB;
    /**
     * Written '|'-joined; an empty list becomes "N/A" in tab1 and '-' in tab2.
     */
    private List<String> aliasesA;
    private List<String> aliasesB;
    private String experimentalSystem;
    private String interactionType;
    private String source;
    private String pmid;
    private String organismA;
    private String organismB;
    private String throughPut;
    /**
     * Stays null unless supplied; getTab2String writes null as '-' and otherwise uses
     * Double.toString, so 0.5 becomes "0.5".
     */
    private Double score;
    private String modification;
    private List<String> phenotypes;
    private List<String> qualifications;
    private List<String> tags;

    /**
     * Parallel by index to sourceDatabaseId, because getSourceDatabaseMap pairs entry i of each,
     * so both lists must keep the same order.
     */
    private List<String> sourceDatabase;
    private List<String> sourceDatabaseId;

    //extra information for extended file
    private Integer pubmedThroughput;
    /**
     * Extra identifiers for A, written only by getExtendedTab2String.
     */
    private ManyToManyStringMap additionalIdsMapA;
    private ManyToManyStringMap additionalIdsMapB;

    /**
     * Every list and both id maps start empty, so the add methods and string writers can run
     * without null checks; all scalar fields, score included, start null.
     */
    public Interaction() {
        this.aliasesA = new ArrayList<String>();
        this.aliasesB = new ArrayList<String>();
        this.phenotypes = new ArrayList<String>();
        this.qualifications = new ArrayList<String>();
        this.tags = new ArrayList<String>();

        this.score = null;

        this.sourceDatabase = new ArrayList<String>();
        this.sourceDatabaseId = new ArrayList<String>();

        this.additionalIdsMapA = new ManyToManyStringMap();
        this.additionalIdsMapB = new ManyToManyStringMap();
    }

    /**
     * Runs the no-argument constructor first so the other lists exist, then stores the given alias
     * lists by reference, so later addAliasA/addAliasB calls add to the caller's lists.
     */
    public Interaction(String interactorA, String interactorB, String officialSymbolA, String officialSymbolB,
            List aliasesA, List aliasesB, String experimentalSystem, String source, String pmid,
            String organismA, String organismB) {
        this();
        this.interactorA = interactorA;
        this.interactorB = interactorB;
        this.officialSymbolA = officialSymbolA;
        this.officialSymbolB = officialSymbolB;
        this.aliasesA = aliasesA;
        this.aliasesB = aliasesB;
        this.experimentalSystem = experimentalSystem;
        this.source = source;
        this.pmid = pmid;
        this.organismA = organismA;
        this.organismB = organismB;
    }

    /**
     * Does not chain to the no-argument constructor: every field is exactly what is passed, and
     * sourceDatabaseId, pubmedThroughput and both additional id maps stay null.
     */
    public Interaction(String gallazaId, String uniqueIdA, String uniqueIdB, String egIdA, String egIdB, String bgIdA, String bgIdB,
            String interactorA, String interactorB, String officialSymbolA, String officialSymbolB,
            List aliasesA, List aliasesB, String experimentalSystem, String interactionType, String source, String pmid,
            String organismA, String organismB, String throughPut, Double score, String modification, List<String> phenotypes,
            List<String> qualifications, List<String> tags, List<String> sourceDatabase) {

        this.gallazaId = gallazaId;

        this.uniqueIdA = uniqueIdA;
        this.uniqueIdB = uniqueIdB;
        this.egIdA = egIdA;
        this.egIdB = egIdB;
        this.bgIdA = bgIdA;
        this.bgIdB = bgIdB;
        this.interactorA = interactorA;
        this.interactorB = interactorB;
        this.officialSymbolA = officialSymbolA;
        this.officialSymbolB = officialSymbolB;
        this.aliasesA = aliasesA;
        this.aliasesB = aliasesB;
        this.experimentalSystem = experimentalSystem;
        this.interactionType = interactionType;
        this.source = source;
        this.pmid = pmid;
        this.organismA = organismA;
        this.organismB = organismB;
        this.throughPut = throughPut;
        this.score = score;
        this.modification = modification;
        this.phenotypes = phenotypes;
        this.qualifications = qualifications;
        this.tags = tags;

        this.sourceDatabase = sourceDatabase;
    }

    /**
     * Delegates the shared fields to the 26-argument constructor, then sets the three fields that
     * one leaves null; pubmedThroughput still starts null.
     */
    public Interaction(String gallazaId, String uniqueIdA, String uniqueIdB, String egIdA, String egIdB, String bgIdA, String bgIdB,
            String interactorA, String interactorB, String officialSymbolA, String officialSymbolB,
            List aliasesA, List aliasesB, String experimentalSystem, String interactionType, String source, String pmid,
            String organismA, String organismB, String throughPut, Double score, String modification, List<String> phenotypes,
            List<String> qualifications, List<String> tags, List<String> sourceDatabase, List<String> sourceDatabaseId,
            ManyToManyStringMap additionalIdsMapA, ManyToManyStringMap additionalIdsMapB) {

        this(gallazaId, uniqueIdA, uniqueIdB, egIdA, egIdB, bgIdA, bgIdB,
                interactorA, interactorB, officialSymbolA, officialSymbolB,
                aliasesA, aliasesB, experimentalSystem, interactionType, source, pmid,
                organismA, organismB, throughPut, score, modification, phenotypes,
                qualifications, tags, sourceDatabase);

        this.sourceDatabaseId = sourceDatabaseId;
        this.additionalIdsMapA = additionalIdsMapA;
        this.additionalIdsMapB = additionalIdsMapB;
    }

    public String getUniqueIdA() {
        return uniqueIdA;
    }

    public void setUniqueIdA(String uniqueIdA) {
        this.uniqueIdA = uniqueIdA;
    }

    public String getUniqueIdB() {
        return uniqueIdB;
    }

    public void setUniqueIdB(String uniqueIdB) {
        this.uniqueIdB = uniqueIdB;
    }

    public String getOrganismA() {
        return organismA;
    }

    public void setOrganismA(String organismA) {
        this.organismA = organismA;
    }

    public String getOrganismB() {
        return organismB;
    }

    public void setOrganismB(String organismB) {
        this.organismB = organismB;
    }

    public List getAliasesA() {
        return aliasesA;
    }

    public void setAliasesA(List aliasesA) {
        this.aliasesA = aliasesA;
    }

    public List getAliasesB() {
        return aliasesB;
    }

    public void setAliasesB(List aliasesB) {
        this.aliasesB = aliasesB;
    }

    public String getExperimentalSystem() {
        return experimentalSystem;
    }

    public void setExperimentalSystem(String experimentalSystem) {
        this.experimentalSystem = experimentalSystem;
    }

    public String getInteractorA() {
        return interactorA;
    }

    public void setInteractorA(String interactorA) {
        this.interactorA = interactorA;
    }

    public String getInteractorB() {
        return interactorB;
    }

    public void setInteractorB(String interactorB) {
        this.interactorB = interactorB;
    }

    public String getOfficialSymbolA() {
        return officialSymbolA;
    }

    public void setOfficialSymbolA(String officialSymbolA) {
        this.officialSymbolA = officialSymbolA;
    }

    public String getOfficialSymbolB() {
        return officialSymbolB;
    }

    public void setOfficialSymbolB(String officialSymbolB) {
        this.officialSymbolB = officialSymbolB;
    }

    public String getPmid() {
        return pmid;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBgIdA() {
        return bgIdA;
    }

    public void setBgIdA(String bgIdA) {
        this.bgIdA = bgIdA;
    }

    public String getBgIdB() {
        return bgIdB;
    }

    public void setBgIdB(String bgIdB) {
        this.bgIdB = bgIdB;
    }

    public String getGallazaId() {
        return gallazaId;
    }

    public void setGallazaId(String gallazaId) {
        this.gallazaId = gallazaId;
    }

    public String getEgIdA() {
        return egIdA;
    }

    public void setEgIdA(String egIdA) {
        this.egIdA = egIdA;
    }

    public String getEgIdB() {
        return egIdB;
    }

    public void setEgIdB(String egIdB) {
        this.egIdB = egIdB;
    }

    public String getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(String interactionType) {
        this.interactionType = interactionType;
    }

    public String getModification() {
        return modification;
    }

    public void setModification(String modification) {
        this.modification = modification;
    }

    public List<String> getPhenotypes() {
        return phenotypes;
    }

    public void setPhenotypes(List<String> phenotypes) {
        this.phenotypes = phenotypes;
    }

    public List<String> getQualifications() {
        return qualifications;
    }

    public void setQualifications(List<String> qualifications) {
        this.qualifications = qualifications;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public List<String> getSourceDatabase() {
        return sourceDatabase;
    }

    public void setSourceDatabase(List<String> sourceDatabase) {
        this.sourceDatabase = sourceDatabase;
    }

    public List<String> getSourceDatabaseId() {
        return sourceDatabaseId;
    }

    public void setSourceDatabaseId(List<String> sourceDatabaseId) {
        this.sourceDatabaseId = sourceDatabaseId;
    }

    /**
     * Joins sourceDatabase with '|' into one column; setSourceDatabase(String) splits on the same
     * separator.
     */
    public String getSourceDatabaseString() {
        return GallazaUtilities.join(sourceDatabase, "|");
    }

    public String getSourceDatabaseIdString() {
        return GallazaUtilities.join(sourceDatabaseId, "|");
    }

    /**
     * Maps each source database id to the database at the same index. Arguments evaluate left to
     * right, so next() advances first and nextIndex() - 1 is the index of the id just read.
     * Example: ids [7, 9] with databases [X, Y] gives {7=X, 9=Y}. A repeated id keeps the database
     * of its last occurrence, and sourceDatabase must be at least as long as sourceDatabaseId or
     * get throws IndexOutOfBoundsException.
     */
    public Map getSourceDatabaseMap() {
        Map map = new HashMap();
        for (ListIterator i = sourceDatabaseId.listIterator(); i.hasNext();) {
            map.put(i.next(), sourceDatabase.get(i.nextIndex() - 1));
        }
        return map;
    }

    /**
     * Splits on a literal '|', escaped because split takes a regex, into a new mutable list;
     * String.split drops trailing empty strings, so "A|B|" gives [A, B].
     */
    public void setSourceDatabase(String dbs) {
        sourceDatabase = new ArrayList<String>(Arrays.asList(dbs.split("\\|")));
    }

    public void setSourceDatabaseId(String ids) {
        sourceDatabaseId = new ArrayList<String>(Arrays.asList(ids.split("\\|")));
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getThroughPut() {
        return throughPut;
    }

    public void setThroughPut(String throughPut) {
        this.throughPut = throughPut;
    }

    /**
     * Reads the pubmedThroughput field, which getExtendedTab2String writes as its 26th column.
     */
    public Integer getPaperThroughput() {
        return pubmedThroughput;
    }

    public void setPaperThroughput(Integer paperThroughput) {
        this.pubmedThroughput = paperThroughput;
    }

    public ManyToManyStringMap getAdditionalIdsMapA() {
        return additionalIdsMapA;
    }

    public void setAdditionalIdsMapA(ManyToManyStringMap additionalIdsMapA) {
        this.additionalIdsMapA = additionalIdsMapA;
    }

    public ManyToManyStringMap getAdditionalIdsMapB() {
        return additionalIdsMapB;
    }

    public void setAdditionalIdsMapB(ManyToManyStringMap additionalIdsMapB) {
        this.additionalIdsMapB = additionalIdsMapB;
    }

    /**
     * Appends to whatever list aliasesA currently references, so a list passed to a constructor or
     * setter must allow add.
     */
    public void addAliasA(String syn) {
        aliasesA.add(syn);
    }

    public void addAliasB(String syn) {
        aliasesB.add(syn);
    }

    /**
     * Writes the 11 tab1 columns. Aliases are joined by appending "alias|" for each and deleting
     * the last character, so [p, q] gives "p|q"; an empty list becomes "N/A". Null scalar fields
     * appear as "null" through string concatenation.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(interactorA + "\t" + interactorB + "\t" + officialSymbolA + "\t" + officialSymbolB + "\t");
        if (!(aliasesA.isEmpty())) {
            for (String alias : aliasesA) {
                sb.append(alias + "|");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

            sb.append("\t");
        } else {
            sb.append("N/A\t");
        }

        if (!(aliasesB.isEmpty())) {
            for (String alias : aliasesB) {
                sb.append(alias + "|");
            }
            sb.deleteCharAt(sb.length() - 1);

            sb.append("\t");
        } else {
            sb.append("N/A\t");
        }

        sb.append(experimentalSystem + "\t" + source + "\t" + pmid + "\t" + organismA + "\t"
                + organismB);

        return sb.toString();
    }

    /**
     * Same column layout as toString, with aliases joined by GallazaUtilities.join.
     */
    public String getTab1String() {
        StringBuilder sb = new StringBuilder();
        sb.append(interactorA + "\t" + interactorB + "\t" + officialSymbolA + "\t" + officialSymbolB + "\t");

        // Empty alias lists become "N/A" here, not the '-' that getTab2String uses.
        if (!(aliasesA.isEmpty())) {
            sb.append(GallazaUtilities.join(aliasesA, "|"));
            sb.append("\t");
        } else {
            sb.append("N/A\t");
        }
        if (!(aliasesB.isEmpty())) {
            sb.append(GallazaUtilities.join(aliasesB, "|"));
            sb.append("\t");
        } else {
            sb.append("N/A\t");
        }

        sb.append(experimentalSystem + "\t" + source + "\t" + pmid + "\t" + organismA + "\t"
                + organismB);

        return sb.toString();
    }

    /**
     * Column order follows the array below. uniqueIdA and uniqueIdB are not written. Values are
     * separated by tabs.
     */
    public String getTab2String() {
        // null values and empty lists are written as '-'
        Object[] varArray = new Object[]{
            this.gallazaId, this.egIdA, this.egIdB, this.bgIdA, this.bgIdB,
            this.interactorA, this.interactorB,
            this.officialSymbolA, this.officialSymbolB,
            this.aliasesA, this.aliasesB, this.experimentalSystem,
            this.interactionType, this.source, this.pmid,
            this.organismA, this.organismB, this.throughPut,
            this.score, this.modification, this.phenotypes,
            this.qualifications, this.tags, this.sourceDatabase
        };
        // Each of the 24 values is followed by a tab: lists are '|'-joined, nulls and empty lists
        // become '-', and other objects use their toString.
        StringBuilder sb = new StringBuilder();
        for (Object obj : varArray) {
            if (obj == null) {
                sb.append("-\t");
            } else {
                if (obj instanceof List) { 
                     List list = (List) obj;
                    if (list.isEmpty()) {
                        sb.append("-\t");
                    } else {
                        sb.append(GallazaUtilities.join(list, "|") + "\t");
                    }
                } else {
                    sb.append(obj.toString() + "\t");
                }
            }

        }
        String tab2 = sb.toString();
        // Drops the trailing tab; the array is never empty, so there is always one to remove.
        tab2 = tab2.substring(0, tab2.length() - 1);
        return tab2;
    }

    /**
     * Appends four columns to the 24 tab2 columns: source database ids, pubmedThroughput, then A's
     * and B's additional id maps flattened with '|' and ':' separators. Unlike getTab2String, a
     * null pubmedThroughput is written as "null" by concatenation, not '-'.
     */
    public String getExtendedTab2String() {
        StringBuilder sb = new StringBuilder(this.getTab2String());
        sb.append("\t" + this.getSourceDatabaseIdString());
        sb.append("\t" + this.pubmedThroughput);
        sb.append("\t" + GallazaUtilities.manyToManyStringMapToSepString(additionalIdsMapA, "|", ":"));
        sb.append("\t" + GallazaUtilities.manyToManyStringMapToSepString(additionalIdsMapB, "|", ":"));
        return sb.toString();
    }

    /**
     * Orders interactions by gallazaId read as an int. Both ids must parse with Integer.parseInt,
     * or compare throws NumberFormatException.
     */
    public static class InteractionBgIdComparator implements Comparator {

        /**
         * Compare 2 interactions based on their BGIDs
         * @param ia : first interaction
         * @param ib : second interaction
         * @return
         *  1 if ia > ib
         *  0 if ia == ib
         *  -1 if ia < ib
         */
        @Override
        public int compare(Object ia, Object ib) {
            // The cast throws ClassCastException for anything but an Interaction, and a null or
            // non-numeric gallazaId makes parseInt throw NumberFormatException.
            int id1 = Integer.parseInt(((Interaction) ia).getGallazaId());
            int id2 = Integer.parseInt(((Interaction) ib).getGallazaId());
            // Explicit comparisons instead of subtraction keep ids of opposite sign from
            // overflowing; 12 against 3 returns 1.
            if (id1 > id2) {
                return 1;
            } else if (id1 < id2) {
                return -1;
            } else {
                return 0;
            }
        }
        
    }

}
