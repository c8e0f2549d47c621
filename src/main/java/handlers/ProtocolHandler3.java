package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 3 (0x03). */
public class ProtocolHandler3 implements ProtocolHandler {
}
