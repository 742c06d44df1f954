/*
 * Turns each row of routes.csv into a Route kept in memory, and answers queries by filtering that
 * list. Each query returns a new ArrayList sorted by ORDER, except getAllRoutes, which sorts by
 * flight number only. Loading appends to the list, so loading twice without reset keeps both
 * copies.
 */
package baseclasses;

import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds the routes read from routes.csv:
 * FlightNumber,DayOfWeek,DepartureTime,DepartureAirport,ArrivalTime,ArrivalAirport,Duration
 */
public class RouteDAO implements IRouteDAO
{
	// The order of every query's result but getAllRoutes: departure airport, departure time, then route id.
	private static final Comparator<Route> ORDER = Comparator.comparing(Route::getDepartureAirportCode)
			.thenComparing(Route::getDepartureTime).thenComparingInt(Route::getFlightNumber);

	/**
	 * In file order and not de-duplicated; the queries sort their own copies and leave it
	 * unchanged.
	 */
	private List<Route> routes = new ArrayList<Route>();

	@Override
	public void loadRouteData(Path directory) throws DataLoadingException
	{
		try
		{
			for(String[] row : CsvFile.read(directory, "routes.csv", 7))
			{
				Route r = new Route();
				r.setFlightNumber(Integer.parseInt(row[0]));
				// Upper-casing lets "Monday" match DayOfWeek.MONDAY; an unknown name throws
				// IllegalArgumentException and is wrapped below.
				r.setDayOfWeek(DayOfWeek.valueOf(row[1].toUpperCase()));
				r.setDepartureTime(LocalTime.parse(row[2]));
				r.setDepartureAirportCode(row[3]);
				r.setArrivalTime(LocalTime.parse(row[4]));
				r.setArrivalAirportCode(row[5]);
				// Duration.parse takes the ISO-8601 form, such as PT1H30M.
				r.setDuration(Duration.parse(row[6]));
				routes.add(r);
			}
		}
		catch(IllegalArgumentException | DateTimeParseException e)
		{
			// NumberFormatException is covered as an IllegalArgumentException, but
			// DateTimeParseException is not, so both are caught. Routes added before the bad row
			// stay in the list.
			throw new DataLoadingException(e);
		}
	}

	@Override
	public int getNumberOfRoutes()
	{
		return routes.size();
	}

	@Override
	public List<Route> findRoutesByDayOfWeek(String dayOfWeek)
	{
		// Case-insensitive, so "monday" and "MONDAY" both match.
		return find(r -> r.getDayOfWeek().name().equalsIgnoreCase(dayOfWeek));
	}

	@Override
	public List<Route> findRoutesbyDate(LocalDate date)
	{
		// Only the weekday counts: any date that falls on a Friday returns every Friday route.
		return find(r -> r.getDayOfWeek() == date.getDayOfWeek());
	}

	@Override
	public List<Route> findRoutesDepartingAirport(String airport)
	{
		return find(r -> r.getDepartureAirportCode().equals(airport));
	}

	@Override
	public List<Route> findRoutesByDepartureAirportAndDay(String airport, String day)
	{
		return find(r -> r.getDepartureAirportCode().equals(airport) && r.getDayOfWeek().name().equalsIgnoreCase(day));
	}

	@Override
	public List<Route> getAllRoutes()
	{
		List<Route> all = new ArrayList<Route>(routes);
		all.sort(Comparator.comparingInt(Route::getFlightNumber));
		return all;
	}

	@Override
	public void reset()
	{
		routes.clear();
	}

	private List<Route> find(Predicate<Route> test)
	{
		// Each call collects into a new ArrayList, so callers can change the list without touching
		// the stored one; the Route objects are shared.
		return routes.stream().filter(test).sorted(ORDER).collect(Collectors.toCollection(ArrayList::new));
	}
}
