/*
 * Runs an IScheduler on a separate thread with a time limit and returns its schedule if it
 * finishes in time, else the bestSoFar field.
 */
package baseclasses;

import java.time.LocalDate;

/**
 * This class attempts to run an IScheduler for a maximum of two minutes, and retrieves the completed schedule if possible.
 * Otherwise it returns the best schedule so far.
 */
public class SchedulerRunner
{
    private IScheduler scheduler;
    /**
     * 120,000 milliseconds, passed to Thread.join as the wait limit.
     */
    private final int MAX_EXECUTION_TIME = 2 * 60 * 1000; // 2 minutes.
    private Schedule bestSoFar;
    private Schedule finishedSchedule;
    private Thread schedulerThread;
    
    private IAircraftDAO aircraftDAO;
    private ICrewDAO crewDAO;
    private IRouteDAO routesDAO;
    private IPassengerNumbersDAO passengerNumbersDAO;
    private LocalDate startDate;
    private LocalDate endDate;

    public SchedulerRunner(IAircraftDAO aircraftDAO, ICrewDAO crewDAO, IRouteDAO routesDAO, IPassengerNumbersDAO passengerNumbersDAO, LocalDate startDate, LocalDate endDate, IScheduler scheduler)
    {
    	this.aircraftDAO = aircraftDAO;
    	this.crewDAO = crewDAO;
    	this.routesDAO = routesDAO;
    	this.passengerNumbersDAO = passengerNumbersDAO;
    	this.startDate = startDate;
    	this.endDate = endDate;
    	this.scheduler = scheduler;
    }

    public Schedule run() {
    	Runnable r = new Runnable() {
			@Override
			public void run()
			{
				// Written from the scheduler thread; run reads it after join returns.
				finishedSchedule = scheduler.generateSchedule(aircraftDAO, crewDAO, routesDAO, passengerNumbersDAO, startDate, endDate);
			}
    	};
    	
    	schedulerThread = new Thread(r);
    	
    	try
    	{
    		schedulerThread.start();
    		// join returns on finish or after the limit; in the latter case the scheduler thread
    		// keeps running and finishedSchedule is still null.
    		schedulerThread.join(MAX_EXECUTION_TIME);
    	}
    	catch(InterruptedException ie)
    	{
    		// An interrupt ends the wait early; control falls through to return whichever schedule
    		// is set.
    		System.err.println("Interrupted whilst waiting for scheduler..." + ie);
    	}
    	
    	if(finishedSchedule != null)
    	{
    		return finishedSchedule;
    	}
    	else
    	{
    		return bestSoFar;
    	}
    }
}
