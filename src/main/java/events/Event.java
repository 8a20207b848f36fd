package events;

/**
 * Something that happened, handed to each EventListener.
 */
public class Event {
}
