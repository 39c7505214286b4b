/*
 * Holds one piece of phenotype evidence linking two genes, with parallel A and B fields for the
 * author's accession, description, RNAi sequence and perturbation of each gene. The full
 * constructor sets only the scalar and string fields, so geneA, geneB, hostOrganism,
 * phenotypeTerms and geneBFunctionTerms stay null until their setters are called. getDisplayTerm
 * reads geneB, so setGeneB must run before any display use. As a Serializable model, serializing
 * it succeeds only if the Gene, GoTerm and Species objects it refers to are themselves
 * serializable.
 */
package org.gallaza.model;

import java.io.Serializable;
import java.util.List;

/**
 * Phenotype annotation data for a pair of genes.
 */
public class PhenoData implements Serializable,GallazaModel,ListWinViewable {
    /**
     * Set by the full constructor or setEvidenceId; it stays 0 after the no-arg constructor.
     */
    protected int evidenceId;
    /**
     * Neither gene is set by either constructor, so both are null until setGeneA and setGeneB are
     * called.
     */
    protected Gene geneA;
    protected Gene geneB;
    protected String authorAccesionA;
    protected String authorAccesionB;
    protected String authorDescriptionA;
    protected String authorDescriptionB;
    protected String rnaiSeqA;
    protected String rnaiSeqB;
    protected String perturbationA;
    protected String perturbationB;
    protected String interactionType;
    protected String phenotypeDescription; 
    /**
     * Stored and returned by reference, so a caller that changes the list passed to
     * setPhenotypeTerms or returned by getPhenotypeTerms changes this object's terms too.
     */
    protected List<String> phenotypeTerms;
    protected String inferredGeneBFunction;
    /**
     * Like phenotypeTerms, this list is shared by reference with whoever set or read it, and it is
     * null until setGeneBFunctionTerms is called.
     */
    protected List<GoTerm> geneBFunctionTerms;
    protected String detectionMethod;
    /**
     * Not a constructor argument, so it is null unless setHostOrganism is called.
     */
    protected Species hostOrganism;
    protected String cellType;
    /**
     * A primitive double, so an unset score reads as 0.0 rather than as absent.
     */
    protected double authorScore;
    protected String authorScoreDescription;
    /**
     * A primitive int, so an unset id reads as 0 and cannot be told apart from a real 0 value.
     */
    protected int pmid;
    
    /**
     * Leaves every reference field null and every number at zero, so all data must then come from
     * the setters.
     */
    public PhenoData(){};
    
    /**
     * Assigns each argument to the field of the same name; the five object-valued fields (the two
     * genes, host organism and both term lists) are not among the arguments and must be set
     * afterwards.
     */
    public PhenoData(int evidenceId,
            String authorAccesionA,
            String authorAccesionB,
            String authorDescriptionA,
            String authorDescriptionB,
            String rnaiSeqA,
            String rnaiSeqB,
            String perturbationA,
            String perturbationB,
            String interactionType,
            String phenotypeDescription,
            String inferredGeneBFunction,
            String detectionMethod,
            String cellType,
            double authorScore,
            String authorScoreDescription,
            int pmid)
    {
        this.evidenceId = evidenceId;
        this.authorAccesionA = authorAccesionA;
        this.authorAccesionB = authorAccesionB;
        this.authorDescriptionA = authorDescriptionA;
        this.authorDescriptionB = authorDescriptionB;
        this.rnaiSeqA = rnaiSeqA;
        this.rnaiSeqB = rnaiSeqB;
        this.perturbationA = perturbationA;
        this.perturbationB = perturbationB;
        this.interactionType = interactionType;
        this.phenotypeDescription = phenotypeDescription;
        this.inferredGeneBFunction = inferredGeneBFunction;
        this.detectionMethod = detectionMethod;
        this.cellType = cellType;
        this.authorScore = authorScore;
        this.authorScoreDescription = authorScoreDescription;
        this.pmid = pmid;
    }

    public String getAuthorAccesionA() {
        return authorAccesionA;
    }

    public void setAuthorAccesionA(String authorAccesionA) {
        this.authorAccesionA = authorAccesionA;
    }

    public String getAuthorAccesionB() {
        return authorAccesionB;
    }

    public void setAuthorAccesionB(String authorAccesionB) {
        this.authorAccesionB = authorAccesionB;
    }

    public String getAuthorDescriptionA() {
        return authorDescriptionA;
    }

    public void setAuthorDescriptionA(String authorDescriptionA) {
        this.authorDescriptionA = authorDescriptionA;
    }

    public String getAuthorDescriptionB() {
        return authorDescriptionB;
    }

    public void setAuthorDescriptionB(String authorDescriptionB) {
        this.authorDescriptionB = authorDescriptionB;
    }

    public double getAuthorScore() {
        return authorScore;
    }

    public void setAuthorScore(double authorScore) {
        this.authorScore = authorScore;
    }

    public String getAuthorScoreDescription() {
        return authorScoreDescription;
    }

    public void setAuthorScoreDescription(String authorScoreDescription) {
        this.authorScoreDescription = authorScoreDescription;
    }

    public String getCellType() {
        return cellType;
    }

    public void setCellType(String cellType) {
        this.cellType = cellType;
    }

    public String getDetectionMethod() {
        return detectionMethod;
    }

    public void setDetectionMethod(String detectionMethod) {
        this.detectionMethod = detectionMethod;
    }

    public int getEvidenceId() {
        return evidenceId;
    }

    public void setEvidenceId(int evidenceId) {
        this.evidenceId = evidenceId;
    }

    public Gene getGeneA() {
        return geneA;
    }

    public void setGeneA(Gene geneA) {
        this.geneA = geneA;
    }

    /**
     * getDisplayTerm relies on this being non-null.
     */
    public Gene getGeneB() {
        return geneB;
    }

    public void setGeneB(Gene geneB) {
        this.geneB = geneB;
    }

    public List<GoTerm> getGeneBFunctionTerms() {
        return geneBFunctionTerms;
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setGeneBFunctionTerms(List<GoTerm> geneBFunctionTerms) {
        this.geneBFunctionTerms = geneBFunctionTerms;
    }

    public Species getHostOrganism() {
        return hostOrganism;
    }

    public void setHostOrganism(Species hostOrganism) {
        this.hostOrganism = hostOrganism;
    }

    public String getInferredGeneBFunction() {
        return inferredGeneBFunction;
    }

    public void setInferredGeneBFunction(String inferredGeneBFunction) {
        this.inferredGeneBFunction = inferredGeneBFunction;
    }

    public String getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(String interactionType) {
        this.interactionType = interactionType;
    }

    public String getPerturbationA() {
        return perturbationA;
    }

    public void setPerturbationA(String perturbationA) {
        this.perturbationA = perturbationA;
    }

    public String getPerturbationB() {
        return perturbationB;
    }

    public void setPerturbationB(String perturbationB) {
        this.perturbationB = perturbationB;
    }

    public String getPhenotypeDescription() {
        return phenotypeDescription;
    }

    public void setPhenotypeDescription(String phenotypeDescription) {
        this.phenotypeDescription = phenotypeDescription;
    }

    public List<String> getPhenotypeTerms() {
        return phenotypeTerms;
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setPhenotypeTerms(List<String> phenotypeTerms) {
        this.phenotypeTerms = phenotypeTerms;
    }

    public int getPmid() {
        return pmid;
    }

    public void setPmid(int pmid) {
        this.pmid = pmid;
    }

    public String getRnaiSeqA() {
        return rnaiSeqA;
    }

    public void setRnaiSeqA(String rnaiSeqA) {
        this.rnaiSeqA = rnaiSeqA;
    }

    public String getRnaiSeqB() {
        return rnaiSeqB;
    }

    public void setRnaiSeqB(String rnaiSeqB) {
        this.rnaiSeqB = rnaiSeqB;
    }

    @Override
    public  String getDisplayTerm(){
        // Throws NullPointerException if geneB was never set; for example, with a geneB whose
        // display term is X and pmid 123 the result is "PhenoData:X pmid 123".
        return "PhenoData:" + geneB.getDisplayTerm() + " pmid " + pmid; 
    }
}
