package baseclasses;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Represents a flight on a particular day; contains a Route, as well as the specific dates and times of the flight.
 * This class is immutable and as such once allocated you cannot change the date or time of the flight; you must allocate
 * this FlightAllocation to a new FlightAllocation instead.
 * @see Route
 */
public final class FlightInfo implements Comparable<FlightInfo>
{
    private Route flight;
    private LocalDateTime start, end;

    /**
     * Constructs an immutable FlightAllocation to represent a flight on a particular day.
     * A flight whose departure time is after its arrival time lands on the following day.
     * @param flight
     * @param date
     */
    FlightInfo(Route flight, LocalDate date)
    {
        // Package-private: Schedule creates these, one per route per date in range.
        this.flight = flight;
        this.start = LocalDateTime.of(date, flight.getDepartureTime());

        // A departure later than arrival means an overnight flight. For example, 23:30 to 01:10 on
        // 5 March lands at 01:10 on 6 March. Equal times stay on the same day.
        if(flight.getDepartureTime().isAfter(flight.getArrivalTime()))
        {
            this.end = LocalDateTime.of(date.plusDays(1), flight.getArrivalTime());
        }
        else
        {
            this.end = LocalDateTime.of(date, flight.getArrivalTime());
        }
    }

    public Route getFlight()
    {
        return flight;
    }

    public LocalDateTime getDepartureDateTime()
    {
        return start;
    }

    public LocalDateTime getLandingDateTime()
    {
        return end;
    }
    
    /**
     * Equality and hashing are inherited from Object, so two flights departing together compare as
     * 0 but are still different map keys.
     */
    @Override
    public int compareTo(FlightInfo f)
    {
    	// Order according to departure time!
    	if(getDepartureDateTime().isBefore(f.getDepartureDateTime()))
    	{
    		return -1;
    	}
    	else if(getDepartureDateTime().isAfter(f.getDepartureDateTime()))
    	{
    		return 1;
    	}
    	else
    	{
    		return 0;
    	}
    }
}
