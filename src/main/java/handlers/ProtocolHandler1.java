package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 1 (0x01). */
public class ProtocolHandler1 implements ProtocolHandler {
}
