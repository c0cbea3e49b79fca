package bm.mg;

// Told by the Driver when a command can't be sent or the device does not answer it in time.
public interface EventDriver {
    /**
     * Takes no arguments, so implementers get no detail of which command failed.
     */
    void TimeoutResponce();
}
