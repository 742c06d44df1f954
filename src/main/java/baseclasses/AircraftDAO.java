/*
 * Loads aircraft rows from a CSV file in a data directory into one in-memory list and answers
 * every lookup by filtering that list through the private find helper. Results keep file order and
 * come back in new lists, so callers can change them without touching the store. Loading appends,
 * so call reset before loading again.
 */
package baseclasses;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds the aircraft read from aircraft.csv: TailCode,TypeCode,StartingPosition,Seats,CabinCrewRequired
 */
public class AircraftDAO implements IAircraftDAO
{
	private List<Aircraft> aircraft = new ArrayList<Aircraft>();

	@Override
	public void loadAircraftData(Path path) throws DataLoadingException
	{
		try
		{
			// CsvFile.read has already skipped the header and checked that every line holds five
			// fields, so row[0] to row[4] exist.
			for(String[] row : CsvFile.read(path, "aircraft.csv", 5))
			{
				Aircraft a = new Aircraft();
				a.setTailCode(row[0]);
				a.setTypeCode(row[1]);
				a.setStartingPosition(row[2]);
				// Non-numeric seats or crew count throw NumberFormatException, wrapped below; rows
				// added before the bad one stay in the list.
				a.setSeats(Integer.parseInt(row[3]));
				a.setCabinCrewRequired(Integer.parseInt(row[4]));
				aircraft.add(a);
			}
		}
		catch(NumberFormatException e)
		{
			throw new DataLoadingException(e);
		}
	}

	@Override
	public int getNumberOfAircraft()
	{
		return aircraft.size();
	}

	@Override
	public List<Aircraft> findAircraftByType(String typeCode)
	{
		return find(a -> a.getTypeCode().equals(typeCode));
	}

	@Override
	public List<Aircraft> findAircraftBySeats(int seats)
	{
		return find(a -> a.getSeats() == seats);
	}

	@Override
	public List<Aircraft> findAircraftByStartingPosition(String mainBase)
	{
		return find(a -> a.getStartingPosition().equals(mainBase));
	}

	@Override
	public Aircraft findAircraftByTailCode(String tailcode)
	{
		List<Aircraft> found = find(a -> a.getTailCode().equals(tailcode));
		// Tail codes are not checked for uniqueness, so the first match in file order wins; null
		// means no match.
		return found.isEmpty() ? null : found.get(0);
	}

	@Override
	public List<Aircraft> getAllAircraft()
	{
		// A copy of the list, so clearing the result leaves getNumberOfAircraft unchanged.
		return new ArrayList<Aircraft>(aircraft);
	}

	@Override
	public void reset()
	{
		aircraft.clear();
	}

	private List<Aircraft> find(Predicate<Aircraft> test)
	{
		return aircraft.stream().filter(test).collect(Collectors.toCollection(ArrayList::new));
	}
}
