package org.gallaza.model;

import java.io.Serializable;

/**
 * One identifier of a gene; Gene.getIdentifierTypes groups them by idType.
 */
public class Identifier implements Serializable {
	protected String idType;

	public Identifier(String idType){
		this.idType = idType;
	}

	/**
	 * @return the idType
	 */
	public String getIdType() {
		return idType;
	}
}
