package events;

public interface EventListener {
    void handle(Event event);
}
