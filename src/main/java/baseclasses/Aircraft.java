package baseclasses;

public class Aircraft
{
    // Registration of the aircraft
    private String tailCode;
    // Type code of the aircraft, matched against crew type ratings
    private String typeCode;
    // Airport the aircraft is based at (its main base)
    private String startingPosition;
    // Number of passenger seats
    private int seats;
    // Number of cabin crew needed to fly the aircraft
    private int cabinCrewRequired;

    public Aircraft()
    {
    }

    public String getTailCode()
    {
        return tailCode;
    }

    public void setTailCode(String tailCode)
    {
        this.tailCode = tailCode;
    }

    public String getTypeCode()
    {
        return typeCode;
    }

    public void setTypeCode(String typeCode)
    {
        this.typeCode = typeCode;
    }

    public String getStartingPosition()
    {
        return startingPosition;
    }

    public void setStartingPosition(String startingPosition)
    {
        this.startingPosition = startingPosition;
    }

    public int getSeats()
    {
        return seats;
    }

    public void setSeats(int seats)
    {
        this.seats = seats;
    }

    public int getCabinCrewRequired()
    {
        return cabinCrewRequired;
    }

    public void setCabinCrewRequired(int cabinCrewRequired)
    {
        this.cabinCrewRequired = cabinCrewRequired;
    }
}
