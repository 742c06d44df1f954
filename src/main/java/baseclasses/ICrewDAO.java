package baseclasses;

import java.nio.file.Path;
import java.util.List;

/**
 * Store of Pilot and CabinCrew loaded from two files in one directory. Pilot lookups return only
 * Pilots and cabin crew lookups only CabinCrew; getAllCrew covers both. Every list result is a new
 * list owned by the caller and is never null. Crew does not override equals, so Schedule finds a
 * crew member's bookings only when given the very object that was booked. The returned lists may
 * be new, but their elements should be the stored instances.
 */
public interface ICrewDAO
{
    /**
     * Reads Pilot and CabinCrew data from the given path.
     * This method should be called once when the ICrewDAO is created.
     * This method is identical to the one in IAircraftDAO except that it must parse two separate files for crew data.
     * It should read all the required data from the directory which is given by the Path parameter.
     * If some or all of the data cannot be read a {@link DataLoadingException} should be thrown, indicating the
     * nature of the problem.
     */
    void loadCrewData( Path path ) throws DataLoadingException;

    /**
     * Returns the total number of Pilots in this DAO.
     * @return the total number of Pilots in this DAO.
    **/
    int getNumberOfPilots();

    /**
     * Returns a list containing every Pilot in this DAO.
     * After calling this method, the caller shall own the returned list and may do anything they wish with it.
     * Modifying the list's contents shall not affect the contents of this DAO.
     * This method shall never return <tt>null</tt>. If there are no Pilots returns an empty list.
     *
     * @return every Pilot in this DAO.
     */
    List<Pilot> getAllPilots();

    /**
     *
     * Returns a list containing every Pilot with the given type rating.
     * Modifying the list's contents shall not affect the contents of this DAO.
     * This method shall never return <tt>null</tt> - if the total number of Pilots (for the given type rating) is zero,
     * an empty list shall be returned.
     *
     * @param typeRating the type rating of the type of aircraft to be searched.
     * @return a list containing every Pilot with the given type rating.
     */
    List<Pilot> findPilotsByTypeRating( String typeRating );

    /**
     * Returns a list containing every pilot who has the given home base.
     * Changing this list shall not have any effect on the DAO.
     *
     * @param homeBase the crew member's home base
     * @return the list of crew who has the given home base.
     */
    List<Pilot> findPilotsByHomeBase( String homeBase );
    
    /**
     * Returns a list containing every pilot who has the given home base and has the given type rating.
     * @param homeBase the pilot's home base.
     * @param typeRating the pilot's type rating.
     * @return the list of pilots who meet the criteria.
     */
    
    List<Pilot> findPilotsByHomeBaseAndTypeRating( String homeBase, String typeRating );
   

    /**
     * Returns the total number of cabin crew in this DAO.
     * @return the total number of cabin crew in this DAO.
    **/
    int getNumberOfCabinCrew();

    /**
     * Returns a list containing every Cabin Crew member in this DAO.
     * After calling this method, the caller shall own the returned list and may do anything they wish with it.
     * Modifying the list's contents shall not affect the contents of this DAO.
     * This method shall never return <tt>null</tt>. If there are no Cabin Crew returns an empty list.
     *
     * @return every Cabin Crew in this DAO.
     */
    List<CabinCrew> getAllCabinCrew();

    /**
     * Returns a list containing every crew member in this DAO.
     * After calling this method, the caller shall own the returned list and may do anything they wish with it.
     * Modifying the list's contents shall not affect the contents of this DAO.
     * This method shall never return <tt>null</tt>. If there are no crew returns an empty list.
     *
     * @return every crew member in this DAO.
     */
    List<Crew> getAllCrew();

    /**
     *
     * Returns a list containing every cabin crew member with the given type rating.
     * Modifying the list's contents shall not affect the contents of this DAO.
     * This method shall never return <tt>null</tt> - if the total number of cabin crew members (for the given type rating) is zero,
     * an empty list shall be returned.
     *
     * @param typeRating the type rating of the type of aircraft to be searched.
     * @return a list containing every cabin crew member with the given type rating.
     */
    List<CabinCrew> findCabinCrewByTypeRating( String typeRating );

    /**
     * Returns a list containing every cabin crew member who has the given home base.
     * Changing this list shall not have any effect on this DAO.
     *
     * @param homeBase the crew member's home base
     * @return the list of crew who has the given home base.
     */
    List<CabinCrew> findCabinCrewByHomeBase( String homeBase );
    /**
     * Returns a list containing every Cabin Crew who has the given home base and has the given type rating.
     * @param homeBase the cabin crew's home base.
     * @param typeRating the cabin crew's type rating.
     * @return the list of cabin crew who meet the criteria.
     */
    List<CabinCrew> findCabinCrewByHomeBaseAndTypeRating( String homeBase, String typeRating );
    /**
     * Removes every Crew instance from this Crew DAO and returns it to its freshly instantiated state.
     */
    void reset();

}
