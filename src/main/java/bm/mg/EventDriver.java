package bm.mg;

// Told by the Driver when the device does not answer a command in time.
public interface EventDriver {
    void TimeoutResponce();
}
