/*
 * Holds a crew member's names, home base and the aircraft type codes they are rated for, and
 * answers whether they may work a given type.
 */
package baseclasses;

import java.util.ArrayList;

public class Crew
{
	// Surname of crew member
    private String surname;
    // Forename of crew member
    private String forename;
    // Home base of crew member
    private String homeBase;
    // The type codes of each Aircraft that the crew can work on.
    private ArrayList<String> typeRatings;
    
    public Crew()
    {
    	// Starts empty, so a new member is qualified for no type until setQualifiedFor is called.
    	typeRatings = new ArrayList<String>();
    }

    public boolean isQualifiedFor(Aircraft a)
    {
    	return typeRatings.contains(a.getTypeCode());
    }
    
    public boolean isQualifiedFor(String typeCode)
    {
    	return typeRatings.contains(typeCode);
    }

    public void setQualifiedFor(String typeCode)
    {
    	// Skips codes already present so each rating appears once, which lets removeQualifiedFor,
    	// which drops only the first match, clear it fully.
    	if(!typeRatings.contains(typeCode))
    	{
    		typeRatings.add(typeCode);
    	}
    }
    
    public void removeQualifiedFor(String typeCode)
    {
    	typeRatings.remove(typeCode);
    }

    public String getSurname()
    {
        return surname;
    }

    public void setSurname(String surname)
    {
        this.surname = surname;
    }

    public String getForename()
    {
        return forename;
    }

    public void setForename(String forename)
    {
        this.forename = forename;
    }

    public String getHomeBase()
    {
        return homeBase;
    }

    public void setHomeBase(String homeBase)
    {
        this.homeBase = homeBase;
    }

    public ArrayList<String> getTypeRatings()
    {
	    // Returns the live list, so changes made through it alter this member's ratings.
	    return typeRatings;
    }
}
