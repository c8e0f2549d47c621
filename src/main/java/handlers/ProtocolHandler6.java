package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 6 (0x06). */
public class ProtocolHandler6 implements ProtocolHandler {
}
