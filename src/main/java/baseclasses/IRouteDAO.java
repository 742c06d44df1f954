package baseclasses;

import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

/**
 * Store of Route objects read from routes.csv. Schedule calls findRoutesbyDate once for each day
 * from start to end inclusive and creates one FlightInfo per Route returned. A route listed twice
 * for a date is therefore scheduled twice. Day-of-week lookups ignore case, and an empty day
 * string matches nothing but still yields an empty list. Date- and airport-based results are
 * ordered by departure airport, then departure time, then route id. getAllRoutes is ordered by id
 * alone.
 */
public interface IRouteDAO
{
    /**
     * Reads all route data from routes.csv
     *
     * @param directory The directory to use when searching for data
     * @throws DataLoadingException containing a cause Throwable if any data cannot be read/parsed
     */
    void loadRouteData( Path directory ) throws DataLoadingException;

    /**
     * Returns the total number of routes in this dao
     */
    int getNumberOfRoutes();

    /**
     * Gets routes by day of the week
     * After calling this method, the caller shall own the returned list and may do anything they wish with it.
     * Modifying the list's contents shall not affect the contents of this DAO.
     * The Routes in this list shall be sorted by departure airport, departure time and {@code Route.getRouteId()}.
     * The given {@code String dayOfWeek} may be in any case, and passing an empty string is valid; something should still be
     * returned, even if nothing matches.
     * This method shall never return {@code null}. If there are no Routes matching the specified {@code String dayOfWeek},
     * an empty list shall be returned.
     *
     * @param dayOfWeek Day of the Routes being searched for, ignoring capitalisation. Passing an empty string is valid and must match nothing.
     * @return A list of Routes that match the {@code dayOfWeek} provided, or an empty {@code List} if there is no match
     */
    List<Route> findRoutesByDayOfWeek( String dayOfWeek ); // this should ignore case, and the manager should provide a valid day of the week

    /**
     * Gets routes which fly on a given date
     * After calling this method, the caller shall own the returned list and may do anything they wish with it.
     * Modifying the list's contents shall not affect the contents of this DAO.
     * The Routes in this list shall be sorted by departure airport, departure time and {@code Route.getRouteId()}.
     * This method shall never return {@code null}. If there are no Routes matching the specified {@code LocalDate date},
     * an empty list shall be returned.
     *
     * @param date date for it to fly on, must be valid date
     * @return A list containing all of the routes for that date
     */
    List<Route> findRoutesbyDate( LocalDate date );

    /**
     * Returns every {@code Route} departing from the given airport.
     * After calling this method, the caller shall own the returned list and may do anything they wish with it.
     * Modifying the list's contents shall not affect the contents of this DAO.
     * The Routes in this list shall be sorted by departure airport, departure time and {@code Route.getRouteId()}.
     * @param airport the 3 character IATA code of the airport to search for
     * @return A list of Routes that depart from the given airport. If no Routes depart from the given airport, returns an
     * empty list.
     */
    List<Route> findRoutesDepartingAirport( String airport );

    /**
     * Gets routes that depart from airport on specified day
     * After calling this method, the caller shall own the returned list and may do anything they wish with it.
     * Modifying the list's contents shall not affect the contents of this DAO.
     * The Routes in this list shall be sorted by departure airport, departure time and {@code Route.getRouteId()}.
     * The given {@code String dayOfWeek} may be in any case, and passing an empty string is valid; something should still be
     * returned, even if nothing matches.
     * @param airport Airport IATA code of the airport that the flights must depart from, must be a valid code
     * @param day     Day of the week the routes must fly, valid day of week
     * @return all matching routes, may be empty
     */
    List<Route> findRoutesByDepartureAirportAndDay( String airport, String day );

    /**
     * Returns a list cotaining every route in this DAO
     * The {@code Route} objects in the returned list should be listed in order of their id number.
     * @return A list containing all Routes in this DAO
     */
    List<Route> getAllRoutes();

    /**
     * Removes every Route from this dao and returns it to a freshly instantiated state
     */
    void reset();
}
