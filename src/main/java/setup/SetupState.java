package setup;

/**
 * Setup progress: how many clicks moved it and the step it is on.
 */
public class SetupState {
    public int clickCount;
    public int step;

    public void moveTo(int step) {
        this.step = step;
    }
}
