package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 209 (0xD1). */
public class ProtocolHandler209 implements ProtocolHandler {
}
