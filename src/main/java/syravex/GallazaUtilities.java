package syravex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.gallaza.utils.StringUtils;

/**
 * Helpers for the plug-in: list text, the tab1/tab2 formats, the filter rules and the species
 * lists of the filter dialog.
 */
public class GallazaUtilities {

	/**
	 * Species name to NCBI taxonomy id, in the order the filter dialog lists them.
	 */
	public static final Map<String, String> SPECIESMAP = new LinkedHashMap<String, String>();
	/**
	 * The reverse of SPECIESMAP: taxonomy id to species name.
	 */
	public static final Map<String, String> TAXIDMAP = new LinkedHashMap<String, String>();

	static {
		SPECIESMAP.put("All", "All");
		SPECIESMAP.put("Homo sapiens", "9606");
		SPECIESMAP.put("Mus musculus", "10090");
		SPECIESMAP.put("Rattus norvegicus", "10116");
		SPECIESMAP.put("Danio rerio", "7955");
		SPECIESMAP.put("Drosophila melanogaster", "7227");
		SPECIESMAP.put("Caenorhabditis elegans", "6239");
		SPECIESMAP.put("Saccharomyces cerevisiae", "4932");
		SPECIESMAP.put("Arabidopsis thaliana", "3702");
		for (String species : SPECIESMAP.keySet())
		{
			TAXIDMAP.put(SPECIESMAP.get(species), species);
		}
	}

	private static final String TAB1_HEADER = "INTERACTOR_A\tINTERACTOR_B\tOFFICIAL_SYMBOL_A\tOFFICIAL_SYMBOL_B\t"
			+ "ALIASES_FOR_A\tALIASES_FOR_B\tEXPERIMENTAL_SYSTEM\tSOURCE\tPUBMED_ID\tORGANISM_A_ID\tORGANISM_B_ID";
	private static final String TAB2_HEADER = "#GallaZa Interaction ID\tEntrez Gene Interactor A\tEntrez Gene Interactor B\t"
			+ "GallaZa ID Interactor A\tGallaZa ID Interactor B\tSystematic Name Interactor A\tSystematic Name Interactor B\t"
			+ "Official Symbol Interactor A\tOfficial Symbol Interactor B\tSynonyms Interactor A\tSynonyms Interactor B\t"
			+ "Experimental System\tExperimental System Type\tSource\tPubmed ID\tOrganism Interactor A\tOrganism Interactor B\t"
			+ "Throughput\tScore\tModification\tPhenotypes\tQualifications\tTags\tSource Database";

	public static String join(Collection col, String delimiter)
	{
		return StringUtils.join(col, delimiter);
	}

	public static void removeEmptyStringList(Collection col)
	{
		StringUtils.removeEmptyStringList(col);
	}

	public static boolean stringListsEqual(Collection col1, Collection col2)
	{
		return StringUtils.stringListsEqual(col1, col2);
	}

	/**
	 * The items one a line, as the filter dialog's text areas show them.
	 */
	public static String newLineList(Collection col)
	{
		return join(col, "\n");
	}

	/**
	 * The header line of "tab1" or "tab2" files; null for any other type.
	 */
	public static String getHeader(String type)
	{
		if (type.equals("tab1"))
		{
			return TAB1_HEADER;
		}
		else if (type.equals("tab2"))
		{
			return TAB2_HEADER;
		}
		return null;
	}

	/**
	 * Reads a row written by Interaction.getTab1String; null when it has not 11 columns. "N/A" and
	 * "-" mean none, and the interactor names are the unique ids.
	 */
	public static Interaction tab1ToInteraction(String inputLine)
	{
		String[] fields = inputLine.split("\t");
		if (fields.length != 11)
		{
			return null;
		}
		for (int i = 0; i < fields.length; i++)
		{
			if (fields[i].equals("N/A") || fields[i].equals("-"))
			{
				fields[i] = null;
			}
		}
		Interaction interaction = new Interaction(fields[0], fields[1], fields[2], fields[3],
				toList(fields[4]), toList(fields[5]), fields[6], fields[7], fields[8], fields[9], fields[10]);
		interaction.setUniqueIdA(fields[0]);
		interaction.setUniqueIdB(fields[1]);
		return interaction;
	}

	private static List<String> toList(String pipeList)
	{
		List<String> list = new ArrayList<String>();
		if (pipeList != null)
		{
			list.addAll(Arrays.asList(pipeList.split("\\|")));
			removeEmptyStringList(list);
		}
		return list;
	}

	/**
	 * Reads a row written by Interaction.getTab2String through WebServiceUtils' column mapping;
	 * null when that gives none.
	 */
	public static Interaction tab2ToInteraction(String inputLine)
	{
		org.gallaza.model.Interaction parsed = WebServiceUtils.tab2ToInteraction(inputLine);
		if (parsed == null)
		{
			return null;
		}
		return new Interaction(parsed.getGallazaId(), parsed.getUniqueIdA(), parsed.getUniqueIdB(),
				parsed.getEgIdA(), parsed.getEgIdB(), parsed.getBgIdA(), parsed.getBgIdB(), parsed.getInteractorA(), parsed.getInteractorB(),
				parsed.getOfficialSymbolA(), parsed.getOfficialSymbolB(), parsed.getAliasesA(), parsed.getAliasesB(),
				parsed.getExperimentalSystem(), parsed.getInteractionType(), parsed.getSource(), parsed.getPmid(),
				parsed.getOrganismA(), parsed.getOrganismB(), parsed.getThroughPut(), parsed.getScore(), parsed.getModification(),
				parsed.getPhenotypes(), parsed.getQualifications(), parsed.getTags(), parsed.getSourceDatabase(),
				parsed.getSourceDatabaseId(), parsed.getAdditionalIdsMapA(), parsed.getAdditionalIdsMapB());
	}

	/**
	 * True when the filter drops the interaction. pmidCounts holds how many interactions each
	 * pubmed id has, for the high-throughput threshold.
	 */
	public static boolean interactionExclude(FilterAttributes fa, Interaction i, Map<String, Integer> pmidCounts)
	{
		if (fa.isInterSpeciesExcluded() && !String.valueOf(i.getOrganismA()).equals(String.valueOf(i.getOrganismB())))
		{
			return true;
		}
		if (fa.isSelfInteractionsExcluded() && String.valueOf(i.getUniqueIdA()).equals(String.valueOf(i.getUniqueIdB())))
		{
			return true;
		}
		if (fa.hasEvidence(i.getExperimentalSystem()))
		{
			return true;
		}
		if (!fa.getTaxId().equals("All") && !fa.getTaxId().equals(i.getOrganismA()) && !fa.getTaxId().equals(i.getOrganismB()))
		{
			return true;
		}
		// An include list keeps only its papers; an exclude list drops them.
		if (!fa.getPaperList().isEmpty() && fa.hasPaper(i.getPmid()) == fa.isExcludePapers())
		{
			return true;
		}
		Integer pmidCount = pmidCounts.get(i.getPmid());
		if (pmidCount != null && pmidCount > fa.getHtpThreshold())
		{
			return true;
		}
		if (!fa.getSourceDatabaseIdList().isEmpty() && !fa.getSourceDatabaseIdList().contains(i.getGallazaId()))
		{
			return true;
		}
		if (!fa.getIncludedGenes().isEmpty())
		{
			boolean listedA = geneListed(fa, i.getInteractorA(), i.getEgIdA(), i.getOfficialSymbolA(), i.getAliasesA());
			boolean listedB = geneListed(fa, i.getInteractorB(), i.getEgIdB(), i.getOfficialSymbolB(), i.getAliasesB());
			if (fa.isExcludeProteins())
			{
				return listedA || listedB;
			}
			// With primary interactors one listed gene is enough, otherwise both must be listed.
			return fa.isIncludeInteractors() ? !(listedA || listedB) : !(listedA && listedB);
		}
		return false;
	}

	/**
	 * True when the filter's gene list names the interactor, in any case, by a field the filter
	 * searches.
	 */
	private static boolean geneListed(FilterAttributes fa, String interactor, String egId, String officialSymbol, List aliases)
	{
		for (String gene : fa.getIncludedGenes())
		{
			if ((fa.isOrfNamesSelected() && (gene.equalsIgnoreCase(interactor) || gene.equalsIgnoreCase(egId)))
					|| (fa.isOfficialSymbolsSelected() && gene.equalsIgnoreCase(officialSymbol)))
			{
				return true;
			}
			if (fa.isAliasesSelected())
			{
				for (Object alias : aliases)
				{
					if (gene.equalsIgnoreCase((String) alias))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * A new id made from id that is not in ids: id_1, or id_2 when that is taken, and so on.
	 */
	public static String getNextStringVersion(List<String> ids, String id)
	{
		int version = 1;
		while (ids.contains(id + "_" + version))
		{
			version++;
		}
		return id + "_" + version;
	}

	/**
	 * Each pair as left + innerSep + right, the pairs joined by pairSep.
	 */
	public static String manyToManyStringMapToSepString(ManyToManyStringMap map, String pairSep, String innerSep)
	{
		List<String> pairs = new ArrayList<String>();
		for (String[] pair : map.getUniqueList())
		{
			pairs.add(pair[0] + innerSep + pair[1]);
		}
		return join(pairs, pairSep);
	}
}
