/*
 * Queries an interaction web service over HTTP and turns its tab-separated responses into
 * interaction objects or a single count. There are two parallel sets of methods: one takes this
 * package's FilterAttributes and Interaction, sends an access key and parses lines with
 * GallazaUtilities.tab2ToInteraction, while the other takes the org.gallaza.model types, sends no
 * key and parses with this class's own tab2ToInteraction. Each fetch appends fa.getWSParams() to
 * the base address, opens a connection, hands the stream to a parser and then closes it. Failures
 * are printed and reported as null, never thrown.
 */
package syravex;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public  class WebServiceUtils {
	public static final Integer PAGE_SIZE = 1000;
	
	/**
	 * Filled once by the static block below, one entry per resource line, blank lines included. It
	 * stays empty or partly filled if loading fails, because every exception there is caught and
	 * only printed.
	 */
	public static final List ADDITIONAL_ID_TYPES = new ArrayList();
	static {
	 	try{
	 		String additIdsFile = "/syravex/AdditionalIdTypes";
			// getResourceAsStream returns null for a missing resource, and the InputStreamReader
			// constructor then throws NullPointerException, which lands in the last catch rather
			// than FileNotFoundException.
			InputStream is = WebServiceUtils.class.getResourceAsStream(additIdsFile);
			InputStreamReader ipr =  new InputStreamReader(is);
			BufferedReader br = new BufferedReader(ipr);
			String inputLine = "uninitialized";
			while((inputLine = br.readLine())!= null){     	 //reading next line
				ADDITIONAL_ID_TYPES.add(inputLine);
			}
			is.close();
			br.close();
			System.out.println("id types loaded)" );

		}

		catch(FileNotFoundException e){
			System.out.println("FILENOTFOUND");
			e.printStackTrace();

		}
		catch(IOException e){
			System.out.println("IOEXCEPTION");
			e.printStackTrace();

		}
		catch(Exception e){
			System.out.println("OTHEREXCEPTION");
			e.printStackTrace();
		}   
	
	}
	
	
	/**
	 * gets a range of interactions, based on the input filter attributes
	 */
	public static List<Interaction> getIntsFromWS(FilterAttributes fa, String wsUrl, int start, int max, String accessKey){
		// This starting list is replaced by the parser's result, so an empty list comes back only
		// when the response has no lines.
		List<Interaction> interactions = new ArrayList<Interaction>();
		String urlStr = wsUrl + fa.getWSParams();
		URL url;
		try {
			// Paging is passed as query pairs after the filter parameters; for example start 2000
			// and max 1000 append "&start=2000&max=1000", so fa.getWSParams() must leave the URL
			// ready for further "&" pairs.
			urlStr += "&start=" + start + "&max=" + max;		
			url = new URL(urlStr + "&accesskey=" + accessKey);
			// the access key is kept out of the log
			System.out.println(urlStr);
			URLConnection con = url.openConnection();
			// Only connection setup is bounded, to 10 seconds; no read timeout is set, so a
			// stalled response can block this call.
			con.setConnectTimeout(10000);
			InputStream is = con.getInputStream();
			interactions = tab2Stream2Interactions(is);
			is.close();
			// Null here means the parser met the database-error line or an exception while
			// parsing.
			if (interactions == null){
				System.out.println("Failed to get interactions "); 
				return null;
			}
			else {
				System.out.println("Got interactions ");
				return interactions;
			}
		} catch (IOException ioe){
			ioe.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	

	public static Integer getCountFromWS(FilterAttributes fa, String wsUrl, String accessKey) {
		// "&format=count" asks the service for a single number instead of interaction lines; no
		// paging pairs are added.
		String urlStr = wsUrl + fa.getWSParams() + "&format=count";
		URL url;
		try {
			url = new URL(urlStr + "&accesskey=" + accessKey);
			// the access key is kept out of the log
			System.out.println(urlStr);
			URLConnection con = url.openConnection();
			con.setConnectTimeout(5000);
			InputStream is = con.getInputStream();
			// Null covers an empty body, the database-error line and a first line that is not an
			// integer.
			Integer count = stream2Count(is);
			is.close();
			if (count == null){
				System.out.println("Failed to get count "); 
				return null;
			}
			else {
				System.out.println("Got count ");
				return count;
			}
		} catch (IOException ioe){
			ioe.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	
	public static Interaction getIntFromWS(String id, String wsUrl){
		 URL url;
		try {
			// The id is appended directly with no separator, so wsUrl must already end with
			// whatever precedes the id.
			url = new URL(wsUrl + id);
			URLConnection con = url.openConnection();
			con.setConnectTimeout(5000);
			InputStream is = con.getInputStream();
			List<Interaction> interactions = tab2Stream2Interactions(is);
			is.close();
			if (interactions == null){
				System.out.println("Failed to get interactions for:" +id); 
				return null;
			}
			else if (interactions.size() !=1 ){
				System.out.println("More than 1 interaction for:" + id);
				return null;
			}
			else {
				System.out.println("Got interaction for:" +id);
				return interactions.get(0);
			}
		} catch (IOException ioe){
			ioe.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * 
	 * @param tab2
	 * @return  the interactions read from the tab2 stream, or null if an error occurres
	 */
	public static List<Interaction> tab2Stream2Interactions(InputStream tab2){
		// The reader is never closed here; callers close the underlying stream after this returns.
		List<Interaction> interactions = new ArrayList<Interaction>();
		BufferedReader br = new BufferedReader(new InputStreamReader(tab2));
		try{
			String line;
			while ((line = br.readLine()) != null) {
				// The database-error line discards the whole result, even interactions already
				// parsed from earlier lines.
				if (line.equals("Unable to connect to the database"))
					return null;
				// Whatever GallazaUtilities.tab2ToInteraction returns is added unchecked.
				interactions.add(GallazaUtilities.tab2ToInteraction(line));
			}
			return interactions;
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * if an invalid count is recieved, detailed information about the error will not be reported (just a null is returned)
	 * 
	 * @param countStream - input stream that contains a count
	 */
	public static Integer stream2Count(InputStream countStream){
		// Only the first line is read and any later lines are ignored.
		BufferedReader br = new BufferedReader(new InputStreamReader(countStream));
		try{
			String line;
			if ((line = br.readLine()) == null)
				return null;
			if (line.equals("Unable to connect to the database"))
				return null;
			else{
				try {
					// parseInt does not trim, so "42" gives 42 but "42 " gives null through the
					// catch below.
					return Integer.parseInt(line);
				} catch (NumberFormatException nfe){
					return null;
				}
			}
			
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * gets a range of interactions, based on the input filter attributes
	 */
	public static List<org.gallaza.model.Interaction> getIntsFromWS(org.gallaza.model.FilterAttributes fa, String wsUrl, int start, int max){
		List<org.gallaza.model.Interaction> interactions = new ArrayList<org.gallaza.model.Interaction>();
		String urlStr = wsUrl + fa.getWSParams();
		URL url;
		try {
			urlStr += "&start=" + start + "&max=" + max;		
			url = new URL(urlStr);
			System.out.println(urlStr);
			URLConnection con = url.openConnection();
			con.setConnectTimeout(10000);
			InputStream is = con.getInputStream();
			// The empty second argument only selects the overload that builds
			// org.gallaza.model.Interaction.
			interactions = tab2Stream2Interactions(is,"");
			is.close();
			if (interactions == null){
				System.out.println("Failed to get interactions "); 
				return null;
			}
			else {
				System.out.println("Got interactions ");
				return interactions;
			}
		} catch (IOException ioe){
			ioe.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 
	 * @param tab2
	 * @return  the interactions read from the tab2 stream, or null if an error occurres
	 */
	public static List<org.gallaza.model.Interaction> tab2Stream2Interactions(InputStream tab2, String dummy){
		List<org.gallaza.model.Interaction> interactions = new ArrayList<org.gallaza.model.Interaction>();
		BufferedReader br = new BufferedReader(new InputStreamReader(tab2));
		try{
			String line;
			while ((line = br.readLine()) != null) {
				if (line.equals("Unable to connect to the database"))
					return null;
				// This class's tab2ToInteraction returns null for a line with the wrong column
				// count, and that null is added to the list. A bad score makes it throw instead,
				// and the catch below then turns the whole result into null.
				interactions.add(tab2ToInteraction(line));
			}
			return interactions;
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	
	
	public static org.gallaza.model.Interaction tab2ToInteraction(String inputLine){
		// String.split drops trailing empty strings, so a line whose last columns are empty yields
		// fewer fields and is rejected by the count check.
		String[] fields = inputLine.split("\t");
		// Only 24 or 27 columns are accepted; in a 27-column line, columns 24 to 26 are never
		// read.
		if (fields.length != 24 && fields.length != 27)
			return null;

		// A "-" column becomes null here, so the null checks below skip that optional field and
		// the setters below receive null.
		for (int i = 0; i < fields.length; i++){
			// Only an exact "-" becomes null; an empty column between two tabs stays "" and is
			// passed on as an empty value.
			if (fields[i].equals("-"))
				fields[i] = null;
	
		}
		

		org.gallaza.model.Interaction interaction = new org.gallaza.model.Interaction();
		interaction.setGallazaId(fields[0]);
		interaction.setEgIdA(fields[1]);
		interaction.setEgIdB(fields[2]);
		interaction.setBgIdA(fields[3]);
		interaction.setBgIdB(fields[4]);
		interaction.setInteractorA(fields[5]);
		interaction.setInteractorB(fields[6]);
		interaction.setOfficialSymbolA(fields[7]);
		interaction.setOfficialSymbolB(fields[8]);

		if (fields[9] != null){
			// List columns are pipe-separated, and the pipe is escaped because split takes a
			// regex. For example "AB1|AB2" gives [AB1, AB2], and Arrays.asList returns a
			// fixed-size list backed by the split array.
			interaction.setAliasesA(Arrays.asList(fields[9].split("\\|")));
			GallazaUtilities.removeEmptyStringList(interaction.getAliasesA());
		}
		if (fields[10] != null){
			interaction.setAliasesB(Arrays.asList(fields[10].split("\\|")));
			GallazaUtilities.removeEmptyStringList(interaction.getAliasesB());
		}
		interaction.setExperimentalSystem(fields[11]);
		interaction.setInteractionType(fields[12]);
		interaction.setSource(fields[13]);
		interaction.setPmid(fields[14]);
		interaction.setOrganismA(fields[15]);
		interaction.setOrganismB(fields[16]);
		if (fields[17] != null)
			interaction.setThroughPut(fields[17]);
		if (fields[18] != null)
			interaction.setScore(Double.parseDouble(fields[18]));
		if (fields[19] != null)
			interaction.setModification(fields[19]);
		if (fields[20] != null){
			interaction.setPhenotypes(Arrays.asList(fields[20].split("\\|")));
			GallazaUtilities.removeEmptyStringList(interaction.getPhenotypes());
		}
		if (fields[21] != null){
			interaction.setQualifications(Arrays.asList(fields[21].split("\\|")));
			GallazaUtilities.removeEmptyStringList(interaction.getQualifications());
		}
		if (fields[22] != null){
			interaction.setTags(Arrays.asList(fields[22].split("\\|")));
			GallazaUtilities.removeEmptyStringList(interaction.getTags());
		}
	
		if (fields[23] != null)
			interaction.setSourceDatabase(fields[23]);
		
		// With a gallaza id present, the unique ids come from columns 1 and 2; otherwise they fall
		// back to the interactor columns 5 and 6.
		if (interaction.getGallazaId() != null){
			interaction.setUniqueIdA(interaction.getEgIdA());
			interaction.setUniqueIdB(interaction.getEgIdB());
		}
		else{
			interaction.setUniqueIdA(interaction.getInteractorA());
			interaction.setUniqueIdB(interaction.getInteractorB());
		}

		return interaction;
	}	
	
	
/**
 * Unkeyed counterpart of the count query, using the org.gallaza.model filter type and printing the
 * full URL.
 */
public static Integer getCountFromWS(org.gallaza.model.FilterAttributes fa, String wsUrl) {
		
				
		String urlStr = wsUrl + fa.getWSParams() + "&format=count";
		URL url;
		try {
			url = new URL(urlStr);
			System.out.println(urlStr);
			URLConnection con = url.openConnection();
			// A 5-second connect timeout, half the limit used for fetching interactions.
			con.setConnectTimeout(5000);
			InputStream is = con.getInputStream();
			Integer count = stream2Count(is);
			is.close();
			if (count == null){
				System.out.println("Failed to get count "); 
				return null;
			}
			else {
				System.out.println("Got count ");
				return count;
			}
		} catch (IOException ioe){
			ioe.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
}
