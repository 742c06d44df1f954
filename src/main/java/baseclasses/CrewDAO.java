/*
 * Loads pilots and cabin crew from two CSV files into separate lists, filling their shared fields
 * through setDetails, and answers queries by filtering those lists with the generic find helper.
 * Results keep file order and are new lists. Pilots also take a rank from their third column.
 * Loads append to what is already held, so reset first to reload.
 */
package baseclasses;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds the crew read from pilots.csv (Forename,Surname,Rank,HomeBase,TypeRatings)
 * and cabincrew.csv (Forename,Surname,HomeBase,TypeRatings); type ratings are separated by semicolons.
 */
public class CrewDAO implements ICrewDAO
{
	private List<Pilot> pilots = new ArrayList<Pilot>();
	private List<CabinCrew> cabinCrew = new ArrayList<CabinCrew>();

	@Override
	public void loadCrewData(Path path) throws DataLoadingException
	{
		// The catch is there for Pilot.Rank.valueOf, which throws IllegalArgumentException for a
		// name that is not an exact, case-sensitive constant name such as PURSER.
		try
		{
			for(String[] row : CsvFile.read(path, "pilots.csv", 5))
			{
				Pilot p = new Pilot();
				setDetails(p, row[0], row[1], row[3], row[4]);
				p.setRank(Pilot.Rank.valueOf(row[2]));
				pilots.add(p);
			}
		}
		catch(IllegalArgumentException e)
		{
			throw new DataLoadingException(e);
		}
		// Cabin crew are read only after all pilots load, so a bad pilots.csv stops before
		// cabincrew.csv is opened, and pilots already added remain.
		for(String[] row : CsvFile.read(path, "cabincrew.csv", 4))
		{
			CabinCrew c = new CabinCrew();
			setDetails(c, row[0], row[1], row[2], row[3]);
			cabinCrew.add(c);
		}
	}

	private void setDetails(Crew c, String forename, String surname, String homeBase, String typeRatings)
	{
		c.setForename(forename);
		c.setSurname(surname);
		c.setHomeBase(homeBase);
		// "A320;B738" gives two ratings; an empty field still yields one empty string, which is
		// passed to setQualifiedFor.
		for(String typeCode : typeRatings.split(";"))
		{
			c.setQualifiedFor(typeCode);
		}
	}

	@Override
	public int getNumberOfPilots()
	{
		return pilots.size();
	}

	@Override
	public List<Pilot> getAllPilots()
	{
		return new ArrayList<Pilot>(pilots);
	}

	@Override
	public List<Pilot> findPilotsByTypeRating(String typeRating)
	{
		return find(pilots, c -> c.isQualifiedFor(typeRating));
	}

	@Override
	public List<Pilot> findPilotsByHomeBase(String homeBase)
	{
		return find(pilots, c -> c.getHomeBase().equals(homeBase));
	}

	@Override
	public List<Pilot> findPilotsByHomeBaseAndTypeRating(String homeBase, String typeRating)
	{
		return find(pilots, c -> c.getHomeBase().equals(homeBase) && c.isQualifiedFor(typeRating));
	}

	@Override
	public int getNumberOfCabinCrew()
	{
		return cabinCrew.size();
	}

	@Override
	public List<CabinCrew> getAllCabinCrew()
	{
		return new ArrayList<CabinCrew>(cabinCrew);
	}

	@Override
	public List<Crew> getAllCrew()
	{
		// Pilots first, then cabin crew, so an index below the pilot count points at the same
		// pilot as getAllPilots.
		List<Crew> all = new ArrayList<Crew>(pilots);
		all.addAll(cabinCrew);
		return all;
	}

	@Override
	public List<CabinCrew> findCabinCrewByTypeRating(String typeRating)
	{
		return find(cabinCrew, c -> c.isQualifiedFor(typeRating));
	}

	@Override
	public List<CabinCrew> findCabinCrewByHomeBase(String homeBase)
	{
		return find(cabinCrew, c -> c.getHomeBase().equals(homeBase));
	}

	@Override
	public List<CabinCrew> findCabinCrewByHomeBaseAndTypeRating(String homeBase, String typeRating)
	{
		return find(cabinCrew, c -> c.getHomeBase().equals(homeBase) && c.isQualifiedFor(typeRating));
	}

	@Override
	public void reset()
	{
		pilots.clear();
		cabinCrew.clear();
	}

	/**
	 * The bound on T lets one helper filter both lists and still return the narrower element type.
	 */
	private static <T extends Crew> List<T> find(List<T> crew, Predicate<T> test)
	{
		return crew.stream().filter(test).collect(Collectors.toCollection(ArrayList::new));
	}
}
