/*
 * Crew member who also carries a rank, captain or first officer; rank stays null until set.
 */
package baseclasses;

public class Pilot extends Crew
{
    public enum Rank {CAPTAIN, FIRST_OFFICER}

    //Rank
    private Rank rank;
    
    public Rank getRank()
    {
        return rank;
    }
    public void setRank( Rank rank )
    {
        this.rank = rank;
    }
}
