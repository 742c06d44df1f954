package baseclasses;

import java.nio.file.Path;
import java.util.List;

/**
 * Store of Aircraft loaded once from a directory. Lookups that find nothing give an empty list,
 * except findAircraftByTailCode, which gives null. List results belong to the caller, so sorting
 * or filtering them leaves the store unchanged. reset() empties the store so it can be loaded
 * again. QualityScoreCalculator passes it to every rule calculator.
 */
public interface IAircraftDAO
{
    /**
     * Reads aircraft data from a file.
     * This method should be called once when the IAircraftDAO is created.
     * It should read all the required data from the directory which is given by the Path parameter.
     * If some or all of the data cannot be read a {@link DataLoadingException} should be thrown, indicating the
     * nature of the problem.
     */
    void loadAircraftData( Path path ) throws DataLoadingException;

    /**
     * Returns the number of Aircraft in this IAircraftDAO.
     *
     * @return The number of Aircraft in this IAircraftDAO.
     */
    int getNumberOfAircraft();

    /**
     * Returns a {@code List<Aircraft>} containing every Aircraft with the specified type in this IAircraftDAO.
     * After calling this method, the caller shall own the returned list and may do anything they wish with it.
     * Modifying the list's contents shall not affect the contents of this IAircraftDAO.
     * This method shall never return {@code null}. If there are no Aircraft of the specified type an empty list shall be returned.
     *
     * @param typeCode
     * The Aircraft type code for which to query.
     * @return {@code List<Aircraft>} containing every Aircraft with the specified type. Returns an empty list if
     *         there are no Aircraft of the specified type in this IAircraftDAO.
     */
    List<Aircraft> findAircraftByType( String typeCode );

    /**
     * Returns a {@code List<Aircraft>} containing every Aircraft with the specified number of seats.
     * @param seats The number of seats for which to query.
     * @return {@code List<Aircraft>} containing every Aircraft with the specified number of seats.
     */
    List<Aircraft> findAircraftBySeats(int seats);

    /**
     * Returns a {@code List<Aircraft>} containing every Aircraft with the specified main airport.
     *
     * @param mainBase Main airport of the desired Aircraft.
     * @return Every Aircraft with the specified main airport.
     */
    List<Aircraft> findAircraftByStartingPosition( String mainBase );

    /**
     * Returns the Aircraft with the given registration.
     * @param tailcode String representation of the registration for which to query.
     * @return The aircraft with the given registration (tailcode). If no such
     *   aircraft exists, returns null.
     */
    Aircraft findAircraftByTailCode(String tailcode);

    /**
     * Returns every Aircraft in this IAircraftDAO.
     * After calling this method, the caller shall own the returned list and may do anything they wish with it.
     * Modifying the list's contents shall not affect the contents of this IAircraftDAO.
     *
     * @return {@code List<Aircraft>} containing every Aircraft in this IAircraftDAO.
     */
    List<Aircraft> getAllAircraft();

    /**
     * Removes all loaded Aircraft and returns this IAircraftDAO to its freshly instantiated state.
     */
    void reset();
}
