package baseclasses;

import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the passenger forecasts read from passengers_offpeak.csv and passengers_boost.csv: FlightNumber,Date,Passengers.
 * A boost forecast stands over the off-peak one for the same flight and date.
 */
public class PassengerNumbersDAO implements IPassengerNumbersDAO
{
	// Forecasts keyed by route id and date
	private Map<String, Integer> passengerNumbers = new HashMap<String, Integer>();
	private int entries;

	@Override
	public void loadPassengerNumbersData(Path path) throws DataLoadingException
	{
		load(path, "passengers_offpeak.csv");
		load(path, "passengers_boost.csv");
	}

	private void load(Path path, String fileName) throws DataLoadingException
	{
		List<String[]> rows = CsvFile.read(path, fileName, 3);
		try
		{
			for(String[] row : rows)
			{
				passengerNumbers.put(key(Integer.parseInt(row[0]), LocalDate.parse(row[1])), Integer.parseInt(row[2]));
			}
		}
		catch(NumberFormatException | DateTimeParseException e)
		{
			throw new DataLoadingException(e);
		}
		entries += rows.size();
	}

	private static String key(int routeId, LocalDate date)
	{
		return routeId + " " + date;
	}

	@Override
	public int getPassengerNumbersFor(int routeId, LocalDate date)
	{
		return passengerNumbers.getOrDefault(key(routeId, date), 0);
	}

	@Override
	public int getNumberOfEntries()
	{
		return entries;
	}

	@Override
	public void reset()
	{
		passengerNumbers.clear();
		entries = 0;
	}
}
