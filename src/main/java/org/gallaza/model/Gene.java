package org.gallaza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Identity is bgId alone. equals, hashCode and compareTo all use it, so two genes with the same
 * bgId count as one in sets and maps whatever their other fields hold.
 */
public class Gene implements Serializable, GallazaModel, Comparable {
	protected int bgId;
	protected int egId;
	protected String sysName;
	protected String offSymb;
	protected Species species;
	protected String description;
	protected String fullName;
	protected List<Identifier> identifiers;
	protected List<String> synonyms;
	protected Set<GoTerm> goTerms;

	/**
	 * Leaves identifiers, synonyms and goTerms null. getIdentifierTypes throws
	 * NullPointerException until identifiers is set.
	 */
	public Gene(){}
	
	public Gene(int bgId, int egId, String sysName, String offSymb, 
				String description, String fullName){
		
		this.bgId = bgId;
		this.egId = egId;
		this.sysName = sysName;
		this.offSymb = offSymb;
		this.description = description;
		this.fullName = fullName;
		this.identifiers = new ArrayList<Identifier>();
		this.synonyms = new ArrayList<String>();
		this.goTerms = new HashSet<GoTerm>();
		
	}
	
	
	/**
	 * The collections are stored as given, not copied, so later changes by the caller show in this
	 * gene.
	 */
	public Gene(int bgId, int egId, String sysName, String offSymb, Species species, 
			String description, String fullName, List<Identifier> identifiers, List<String> synonyms, Set goTerms){

		this.bgId = bgId;
		this.egId = egId;
		this.sysName = sysName;
		this.offSymb = offSymb;
		this.species = species;
		this.description = description;
		this.fullName = fullName;
		this.identifiers = identifiers;
		this.synonyms = synonyms;
		this.goTerms = goTerms;
	}

	/**
	 * @return the synonyms
	 */
	public List<String> getSynonyms() {
		return synonyms;
	}

	/**
	 * @param synonyms the synonyms to set
	 */
	public void setSynonyms(List<String> synonyms) {
		this.synonyms = synonyms;
	}

	/**
	 * @return the identifiers
	 */
	public List<Identifier> getIdentifiers() {
		return identifiers;
	}
	
	/**
	 * @param identifiers the identifiers to set
	 */
	public void setIdentifiers(List<Identifier> identifiers) {
		this.identifiers = identifiers;
	}

	/**
	 * @return the bgId
	 */
	public int getBgId() {
		return bgId;
	}

	/**
	 * @param bgId the bgId to set
	 */
	public void setBgId(int bgId) {
		this.bgId = bgId;
	}

	/**
	 * @return the fullName
	 */
	public String getFullName() {
		return fullName;
	}

	/**
	 * @param fullName the fullName to set
	 */
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the species
	 */
	public Species getSpecies() {
		return species;
	}

	/**
	 * @param species the species to set
	 */
	public void setSpecies(Species species) {
		this.species = species;
	}

	/**
	 * @return the offSymb
	 */
	public String getOffSymb() {
		return offSymb;
	}

	/**
	 * @param offSymb the offSymb to set
	 */
	public void setOffSymb(String offSymb) {
		this.offSymb = offSymb;
	}

	/**
	 * @return the sysName
	 */
	public String getSysName() {
		return sysName;
	}

	/**
	 * @param sysName the sysName to set
	 */
	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	/**
	 * @return the egId
	 */
	public int getEgId() {
		return egId;
	}

	/**
	 * @param egId the egId to set
	 */
	public void setEgId(int egId) {
		this.egId = egId;
	}

	/**
	 * @return the goTerms
	 */
	public Set<GoTerm> getGoTerms() {
		return goTerms;
	}

	/**
	 * @param goTerms the goTerms to set
	 */
	public void setGoTerms(Set<GoTerm> goTerms) {
		this.goTerms = goTerms;
	}

	
	
	
	public String getDisplayTerm() {
		return offSymb;
	}
	
	
	
	/**
	 * loops thru identifiers and groups identifiers by their type
	 */
	public List<IdentifierType>	getIdentifierTypes(){
		// Each type appears once, with its identifiers in list order. The order of the types
		// follows HashMap iteration, not the order of the identifiers.
		Map<String, List<Identifier>> typeMap = new HashMap<String, List<Identifier>>();
		for (Identifier id : identifiers){
			if (!typeMap.containsKey(id.getIdType()))
				typeMap.put(id.getIdType(), new ArrayList<Identifier>());
			typeMap.get(id.getIdType()).add(id);
			
		}
		
		List<IdentifierType> list = new ArrayList<IdentifierType>();
		for (String idType : typeMap.keySet()){
			list.add(new IdentifierType(idType, typeMap.get(idType)));
		}
		return list;
	}


	@Override
	public boolean equals(Object o) {
		if (o instanceof Gene){
			Gene g = (Gene)o;
			return g.getBgId() == (bgId);
		}
		return false;
	}


	@Override
	public int hashCode() {
		return  bgId;
	}


	/**
	 * Sorts by ascending bgId. A non-Gene argument throws ClassCastException.
	 */
	public int compareTo(Object gThat){
		final int BEFORE = -1;
		final int EQUAL = 0;
		final int AFTER = 1;
		if ( this == gThat ) return EQUAL;
		
		int thatId = ((Gene)gThat).bgId;
		int thisId = bgId;
		
		if(thisId == thatId){
			return EQUAL;
		}
		if(thisId > thatId){
			return AFTER;
		}
		else{
			return BEFORE;
		}
	}
}
