/*
 * Tests the syravex helpers directly, with no user interface. A FilterAttributes is round-tripped
 * through its save string and its copy constructor, and Interaction rows are rebuilt from tab2 and
 * tab1 text. Tab2 rows and counts are read from byte streams, and interactionExclude is walked
 * through its filter rules one setting at a time. A few string, map and species-table helpers are
 * also checked. Each test builds its own data through interaction and stream, so no test depends
 * on another's state.
 */
package syravex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SyravexTest {

	/**
	 * Builds an Interaction whose fields come from the letters a and b, so tests can predict them:
	 * unique ids "1A" and "1B", symbols "SYMA" and "SYMB", tab1 ids "orfA" and "orfB", and an
	 * alias on side A only.
	 */
	static Interaction interaction(String id, String a, String b, String system, String pmid, String orgA, String orgB) {
		return new Interaction(id, "1" + a, "1" + b, "1" + a, "1" + b, "9" + a, "9" + b, "orf" + a, "orf" + b, "SYM" + a, "SYM" + b,
				new ArrayList<String>(Arrays.asList("alias" + a)), new ArrayList<String>(), system, "physical", "Author", pmid,
				orgA, orgB, "Low Throughput", 1.5, null, new ArrayList<String>(), new ArrayList<String>(),
				new ArrayList<String>(Arrays.asList("tag")), new ArrayList<String>(Arrays.asList("GallaZa")));
	}

	/**
	 * Wraps the text as UTF-8 bytes for the readers that take an InputStream.
	 */
	static InputStream stream(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void filterAttributesSaveStringReadsBackEqual() {
		FilterAttributes fa = new FilterAttributes();
		fa.setId("copy of mine");
		fa.setSelfInteractionsExcluded(true);
		fa.addEvidence("FRET");
		fa.addGene("TP53");
		fa.addIdentifierType("UNIPROT");
		fa.setExcludePapers(true);
		FilterAttributes read = new FilterAttributes();
		// A fresh object filled from fa's save string must equal fa and carry its id. A later
		// change to the read copy must then break equality.
		read.setFieldsFromSaveString(fa.getSaveString());
		assertTrue(read.equals(fa));
		assertEquals("copy of mine", read.getId());
		read.addGene("MDM2");
		assertFalse(read.equals(fa));

		// The copy constructor must give the copy its own lists. Clearing and refilling the copy's
		// source databases and identifier types leaves fa with "GallaZa", no database ids and its
		// UNIPROT entry.
		FilterAttributes copy = new FilterAttributes(fa);
		copy.removeAllSourceDbs();
		copy.addSourceDatabaseId("17");
		copy.removeAllIdentifierTypes();
		assertEquals(Collections.singleton("GallaZa"), fa.getSourceDatabaseList());
		assertTrue(fa.getSourceDatabaseIdList().isEmpty());
		assertEquals(Arrays.asList("UNIPROT"), fa.getIdentifierTypeList());
	}

	@Test
	public void tabRowsReadBack() {
		Interaction i = interaction("17", "A", "B", "Two-hybrid", "123", "9606", "9606");
		// Text rebuilt into an Interaction must write out the same tab2 text, and the unique ids
		// come back from their columns.
		Interaction tab2 = GallazaUtilities.tab2ToInteraction(i.getTab2String());
		assertEquals(i.getTab2String(), tab2.getTab2String());
		assertEquals("1A", tab2.getUniqueIdA());
		assertEquals("1B", tab2.getUniqueIdB());
		assertEquals(24, GallazaUtilities.getHeader("tab2").split("\t").length);
		i.setSourceDatabaseId("5");
		i.setAdditionalIdsMapA(new ManyToManyStringMap());
		i.setAdditionalIdsMapB(new ManyToManyStringMap());
		i.getAdditionalIdsMapB().add("UNIPROT", "P1");
		// The split limit of -1 keeps trailing empty columns, so the count stays 28. Index 24
		// holds the source database id and index 27 holds side B's extra ids as TYPE:id.
		String[] extended = i.getExtendedTab2String().split("\t", -1);
		assertEquals(28, extended.length);
		assertEquals("5", extended[24]);
		assertEquals("UNIPROT:P1", extended[27]);

		// Tab1 keeps fewer fields: its unique id is the "orf" name, and side B, which has no
		// alias, reads back with an empty list.
		Interaction tab1 = GallazaUtilities.tab1ToInteraction(i.getTab1String());
		assertEquals(i.getTab1String(), tab1.getTab1String());
		assertEquals("orfA", tab1.getUniqueIdA());
		assertTrue(tab1.getAliasesB().isEmpty());
		assertEquals(11, GallazaUtilities.getHeader("tab1").split("\t").length);
		// A row with too few columns gives null instead of an Interaction.
		assertNull(GallazaUtilities.tab1ToInteraction("too\tfew"));
	}

	@Test
	public void tab2StreamsAndCounts() {
		Interaction i = interaction("17", "A", "B", "Two-hybrid", "123", "9606", "9606");
		// An empty source database list must read back as empty, not gain a value.
		i.setSourceDatabase(new ArrayList<String>());
		String rows = i.getTab2String() + "\n" + interaction("18", "B", "C", "FRET", "124", "9606", "9606").getTab2String() + "\n";
		List<Interaction> read = WebServiceUtils.tab2Stream2Interactions(stream(rows));
		assertEquals(2, read.size());
		assertTrue(read.get(0).getSourceDatabase().isEmpty());
		assertEquals("18", read.get(1).getGallazaId());
		// A database error line, even after two good rows, makes the whole read return null rather
		// than a partial list.
		assertNull(WebServiceUtils.tab2Stream2Interactions(stream(rows + "Unable to connect to the database\n")));
		assertEquals(2, WebServiceUtils.tab2Stream2Interactions(stream(rows), "").size());

		// A first line holding an integer is parsed. The error message, non-numeric text and an
		// empty stream each give null.
		assertEquals(Integer.valueOf(42), WebServiceUtils.stream2Count(stream("42\n")));
		assertNull(WebServiceUtils.stream2Count(stream("Unable to connect to the database\n")));
		assertNull(WebServiceUtils.stream2Count(stream("many\n")));
		assertNull(WebServiceUtils.stream2Count(stream("")));
	}

	@Test
	public void interactionExcludeRules() {
		// Maps a pmid to its interaction count. The threshold check below relies on 999 having 5
		// and 123 having 1.
		Map<String, Integer> pmids = new HashMap<String, Integer>();
		pmids.put("123", 1);
		pmids.put("999", 5);
		Interaction i = interaction("17", "A", "B", "Two-hybrid", "123", "9606", "9606");
		FilterAttributes fa = new FilterAttributes();
		// A default FilterAttributes excludes nothing.
		assertFalse(GallazaUtilities.interactionExclude(fa, i, pmids));

		// Organisms 9606 and 4932 differ, so the inter-species rule excludes this one.
		fa.setInterSpeciesExcluded(true);
		assertTrue(GallazaUtilities.interactionExclude(fa, interaction("1", "A", "B", "FRET", "123", "9606", "4932"), pmids));
		fa.setSelfInteractionsExcluded(true);
		assertTrue(GallazaUtilities.interactionExclude(fa, interaction("1", "A", "A", "FRET", "123", "9606", "9606"), pmids));
		// Interaction i has one organism and two distinct sides, so neither rule applies to it.
		assertFalse(GallazaUtilities.interactionExclude(fa, i, pmids));

		// A listed evidence code excludes a matching system; clearing the list restores the
		// baseline.
		fa.addEvidence("Two-hybrid");
		assertTrue(GallazaUtilities.interactionExclude(fa, i, pmids));
		fa.getExcludedEvidenceCodes().clear();

		// The tax id must match the interaction's organisms: 4932 excludes i, 9606 keeps it.
		fa.setTaxId("4932");
		assertTrue(GallazaUtilities.interactionExclude(fa, i, pmids));
		fa.setTaxId("9606");
		assertFalse(GallazaUtilities.interactionExclude(fa, i, pmids));

		// With excludePapers off, the list acts as an include list, so i with pmid 123 is dropped
		// by a list of only 124.
		fa.setPaperList(new ArrayList<String>(Arrays.asList("124")));
		assertTrue(GallazaUtilities.interactionExclude(fa, i, pmids));
		// With excludePapers on, the list becomes an exclusion list: 123 passes until it is added.
		fa.setExcludePapers(true);
		assertFalse(GallazaUtilities.interactionExclude(fa, i, pmids));
		fa.getPaperList().add("123");
		assertTrue(GallazaUtilities.interactionExclude(fa, i, pmids));
		fa.getPaperList().clear();

		// Threshold 4: pmid 999 has 5 interactions, so it is excluded; 123 has 1, so it is kept.
		fa.setHtpThreshold(4);
		assertTrue(GallazaUtilities.interactionExclude(fa, interaction("2", "A", "B", "FRET", "999", "9606", "9606"), pmids));
		assertFalse(GallazaUtilities.interactionExclude(fa, i, pmids));

		// With a source database id list, i is excluded while only "18" is listed and kept once
		// "17" is added.
		fa.addSourceDatabaseId("18");
		assertTrue(GallazaUtilities.interactionExclude(fa, i, pmids));
		fa.addSourceDatabaseId("17");
		assertFalse(GallazaUtilities.interactionExclude(fa, i, pmids));

		// the gene list: by name or Entrez id, symbol and alias, in any case
		fa.addGene("syma");
		// "syma" matches nothing until a name type is selected, so i is excluded.
		assertTrue(GallazaUtilities.interactionExclude(fa, i, pmids));
		// Official symbols are compared ignoring case ("syma" against "SYMA"). With interactors
		// included, one matching side is enough.
		fa.setOfficialSymbolsSelected(true);
		fa.setIncludeInteractors(true);
		assertFalse(GallazaUtilities.interactionExclude(fa, i, pmids));
		// Without interactors both sides must match, and B does not yet.
		fa.setIncludeInteractors(false);
		assertTrue(GallazaUtilities.interactionExclude(fa, i, pmids));
		// "1b" matches one of B's "1B" ids ignoring case, so both sides now match.
		fa.setOrfNamesSelected(true);
		fa.addGene("1b");
		assertFalse(GallazaUtilities.interactionExclude(fa, i, pmids));
		// excludeProteins turns the gene list into an exclusion list.
		fa.setExcludeProteins(true);
		assertTrue(GallazaUtilities.interactionExclude(fa, i, pmids));
		fa.removeAllGenes();
		// "ALIASA" matches no selected name type, so under excludeProteins i stays in.
		fa.addGene("ALIASA");
		assertFalse(GallazaUtilities.interactionExclude(fa, i, pmids));
		// Selecting aliases makes A match "aliasA", so i is now excluded.
		fa.setAliasesSelected(true);
		assertTrue(GallazaUtilities.interactionExclude(fa, i, pmids));
	}

	@Test
	public void utilities() {
		// The next free "_n" suffix is appended: with f and f_1 taken the result is f_2.
		assertEquals("f_2", GallazaUtilities.getNextStringVersion(Arrays.asList("f", "f_1"), "f"));
		assertEquals("a\nb", GallazaUtilities.newLineList(Arrays.asList("a", "b")));
		// Lists are compared as multisets: order is ignored but counts matter, so a,b,b differs
		// from b,a,a.
		assertTrue(GallazaUtilities.stringListsEqual(Arrays.asList("a", "b", "a"), Arrays.asList("b", "a", "a")));
		assertFalse(GallazaUtilities.stringListsEqual(Arrays.asList("a", "b", "b"), Arrays.asList("b", "a", "a")));
		// TAXIDMAP maps a tax id to a species name and SPECIESMAP maps that name back; SPECIESMAP
		// iterates "All" first.
		assertEquals("9606", GallazaUtilities.SPECIESMAP.get(GallazaUtilities.TAXIDMAP.get("9606")));
		assertEquals("All", GallazaUtilities.SPECIESMAP.keySet().iterator().next());
		ManyToManyStringMap map = new ManyToManyStringMap();
		map.add("P1", "Q1");
		// Each pair is written left:right, with "|" between pairs; one pair gives no "|".
		assertEquals("P1:Q1", GallazaUtilities.manyToManyStringMapToSepString(map, "|", ":"));
		assertTrue(WebServiceUtils.ADDITIONAL_ID_TYPES.contains("UNIPROT"));
	}

	@Test
	public void manyToManyRemoveTakesOnlyThatPair() {
		ManyToManyStringMap map = new ManyToManyStringMap();
		map.add("P1", "Q1");
		// Removing a pair that is absent leaves P1-Q1 in place.
		map.remove("P1", "Q9");
		assertTrue(map.contains("P1", "Q1"));
		map.add("P1", "Q2");
		map.remove("P1", "Q1");
		assertFalse(map.contains("P1", "Q1"));
		assertNull(map.getRight("Q1"));
		assertEquals(Collections.singleton("Q2"), map.getLeft("P1"));
		// Removing the last pair of a key drops that key, so getLeft then returns null, as
		// getRight did for Q1.
		map.remove("P1", "Q2");
		assertNull(map.getLeft("P1"));
	}
}
