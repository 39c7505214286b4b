/*
 * Holds one identifier type string with the identifiers that carry it, and that type string is
 * also its display term. Gene.getIdentifierTypes builds one of these per distinct type found in
 * its identifier list.
 */
package org.gallaza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IdentifierType implements Serializable, GallazaModel, ListWinViewable {
	protected String idType;
	protected List<Identifier> idList;
	
	
	public IdentifierType(){}
	
	public IdentifierType(String type){
		this.idType = type;
		this.idList = new ArrayList<Identifier>();
	}

	/**
	 * Keeps the given list itself rather than a copy. Gene passes in the per-type list it has just
	 * filled.
	 */
	public IdentifierType(String type, List idList){
		this.idType = type;
		this.idList = idList;
	}

	/**
	 * Appends only when the identifier's type string equals this group's type. Otherwise it leaves
	 * the list unchanged and returns false, so a group never mixes types.
	 */
	public boolean addId(Identifier id){
		if (id.getIdType().equals(idType)){
			idList.add(id);
			return true;
		}
		return false;
	}

	/**
	 * @return the idType
	 */
	public String getIdType() {
		return idType;
	}

	/**
	 * @param idType the idType to set
	 */
	public void setIdType(String idType) {
		this.idType = idType;
	}

	/**
	 * @return the idList
	 */
	public List<Identifier> getIdList() {
		return idList;
	}

	/**
	 * @param idList the idList to set
	 */
	public void setIdList(List<Identifier> idList) {
		this.idList = idList;
	}
	
	public String getDisplayTerm(){
		return idType;
	}
	
	
}
