package baseclasses;

import java.nio.file.Path;
import java.time.LocalDate;

/**
 * Predicted passenger counts per route id and date, read from an off-peak file and a boost file.
 * getNumberOfEntries counts the data rows of both files together, so a successful load gives at
 * least one. QualityScoreCalculator passes this store to every rule calculator.
 */
public interface IPassengerNumbersDAO
{
    /**
     * Reads Passenger Numbers data from a file.
     * This method should be called once when the IPassengerNumbersDAO is created.
     * It should read all the required data from the directory which is given by the Path parameter.
     * If some or all of the data cannot be read a {@link DataLoadingException} should be thrown, indicating the
     * nature of the problem.
     */
    void loadPassengerNumbersData( Path path ) throws DataLoadingException;

    /**
     * Returns the predicted passenger numbers for a given Route on the specified date.
     *
     * @param routeId the ID of the Route for which to query.
     * @param date    the date of the Route for which to query.
     * @return the predicted passenger numbers for <tt>route</tt> on <tt>date</tt>.
     */
    int getPassengerNumbersFor( int routeId, LocalDate date );

    /**
     * Returns the total number of off-peak and boost passenger number predictions in this DAO.
     * This is the total number of lines in both passenger numbers files, ignoring the header rows.
     * This method should never return 0.
     *
     * @return the total number of off-peak and boost passenger number predictions in this DAO.
     */
    int getNumberOfEntries();

    /**
     * Removes every passenger numbers prediction from this DAO and returns it to a freshly instantiated state.
     */
    void reset();
}
