package protocol;

/**
 * Handles one protocol command number; devices.HandlerRegistry maps each number to its handler.
 */
public interface ProtocolHandler {
}
