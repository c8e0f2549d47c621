package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 225 (0xE1). */
public class ProtocolHandler225 implements ProtocolHandler {
}
