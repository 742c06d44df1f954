package baseclasses;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalTime;

public class Route
{
    // Flight number, which is also the route id
    private int flightNumber;
    // Day of the week the route flies
    private DayOfWeek dayOfWeek;
    // Local time of departure
    private LocalTime departureTime;
    // IATA code of the departure airport
    private String departureAirportCode;
    // Local time of arrival; before the departure time when the flight lands the next day
    private LocalTime arrivalTime;
    // IATA code of the arrival airport
    private String arrivalAirportCode;
    // Flying time
    private Duration duration;

    public Route()
    {
    }

    public int getFlightNumber()
    {
        return flightNumber;
    }

    public void setFlightNumber(int flightNumber)
    {
        this.flightNumber = flightNumber;
    }

    public DayOfWeek getDayOfWeek()
    {
        return dayOfWeek;
    }

    public void setDayOfWeek(DayOfWeek dayOfWeek)
    {
        this.dayOfWeek = dayOfWeek;
    }

    public LocalTime getDepartureTime()
    {
        return departureTime;
    }

    public void setDepartureTime(LocalTime departureTime)
    {
        this.departureTime = departureTime;
    }

    public String getDepartureAirportCode()
    {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode)
    {
        this.departureAirportCode = departureAirportCode;
    }

    public LocalTime getArrivalTime()
    {
        return arrivalTime;
    }

    public void setArrivalTime(LocalTime arrivalTime)
    {
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalAirportCode()
    {
        return arrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode)
    {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public Duration getDuration()
    {
        return duration;
    }

    public void setDuration(Duration duration)
    {
        this.duration = duration;
    }
}
