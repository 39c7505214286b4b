/*
 * Serializable record of interaction statistics for one category and its tags. It holds lists of
 * gene ids, genes, interactions and pmids, each next to a separate count field, plus filter
 * attributes, a between flag with its own tag list, and a request time. Lists and counts are
 * filled independently through setters, and nothing here derives a count from its list, so callers
 * must keep the two in step. Which fields start set depends on the constructor used.
 */
package org.gallaza.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InteractionStats implements Serializable, GallazaModel {


    protected String category;

    protected List<String> tags;
    protected List<String> betweenTags;

    protected List<Integer> tagGeneIds;
    /**
     * Primitive int, so it reads 0 until set, unlike the Integer counts below, which stay null.
     */
    protected int tagGeneIdsCount;

    protected List<Integer> betweenTagGeneIds;
    protected int betweenTagGeneIdsCount;

    protected List<Gene> genesPossible;
    /**
     * Integer counts such as this one stay null until a setter or constructor fills them, and
     * toString then prints the word null.
     */
    protected Integer genesPossibleCount;

    protected List<Gene> nodes; // nodes that exist (in the interactions)
    protected Integer nodesCount;

    protected List<Interaction> intsRaw;
    protected Integer intsRawCount;

    protected List<Interaction> intsNR;
    protected Integer intsNRCount;

    protected List<Integer> pmids; // cast pmids to integers
    protected Integer pmidsCount;

    protected FilterAttributes fa;

    /**
     * Defaults to false; only the five-argument constructor or setBetween changes it.
     */
    protected boolean between;

    protected Date requestTime;


    /**
     * Prints a fixed line to standard output on every call and gives fa a new FilterAttributes, so
     * instances built here or through the counts constructor never start with a null fa.
     */
    public InteractionStats() {
        System.out.println("testing refresh");
        this.fa = new FilterAttributes();
    }

    /**
     * Does not chain to the default constructor, so fa is exactly the argument (possibly null),
     * nothing is printed, and every count stays at its default.
     */
    public InteractionStats(String category, List<String> tags, List<String> betweenTags,
                            FilterAttributes fa, boolean between) {
        this.category = category;
        this.tags = tags;
        this.fa = fa;
        this.between = between;
        this.betweenTags = betweenTags;
    }

    /**
     * Chains to the default constructor first, so fa is set and the line is printed. The int
     * arguments are boxed into the count fields while the matching lists stay null: nodes 12 gives
     * getNodesCount() 12 but getNodes() null.
     */
    public InteractionStats(String category, List<String> tags, int nodes, int rawInts, int nrInts) {
        this();
        this.category = category;
        this.tags = tags;
        nodesCount = nodes;
        intsRawCount = rawInts;
        intsNRCount = nrInts;
    }


    public List<Integer> getPmids() {
        return pmids;
    }

    public void setPmids(List<Integer> pmids) {
        this.pmids = pmids;
    }

    public Integer getPmidsCount() {
        return pmidsCount;
    }

    public void setPmidsCount(Integer pmidsCount) {
        this.pmidsCount = pmidsCount;
    }

    public int getBetweenTagGeneIdsCount() {
        return betweenTagGeneIdsCount;
    }

    public void setBetweenTagGeneIdsCount(int betweenTagGeneIdsCount) {
        this.betweenTagGeneIdsCount = betweenTagGeneIdsCount;
    }

    public int getTagGeneIdsCount() {
        return tagGeneIdsCount;
    }

    public void setTagGeneIdsCount(int tagGeneIdsCount) {
        this.tagGeneIdsCount = tagGeneIdsCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<Integer> getBetweenTagGeneIds() {
        return betweenTagGeneIds;
    }

    public void setBetweenTagGeneIds(List<Integer> betweenTagGeneIds) {
        this.betweenTagGeneIds = betweenTagGeneIds;
    }

    public List<Integer> getTagGeneIds() {
        return tagGeneIds;
    }

    public void setTagGeneIds(List<Integer> tagGeneIds) {
        this.tagGeneIds = tagGeneIds;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Integer getNodesCount() {
        return nodesCount;
    }

    /**
     * Takes an int, so a count once set cannot be put back to null through this setter.
     */
    public void setNodesCount(int nodesCount) {
        this.nodesCount = nodesCount;
    }

    public List<Gene> getNodes() {
        return nodes;
    }

    public void setNodes(List<Gene> nodes) {
        this.nodes = nodes;
    }

    public Integer getIntsNRCount() {
        return intsNRCount;
    }

    public void setIntsNRCount(int intsNRCount) {
        this.intsNRCount = intsNRCount;
    }

    public List<Interaction> getIntsNR() {
        return intsNR;
    }

    public void setIntsNR(List<Interaction> intsNR) {
        this.intsNR = intsNR;
    }

    public Integer getIntsRawCount() {
        return intsRawCount;
    }

    public void setIntsRawCount(int intsRawCount) {
        this.intsRawCount = intsRawCount;
    }

    public List<Interaction> getIntsRaw() {
        return intsRaw;
    }

    public void setIntsRaw(List<Interaction> intsRaw) {
        this.intsRaw = intsRaw;
    }

    public Integer getGenesPossibleCount() {
        return genesPossibleCount;
    }

    public void setGenesPossibleCount(int genesPossibleCount) {
        this.genesPossibleCount = genesPossibleCount;
    }

    public List<Gene> getGenesPossible() {
        return genesPossible;
    }

    public void setGenesPossible(List<Gene> genesPossible) {
        this.genesPossible = genesPossible;
    }


    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public FilterAttributes getFa() {
        return fa;
    }

    public void setFa(FilterAttributes fa) {
        this.fa = fa;
    }

    public List<String> getBetweenTags() {
        return betweenTags;
    }

    public void setBetweenTags(List<String> betweenTags) {
        this.betweenTags = betweenTags;
    }

    public boolean isBetween() {
        return between;
    }

    public void setBetween(boolean between) {
        this.between = between;
    }

    public Date getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * A null category gives Interaction stats:null.
     */
    public String getDisplayTerm() {
        return "Interaction stats:" + category;
    }

    /**
     * Writes five newline-terminated lines: the category, then the possible-genes, nodes, IntsRaw
     * and IntsNR counts. When only the counts constructor was used, genesPossibleCount is null, so
     * the second line reads GenesPoss:null.
     */
    public String toString() {
        StringBuilder s = new StringBuilder("Category=" + category + "\n");
        s.append("GenesPoss:" + genesPossibleCount + "\n");
        s.append("Nodes:" + nodesCount + "\n");
        s.append("IntsRaw:" + intsRawCount + "\n");
        s.append("IntsNR:" + intsNRCount + "\n");

        return s.toString();
    }


}
