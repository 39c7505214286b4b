/*
 * JUnit tests of the model's filters and helpers. Each filter's save string, read into a new
 * object, compares equal to the original. Copy constructors give lists that are independent of the
 * source. Utils.getValue parses each value type. The web-service parameter strings carry
 * URL-encoded values and name prefixes. Gene groups its identifiers by type. Each filter class's
 * main method runs without throwing.
 */
package org.gallaza.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ModelTest {

	@Test
	public void filterAttributesSaveStringReadsBackEqual() {
		FilterAttributes fa = new FilterAttributes();
		fa.setId("myfilter");
		fa.setInterSpeciesExcluded(true);
		fa.setHtpThreshold(250);
		fa.addEvidence("Two-hybrid");
		fa.addGene("TP53");
		fa.addGene("MDM2");
		fa.setPaperList(new ArrayList<String>(Arrays.asList("1535557")));
		fa.setTaxId("9606");
		// Clearing the source databases makes the round trip cover an empty set, which is asserted
		// empty after reading.
		fa.removeAllSourceDbs();
		FilterAttributes read = new FilterAttributes();
		read.setFieldsFromSaveString(fa.getSaveString());
		assertTrue(read.equals(fa));
		assertEquals("myfilter", read.getId());
		assertTrue(read.getSourceDatabaseList().isEmpty());
		// Changing the original after the read shows that equals depends on the gene list.
		fa.addGene("ATM");
		assertFalse(read.equals(fa));
	}

	@Test
	public void geneFilterSaveStringKeepsEveryTypeOfField() {
		GeneFilter gf = new GeneFilter();
		gf.getIncludedGenes().addAll(Arrays.asList("MDM2", "GHB"));
		gf.getIdentifierTypeList().add("UNIPROT");
		// Tax ids are integers, so the round trip must keep the element type and not only the
		// text.
		gf.getTaxIdList().add(9606);
		gf.setGoExcludeChildren(true);
		gf.setMax(50);
		GeneFilter read = new GeneFilter();
		read.setFieldsFromSaveString(gf.getSaveString());
		assertTrue(read.equals(gf));
		// These compare with singleton sets, so the getters must return Sets, whose equals ignores
		// order and type of implementation.
		assertEquals(Collections.singleton("UNIPROT"), read.getIdentifierTypeList());
		assertEquals(Collections.singleton(9606), read.getTaxIdList());
		assertEquals(Integer.valueOf(50), read.getMax());
	}

	@Test
	public void copiesKeepTheCriteriaInTheirOwnLists() {
		FilterAttributes fa = new FilterAttributes();
		FilterAttributes faCopy = new FilterAttributes(fa);
		// Only the copy is changed. The asserts check that the original keeps its default source
		// database "GallaZa" and its empty lists.
		faCopy.removeAllSourceDbs();
		faCopy.addSourceDatabaseId("17");
		faCopy.addIdentifierType("UNIPROT");
		assertEquals(Collections.singleton("GallaZa"), fa.getSourceDatabaseList());
		assertTrue(fa.getSourceDatabaseIdList().isEmpty());
		assertTrue(fa.getIdentifierTypeList().isEmpty());

		InteractionFilter ifl = new InteractionFilter();
		InteractionFilter iflCopy = new InteractionFilter(ifl);
		iflCopy.getBgIntIds().add(17);
		iflCopy.getPaperTagList().add("tag");
		assertTrue(ifl.getBgIntIds().isEmpty());
		assertTrue(ifl.getPaperTagList().isEmpty());

		GeneFilter gf = new GeneFilter();
		// The tax names are set before copying, so the copy must carry them over. Adding to the
		// copy afterwards must make the two unequal.
		gf.getTaxNames().add("Homo sapiens");
		gf.getTaxCommonNames().add("human");
		GeneFilter copy = new GeneFilter(gf);
		assertEquals(gf.getTaxNames(), copy.getTaxNames());
		assertEquals(gf.getTaxCommonNames(), copy.getTaxCommonNames());
		copy.getTaxNames().add("Mus musculus");
		assertFalse(copy.equals(gf));
	}

	@Test
	public void interactionFilterSaveStringReadsBackEqual() {
		InteractionFilter ifl = new InteractionFilter();
		ifl.setId("ints");
		ifl.addTaxId(9606);
		ifl.addEvidence("Two-hybrid");
		ifl.setIntsBetween(true);
		ifl.getGeneFilter().getIncludedGenes().add("TP53");
		ifl.getAltGeneFilter().getIncludedGenes().add("MDM2");
		InteractionFilter read = new InteractionFilter();
		read.setFieldsFromSaveString(ifl.getSaveString());
		assertTrue(read.equals(ifl));
		assertTrue(read.getIntsBetween());
		assertEquals(Collections.singleton("MDM2"), read.getAltGeneFilter().getIncludedGenes());
		assertTrue(read.hasTaxId("9606"));
		assertFalse(read.hasTaxId("10090"));
	}

	@Test
	public void utilsGetValueTypes() throws Exception {
		// Empty text reads as false for BOOLEAN and as null for INTEGER. For the sets, empty
		// pieces are dropped and duplicates merged, so "a||b|a" gives {a, b} and "1|2|" gives {1,
		// 2}.
		assertEquals(false, Utils.getValue(Utils.ValueTypes.BOOLEAN, ""));
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), Utils.getValue(Utils.ValueTypes.STRINGSET, "a||b|a"));
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2)), Utils.getValue(Utils.ValueTypes.INTSET, "1|2|"));
		assertEquals(null, Utils.getValue(Utils.ValueTypes.INTEGER, ""));
	}

	@Test
	public void wsParamsOfEachFilter() {
		FilterAttributes fa = new FilterAttributes();
		// The space in the gene name checks URL encoding: it must appear as %20.
		fa.addGene("TP 53");
		fa.setExcludeProteins(true);
		String params = fa.getWSParams();
		// These check placement: the string starts with "?" and the first pair, ends with the
		// throughput tag, and has each other pair between "&" signs.
		assertTrue(params.startsWith("?interSpeciesExcluded=false&"));
		assertTrue(params.contains("&geneList=TP%2053&"));
		assertTrue(params.contains("&excludeGenes=true&"));
		assertTrue(params.endsWith("&throughputTag=any"));

		GeneFilter gf = new GeneFilter();
		gf.getTags().add("a tag");
		// Wrapping in "&" lets contains match a pair whether it comes first, last or in the
		// middle. The argument is put before each parameter name.
		assertTrue(("&" + gf.getWSParams("") + "&").contains("&geneTags=a%20tag&"));
		assertTrue(("&" + gf.getWSParams("alt_") + "&").contains("&alt_geneTags=a%20tag&"));

		InteractionFilter ifl = new InteractionFilter();
		ifl.setIntsBetween(true);
		String ifParams = ifl.getWSParams();
		assertTrue(ifParams.startsWith("?"));
		assertTrue(("&" + ifParams.substring(1) + "&").contains("&intsBetween=true&"));
	}

	@Test
	public void geneGroupsIdentifiersByType() {
		Gene gene = new Gene(1, 7157, "TP53", "TP53", "tumour protein", "tumour protein p53");
		Identifier uniprot1 = new Identifier("UNIPROT");
		Identifier ensembl = new Identifier("ENSEMBL_GENE");
		Identifier uniprot2 = new Identifier("UNIPROT");
		gene.getIdentifiers().addAll(Arrays.asList(uniprot1, ensembl, uniprot2));
		// Three identifiers give two types. Identifiers of one type keep the order they were added
		// in. The order of the types is not asserted, so the loop branches on the type.
		List<IdentifierType> types = gene.getIdentifierTypes();
		assertEquals(2, types.size());
		for (IdentifierType type : types) {
			if (type.getIdType().equals("UNIPROT")) {
				assertEquals(Arrays.asList(uniprot1, uniprot2), type.getIdList());
			} else {
				assertEquals(Arrays.asList(ensembl), type.getIdList());
			}
		}
	}

	@Test
	public void mainMethodsRun() {
		// The test passes when each main returns without throwing. The last call is the syravex
		// FilterAttributes, a different class from the model's.
		FilterAttributes.main(new String[0]);
		GeneFilter.main(new String[0]);
		InteractionFilter.main(new String[0]);
		syravex.FilterAttributes.main(new String[0]);
	}
}
