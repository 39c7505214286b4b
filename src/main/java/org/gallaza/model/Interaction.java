package org.gallaza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import syravex.ManyToManyStringMap;

/**
 * One interaction row between interactor A and interactor B, with per-interactor fields paired as
 * A/B. It can be written out as a short tab line (getTab1String) or a long one (getTab2String).
 */
public class Interaction implements Serializable, GallazaModel, ListWinViewable {


    private String gallazaId, uniqueIdA, uniqueIdB, egIdA, egIdB, bgIdA, bgIdB;
    private String interactorA, interactorB;
    private String officialSymbolA, officialSymbolB;
    private List<String> aliasesA, aliasesB;

    private String experimentalSystem, interactionType, source;
    private String pmid;
    private String organismA, organismB;
    private String throughPut;
    private Double score;
    private String modification;
    private List<String> phenotypes, qualifications, tags;

    private List<String> sourceDatabase;
    private List<String> sourceDatabaseId;

    private Integer pubmedThroughput;

    private ManyToManyStringMap additionalIdsMapA;
    private ManyToManyStringMap additionalIdsMapB;

    /**
     * Default constructor.  All attributes are set to their defaults (however, only a few are defined for Interaction)
     */
    public Interaction() {
        // Lists and maps start empty rather than null, so addAliasA, addAliasB, toString and
        // getTab1String can call them straight away.
        aliasesA = new ArrayList<String>();
        aliasesB = new ArrayList<String>();
        phenotypes = new ArrayList<String>();
        qualifications = new ArrayList<String>();
        tags = new ArrayList<String>();
        score = null;

        sourceDatabase = new ArrayList<String>();
        sourceDatabaseId = new ArrayList<String>();

        additionalIdsMapA = new ManyToManyStringMap();
        additionalIdsMapB = new ManyToManyStringMap();

    }


    /**
     * A 'basic' constructor, being given the parameters provided in the tab file
     *
     * @param interactorA      identifier of interactor A
     * @param interactorB      identifier of interactor B
     * @param officialSymbolA  string representation of official symbol
     * @param officialSymbolB  string representation of official symbol
     * @param aliasesA         list of string representation of aliases
     * @param aliasesB         list of string representation of aliases
     * @param experimentalSystem string that identifies the experimentalSystem
     * @param source           string that identifies the source
     * @param pmid             string that identifies pubmed id
     * @param organismA        string that identifies the organism
     * @param organismB        string that identifies the organism
     */
    public Interaction(String interactorA, String interactorB,
                       String officialSymbolA, String officialSymbolB,
                       List aliasesA, List aliasesB,
                       String experimentalSystem,
                       String source, String pmid,
                       String organismA, String organismB) {
        // Chained first so that fields this constructor does not take (phenotypes, tags,
        // sourceDatabase, sourceDatabaseId, the id maps) start empty rather than null.
        this();
        this.interactorA = interactorA;
        this.interactorB = interactorB;
        this.officialSymbolA = officialSymbolA;
        this.officialSymbolB = officialSymbolB;
        // The caller's lists are stored as given and then shared. A null here replaces the empty
        // default and makes addAliasA, toString and getTab1String throw.
        this.aliasesA = aliasesA;
        this.aliasesB = aliasesB;

        this.experimentalSystem = experimentalSystem;
        this.source = source;
        this.pmid = pmid;

        this.organismA = organismA;
        this.organismB = organismB;
    }

    /**
     * A 'full' constructor, being given all the parameters provided by default
     *
     * @param interactorA        identifier of interactor A
     * @param interactorB        identifier of interactor B
     * @param officialSymbolA    string representation of official symbol
     * @param officialSymbolB    string representation of official symbol
     * @param aliasesA           list of string representation of aliases
     * @param aliasesB           list of string representation of aliases
     * @param experimentalSystem string that identifies the experimentalSystem
     * @param source             string that identifies the source
     * @param pmid               string that identifies pubmed id
     * @param organismA          string that identifies the organism
     * @param organismB          string that identifies the organism
     * @param score              Double value
     * @param phenotypes         list of string representation of phenotypes
     * @param qualifications     list of string representation of qualifications
     * @param tags               list of string representation of tags
     */
    public Interaction(String gallazaId, String uniqueIdA, String uniqueIdB,
                       String egIdA, String egIdB, String bgIdA, String bgIdB,
                       String interactorA, String interactorB,
                       String officialSymbolA, String officialSymbolB,
                       List aliasesA, List aliasesB,
                       String experimentalSystem, String interactionType, String source,
                       String pmid,
                       String organismA, String organismB,
                       String throughPut, Double score,
                       String modification,
                       List<String> phenotypes,
                       List<String> qualifications,
                       List<String> tags,
                       List<String> sourceDatabase) {

        // This constructor does not chain to this(). Null list arguments stay null, and
        // sourceDatabaseId and both additional-id maps start null. Set sourceDatabaseId before
        // calling getSourceDatabaseMap or getSourceDatabaseIdString.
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


    public Interaction(String gallazaId, String uniqueIdA, String uniqueIdB,
                       String egIdA, String egIdB, String bgIdA, String bgIdB,
                       String interactorA, String interactorB,
                       String officialSymbolA, String officialSymbolB,
                       List aliasesA, List aliasesB,
                       String experimentalSystem, String interactionType, String source,
                       String pmid,
                       String organismA, String organismB,
                       String throughPut, Double score,
                       String modification,
                       List<String> phenotypes,
                       List<String> qualifications,
                       List<String> tags,
                       List<String> sourceDatabase,
                       List<String> sourceDatabaseId,
                       ManyToManyStringMap additionalIdsMapA,
                       ManyToManyStringMap additionalIdsMapB) {

        // Delegates to the full constructor, then fills the three fields it leaves null.
        this(gallazaId, uniqueIdA, uniqueIdB, egIdA, egIdB, bgIdA, bgIdB,
                interactorA, interactorB,
                officialSymbolA, officialSymbolB, aliasesA, aliasesB, experimentalSystem,
                interactionType, source, pmid,
                organismA, organismB,
                throughPut, score, modification,
                phenotypes, qualifications,
                tags, sourceDatabase);
        this.sourceDatabaseId = sourceDatabaseId;

        this.additionalIdsMapA = additionalIdsMapA;
        this.additionalIdsMapB = additionalIdsMapB;
    }


    public Integer getPubmedThroughput() {
        return pubmedThroughput;
    }

    public void setPubmedThroughput(Integer pubmedThroughput) {
        this.pubmedThroughput = pubmedThroughput;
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
     * @return A non-changing publicId for interactorA, again, not generated by GallaZa
     */
    public String getUniqueIdA() {
        return uniqueIdA;
    }


    /**
     * Set a PublicId for interactorA, not necessarily of GallaZa
     *
     * @param uniqueIdA PublicId for interactorA, not generated by GallaZa
     */
    public void setUniqueIdA(String uniqueIdA) {
        this.uniqueIdA = uniqueIdA;
    }

    /**
     * @return A non-changing publicId for interactorB, again, not generated by GallaZa
     */
    public String getUniqueIdB() {
        return uniqueIdB;
    }

    /**
     * Set a PublicId for interactorB, not necessarily of GallaZa
     *
     * @param uniqueIdB PublicId for interactorB, not generated by GallaZa
     */
    public void setUniqueIdB(String uniqueIdB) {
        this.uniqueIdB = uniqueIdB;
    }

    /**
     * @return Organism name for a GeneProduct instance A, interactor A
     */
    public String getOrganismA() {
        return organismA;
    }

    /**
     * @param organismA Set Organism name for a GeneProduct instance A, interactor A
     */
    public void setOrganismA(String organismA) {
        this.organismA = organismA;
    }

    /**
     * @return Organism name for a GeneProduct instance B, interactor B
     */
    public String getOrganismB() {
        return organismB;
    }

    /**
     * @param organismB Set Organism name for a GeneProduct instance B, interactor B
     */
    public void setOrganismB(String organismB) {
        this.organismB = organismB;
    }

    /**
     * @return a list of strings, all aliases for interactorA
     */
    public List getAliasesA() {
        return aliasesA;
    }

    /**
     * @param aliasesA Set strings, one for each alias for interactorA
     */
    public void setAliasesA(List aliasesA) {
        this.aliasesA = aliasesA;
    }

    /**
     * @return a list of strings, all aliases for interactorB
     */
    public List getAliasesB() {
        return aliasesB;
    }

    /**
     * @param aliasesB Set strings, one for each alias for interactorB
     */
    public void setAliasesB(List aliasesB) {
        this.aliasesB = aliasesB;
    }

    /**
     * @return a string for experimental system, i.e. "two hybrid"
     */
    public String getExperimentalSystem() {
        return experimentalSystem;
    }

    /**
     * @param experimentalSystem Set the experimental system of the interaction
     */
    public void setExperimentalSystem(String experimentalSystem) {
        this.experimentalSystem = experimentalSystem;
    }

    /**
     * @return a non-changing identification for interactorA both GeneProduct instances
     */
    public String getInteractorA() {
        return interactorA;
    }

    /**
     * @param interactorA Set a non-changing identification for interactorA both GeneProduct
     *                    instances
     */
    public void setInteractorA(String interactorA) {
        this.interactorA = interactorA;
    }

    /**
     * @return a non-changing identification for interactor B both GeneProduct instances
     */
    public String getInteractorB() {
        return interactorB;
    }

    /**
     * @param interactorB Set a non-changing identification for interactorB both GeneProduct
     *                    instances
     */
    public void setInteractorB(String interactorB) {
        this.interactorB = interactorB;
    }

    /**
     * @return a string, official symbol for interactor A, i.e. BUD7, YOR072W, SLN1
     */
    public String getOfficialSymbolA() {
        return officialSymbolA;
    }

    /**
     * @param officialSymbolA Set the string official symbol for interactor A, i.e. BUD7,
     *                        YOR072W, SLN1
     */
    public void setOfficialSymbolA(String officialSymbolA) {
        this.officialSymbolA = officialSymbolA;
    }

    /**
     * @return a string, official symbol for interactor B, i.e. BUD7, YOR072W, SLN1
     */
    public String getOfficialSymbolB() {
        return officialSymbolB;
    }

    /**
     * @param officialSymbolB Set the string official symbol for interactor B, i.e. BUD7,
     *                        YOR072W, SLN1
     */
    public void setOfficialSymbolB(String officialSymbolB) {
        this.officialSymbolB = officialSymbolB;
    }


    /**
     * @return a string, pubmed id, i.e. 9169425
     */
    public String getPmid() {
        return pmid;
    }

    /**
     * @param pmid Set pubmed id, i.e. 9169425
     */
    public void setPmid(String pmid) {
        this.pmid = pmid;
    }


    /**
     * @return a string, source for the interaction, i.e. GALLAZA, MINT
     */
    public String getSource() {
        return source;
    }


    /**
     * @param source Set source for the interaction, i.e. GALLAZA, MINT
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @return Gallaza gene id for interactorA
     */
    public String getBgIdA() {
        return bgIdA;
    }

    /**
     * @param bgIdA Set Gallaza gene id for interactorA
     */
    public void setBgIdA(String bgIdA) {
        this.bgIdA = bgIdA;
    }

    /**
     * @return Gallaza gene id for interactorB
     */
    public String getBgIdB() {
        return bgIdB;
    }

    /**
     * @param bgIdB Set Gallaza gene id for interactorB
     */
    public void setBgIdB(String bgIdB) {
        this.bgIdB = bgIdB;
    }

    /**
     * @return Gallaza-generated PublicId for an interaction
     */
    public String getGallazaId() {
        return gallazaId;
    }

    /**
     * @param gallazaId Set the Gallaza-generated PublicId for an interaction
     */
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


    public String getSourceDatabaseString() {
        return join(sourceDatabase, "|");
    }

    public String getSourceDatabaseIdString() {
        return join(sourceDatabaseId, "|");
    }

    /**
     * Maps each source database id to the database at the same index. Example: ids [12, 34] with
     * databases [X, Y] give {12=X, 34=Y}. sourceDatabase must have at least as many entries as
     * sourceDatabaseId, or get throws IndexOutOfBoundsException. A repeated id keeps the database
     * of its last occurrence.
     */
    public Map getSourceDatabaseMap() {
        Map map = new HashMap();
        ListIterator i = sourceDatabaseId.listIterator();
        while (i.hasNext()) {
            // Java evaluates arguments left to right, so i.next() has already advanced the
            // iterator. nextIndex() - 1 is therefore the index of the id just read.
            map.put(i.next(),
                    sourceDatabase.get(i.nextIndex() - 1));
        }
        return map;
    }

    /**
     * The pipe is escaped because split takes a regex, and a bare "|" would match between every
     * character. "a|b|" gives [a, b] because trailing empty parts are dropped, and "" gives one
     * empty entry. The copy into ArrayList makes the list growable, since Arrays.asList is
     * fixed-size. A null argument throws.
     */
    public void setSourceDatabase(String dbs) {
        sourceDatabase = new ArrayList(Arrays.asList(dbs.split("\\|")));
    }

    /**
     * Same splitting rules as setSourceDatabase(String), and the two lists must stay index-aligned
     * for getSourceDatabaseMap.
     */
    public void setSourceDatabaseId(String ids) {
        sourceDatabaseId = new ArrayList(Arrays.asList(ids.split("\\|")));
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
     * Paper and pubmed throughput are one field, so both accessor pairs read and write
     * pubmedThroughput.
     */
    public Integer getPaperThroughput() {
        return pubmedThroughput;
    }

    public void setPaperThroughput(Integer paperThroughput) {
        this.pubmedThroughput = paperThroughput;
    }

    /**
     * Adds alias to the alias list for interactorA
     *
     * @param syn an alias for interactorA
     */
    public void addAliasA(String syn) {
        aliasesA.add(syn);
    }

    /**
     * Adds alias to the alias list for interactorB
     *
     * @param syn an alias for interactorB
     */
    public void addAliasB(String syn) {
        aliasesB.add(syn);
    }


    /**
     * Defines how the interaction object will print itself
     *
     * @return string representation of the object
     */
    public String toString() {
        // Eleven tab-separated columns, with no trailing tab. Aliases are pipe-joined, or "N/A"
        // when the list is empty. Null scalar fields print as "null".
        StringBuilder sb = new StringBuilder();

        sb.append(interactorA + "\t" + interactorB + "\t" +
                officialSymbolA + "\t" + officialSymbolB + "\t");

        if (!aliasesA.isEmpty()) {
            for (String alias : aliasesA) {
                sb.append(alias + "|");
            }
            // Drops the trailing "|" left by the loop. The buffer already holds the leading
            // columns, so the check always passes.
            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            sb.append("\t");
        } else {
            sb.append("N/A\t");
        }

        if (!aliasesB.isEmpty()) {
            for (String alias : aliasesB) {
                sb.append(alias + "|");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append("\t");
        } else {
            sb.append("N/A\t");
        }

        sb.append(experimentalSystem + "\t" +
                source + "\t" +
                pmid + "\t" +
                organismA + "\t" +
                organismB
        );

        return sb.toString();
    }


    /**
     * Defines how the interaction object will print itself
     *
     * @return string representation of the object
     */
    public String getTab1String() {
        // Same eleven columns and "N/A" rule as toString, built with join. The two methods must
        // keep the same column order.
        StringBuilder sb = new StringBuilder();

        sb.append(interactorA + "\t" + interactorB + "\t" +
                officialSymbolA + "\t" + officialSymbolB + "\t");

        if (!aliasesA.isEmpty()) {
            sb.append(join(aliasesA, "|"));
            sb.append("\t");
        } else {
            sb.append("N/A\t");
        }

        if (!aliasesB.isEmpty()) {
        	sb.append(join(aliasesB, "|"));
            sb.append("\t");
        } else {
            sb.append("N/A\t");
        }

        sb.append(experimentalSystem + "\t" +
                source + "\t" +
                pmid + "\t" +
                organismA + "\t" +
                organismB
        );

        return sb.toString();
    }


    /**
     * Defines how the interaction object will print itself
     *
     * @return string representation of the object
     */
    public String getTab2String() {
        // This array fixes the 24 tab2 columns in order. Inserting, removing or reordering an
        // entry shifts every later column for anything that parses the output. uniqueIdA,
        // uniqueIdB and sourceDatabaseId are not written.
        Object[] varArray = {
                gallazaId,
                egIdA, egIdB,
                bgIdA, bgIdB,
                interactorA, interactorB,
                officialSymbolA, officialSymbolB,
                aliasesA, aliasesB,
                experimentalSystem, interactionType,
                source, pmid,
                organismA, organismB,throughPut, score, modification,
                phenotypes, qualifications,
                tags, sourceDatabase
        };
        StringBuilder sb = new StringBuilder();

        for (Object obj : varArray) {
            // Null values and empty lists both print as "-", so the two cannot be told apart in
            // the output.
            if (obj == null) {
                sb.append("-\t");
            } else if (obj instanceof List) {
                if (((List) obj).isEmpty()) {
                    sb.append("-\t");
                } else {
                    // Non-empty lists are pipe-joined into a single column, so the elements
                    // themselves must not contain "|" or tabs.
                    sb.append(join(((List) obj), "|") + "\t");
                }
            } else
                sb.append(obj.toString() + "\t");
        }
        // Every column is followed by a tab; the last one is cut off.
        String tab2 = sb.toString();

        tab2 = tab2.substring(0, tab2.length() - 1);

        return tab2;
    }


    /**
     * Orders interactions by gallazaId compared as a number, so "9" sorts before "10". It throws
     * NumberFormatException when an id is null or not an int, and ClassCastException for other
     * types.
     */
    public static class InteractionBgIdComparator implements Comparator {

        /*
         * (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
        */
        public int compare(Object o1, Object o2) {
            int idA = Integer.parseInt(((Interaction) o1).getGallazaId());
            int idB = Integer.parseInt(((Interaction) o2).getGallazaId());

            // Explicit comparisons instead of idA - idB avoid int overflow when ids of opposite
            // sign are far apart.
            if (idA > idB) return 1;
            if (idA < idB) return -1;
            return 0;
        }
    }


    /**
     * Label shown in the list window, for example "BUD7-SLN1". A null symbol prints as "null".
     */
    public String getDisplayTerm() {
        return officialSymbolA + "-" + officialSymbolB;
    }

    /**
     * Joins element toString values with the delimiter, for example [a, b] with "|" gives "a|b".
     * An empty collection gives "". A null collection or a null element throws.
     */
    public static String join(Collection col, String delimiter) {
        Iterator it = col.iterator();
        StringBuilder sb = new StringBuilder();

        while (it.hasNext()) {
            sb.append(it.next().toString() + delimiter);
        }

        String joined;
        // Trims only the one trailing delimiter. With an empty delimiter there is nothing to trim,
        // and an empty buffer means an empty collection.
        if (sb.length() > 0 && !delimiter.equals("")) {
            joined = sb.substring(0, sb.length() - delimiter.length());
        } else {
            joined = sb.toString();
        }
        return joined;
    }


}
